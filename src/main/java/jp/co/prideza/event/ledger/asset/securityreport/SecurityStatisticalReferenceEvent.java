/*
 * Builds the security-report statistics for the group currently being managed and stores them in
 * the session for the report screen. It first opens an inventory bridge on the main database for
 * the trn_security_report ledger and calls getSecurityStatisticalByGroup. It then turns each
 * returned row (group name, item name, percentage) into an EntryItemVO. Each EntryItemVO is filed
 * under a SecurityStatisticalVO keyed by its group name. The resulting map goes under
 * ListSecurityStatisticalVO, and the shared msg is returned unchanged.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * セキュリティ管理レポート参照Submit用
 */
public class SecurityStatisticalReferenceEvent extends SuperReferenceEvent {

	@Override
	@SuppressWarnings("unchecked")
	public MessageInfo execute() {
		VOList getVOList = null;
		ArrayList<ArrayList<String>> datalist = null;

		// A failure while fetching is only logged, so execution continues below with whatever
		// getVOList holds.
		try {

			//初期化
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();

			inventoryFactoryInitMVO.setDBName(
				StaticObject.dbControl.getMainDBName());

			// The ledger kind selects which inventory table the bridge's manager reads.
			inventoryFactoryInitMVO.setLedgerKind("trn_security_report");

			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			//セキィリティレポート情報
			getVOList = super.execMethod("getSecurityStatisticalByGroup");

			super.finish();

		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
		}

		datalist = (ArrayList)super.getListFromVOList(getVOList);

		// Ordered map from group name to that group's statistics; it is the object the report
		// screen reads from the session.
		SequencedHashMap<String, SecurityStatisticalVO> shmSecurityStatisticalVO = new SequencedHashMap<String, SecurityStatisticalVO>();
		EntryItemVO entryItemVO = null;
		ArrayList<String> arrDetail = null;
		SecurityStatisticalVO securityStatisticalVO = null;
		// The all-PC entry is added before any row is read, so it exists even when no rows come
		// back. A row whose group column equals this key lands in it through the containsKey
		// branch.
		shmSecurityStatisticalVO.put(StaticFinal.SECURITY_STATISTICAL_ALLPC, new SecurityStatisticalVO());

		String strName = null;
		// Each row is read by position: index 0 is the group name, 1 the item name and 2 the
		// percentage text.
		for (int i = 0; i < datalist.size(); i++) {
			arrDetail = datalist.get(i);
			entryItemVO = new EntryItemVO();

			strName = arrDetail.get(1);
			// A bracketed name drops its first and last characters, e.g. "[Share]" becomes
			// "Share". That stripped form is both the display name and the map key.
			if (strName != null && strName.contains("[")) {
				strName = strName.substring(1, strName.length() - 1);
			}
			entryItemVO.setM_strName(strName);
			// The percentage must parse as a double; text such as "" or "n/a" throws
			// NumberFormatException, which nothing here catches.
			entryItemVO.setM_dPercent(Double.parseDouble(arrDetail.get(2)));

			if (shmSecurityStatisticalVO.containsKey(arrDetail.get(0))) {
				securityStatisticalVO = shmSecurityStatisticalVO.get(arrDetail.get(0));
				securityStatisticalVO.getHm_lstEntry().put(strName, entryItemVO);
				// The group name is set again for an existing entry because the pre-seeded all-PC
				// object starts with an empty group name.
				securityStatisticalVO.setM_strGroupName(arrDetail.get(0));
			} else {
				securityStatisticalVO = new SecurityStatisticalVO();
				securityStatisticalVO.getHm_lstEntry().put(strName, entryItemVO);
				securityStatisticalVO.setM_strGroupName(arrDetail.get(0));
				shmSecurityStatisticalVO.put(arrDetail.get(0), securityStatisticalVO);
			}
		}

		session.setAttribute("ListSecurityStatisticalVO", shmSecurityStatisticalVO);

		return msg;
	}
}
