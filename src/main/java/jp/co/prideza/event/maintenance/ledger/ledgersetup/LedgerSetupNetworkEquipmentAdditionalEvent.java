/*
 * Prepares the network equipment add-item screen. It keeps the requested item type in the session
 * as addItemType, which AddExeEvent removes on success. It asks InventoryNetworkDeviceManager,
 * through the ForwardEvent bridge, for the network device search items. Each returned row becomes
 * an OIDInfoEVO holding its OID and display name, and the list is stored in the session as
 * lstOIDInfoEVO.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.mappingvo.TrnNetworkDeviceSearchItemMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.OIDInfoEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryNetworkDeviceManager;

/**
 * ネットワーク機器の新規項目追加に設定イベントクラス
 */

public class LedgerSetupNetworkEquipmentAdditionalEvent extends ForwardEvent {

	/**
	 * ネットワーク機器の新規項目追加に設定処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//リクエストから、項目を取得する
		String strAddType = super.getParameter("addItemType");

		// A missing parameter leaves any earlier addItemType in place, so a later call without it
		// keeps the previous type.
		if (strAddType != null) {
			//種類をセッション中に保存する
			session.setAttribute("addItemType", strAddType);
		}

		try {
			TableInfoEVO tableInfoEVO = new TableInfoEVO();
			int intCustomIndex = -1;

			//画面表示用テーブル名を設定する
			tableInfoEVO.setTableName("trn_network_device_search_item");

			tableInfoEVO.setCustomIndex(intCustomIndex);
			//Viewクラス用のEVOを作成する
			InvViewInfoEVO invViewInfoEVO = new InvViewInfoEVO();
			//EVOにDB名を設定する
			invViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			//EVOにTable情報を設定する
			invViewInfoEVO.setTableInfoEVO(tableInfoEVO);
			//集中表示でないに設定する
			invViewInfoEVO.setIsSummaryUsed(false);
			//初期化用クラスを作成する
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			//初期化用クラスにDB名を設定する
			inventoryFactoryInitMVO.setDBName(invViewInfoEVO.getDBName());
			//初期化用クラスに台帳種類を設定する
			inventoryFactoryInitMVO.setLedgerKind(invViewInfoEVO.getTableInfoEVO().getTableName());
			//初期化用クラスにグループを設定する
			inventoryFactoryInitMVO.setGroupID("g0000000000");

			// The bridge is made, used and finished in that order. The manager method is called by
			// name only.
			super.makeBridge(InventoryNetworkDeviceManager.class);
			VOList voList = super.execMethod("getNetworkDeviceSearchItem");
			super.finish();
			ArrayList<OIDInfoEVO> lstOIDInfoEVO = null;
			// When the call returns null or no rows, lstOIDInfoEVO is stored as null rather than
			// as an empty list.
			if (voList != null && !voList.isEmpty()) {
				lstOIDInfoEVO = new ArrayList<OIDInfoEVO>();

				OIDInfoEVO tmpOID = new OIDInfoEVO();
				TrnNetworkDeviceSearchItemMappingVO infoORMappingVO = new TrnNetworkDeviceSearchItemMappingVO();
				for (int i = 0; i < voList.size(); i++) {
					// Each row is cast to TrnNetworkDeviceSearchItemMappingVO. A row of another
					// type throws and is reported through msg.
					infoORMappingVO = (TrnNetworkDeviceSearchItemMappingVO) voList.getObject(i);
					tmpOID = getOIDInfoEVO(infoORMappingVO);
					lstOIDInfoEVO.add(tmpOID);
				}
			}
			session.setAttribute("lstOIDInfoEVO", lstOIDInfoEVO);

		} catch (Exception ex) {
			// On failure the store above is skipped, so the session keeps its previous
			// lstOIDInfoEVO.
			msg.addMessage(ex.getMessage());
		}

		return msg;
	}

	/**
	 * For a null row this returns an empty OIDInfoEVO, so the list still gets one entry per row.
	 */
	private OIDInfoEVO getOIDInfoEVO(TrnNetworkDeviceSearchItemMappingVO infoORMappingVO) {
		OIDInfoEVO oidInfoEVO = new OIDInfoEVO();

		if (infoORMappingVO != null) {
			oidInfoEVO.setOID(infoORMappingVO.getOid());
			oidInfoEVO.setOIDValue(infoORMappingVO.getDispName());
		}

		return oidInfoEVO;
	}
}
