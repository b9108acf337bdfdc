/*
 * Works out how many rows and columns an export of the ledger will have, from the requested export
 * type and the view info held in session, and puts both counts on the request. Type "0" uses the
 * total count and the number of header columns. Type "1" uses the total count and two columns. Any
 * other type gets its row count from a getCount bridge call and uses two columns. If any step
 * throws, the response is routed to ERR_TO_CLOSE with MSG_013 and no counts are set.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属アカウント台帳のエクスポート選択の情報をセットするEVENT.
 */
public class BelongAccountExportSelectSetEvent extends ForwardEvent {

	/**
	 * 所属アカウント台帳のエクスポート選択の情報をセットする.
	 * 
	 * @return メッセージ
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	@Override
	public MessageInfo execute() {
		String strExportType = super.getParameter("exportType");
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session
				.getAttribute("BelongAccountViewInfoEVO");
		int intExportRow = 0;
		int intExportCol = 0;
		try {
			// A null exportType parameter or a missing view info object throws here, so the catch
			// block reports it as MSG_013.
			if (strExportType.equals("0")) {
				// 一覧形式
				intExportRow = belongAccountViewInfoEVO.getTotalCount();
				intExportCol = belongAccountViewInfoEVO.getHeaderInfoEVOList()
						.size();
			} else if (strExportType.equals("1")) {
				// 横持ち形式
				intExportRow = belongAccountViewInfoEVO.getTotalCount();
				// The horizontal form always has two columns (management key and login ID),
				// whatever the header list holds.
				intExportCol = 2;
			} else {
				// 縦持ち形式
				intExportRow = this.getPivotLateListCount(belongAccountViewInfoEVO);
				// Every type other than "0" and "1" reaches this branch. Its row count comes from
				// a database count, not from the cached total.
				intExportCol = 2;
			}

		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// The type goes into the session as well as the request, so it outlives this one request.
		session.setAttribute("exportType", strExportType);
		request.setAttribute("exportType", strExportType);
		// The counts are passed on as strings. For example, 120 rows becomes "120".
		request.setAttribute("exportRow", intExportRow + "");
		request.setAttribute("exportCol", intExportCol + "");
		return msg;
	}

	/**
	 * 縦持ちリストの件数をテーブルから取得する
	 * @param p_belongAccountViewInfoEVO 所属アカウント台帳に画面情報データ
	 * @return 縦持ちリストの件数
	 * @throws Exception 例外
	 */
	private int getPivotLateListCount(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO) 
											throws Exception {
		try {
			// The bridge is set up for the view's database and table, scoped to the current site
			// group, so the count covers only that group.
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			SimpleVO simpleVO = super.getSimpleVO(new HashMap());
			// makeBridge, then execMethod, then finish must run in that order for each bridge
			// call. The single count comes back wrapped in a VOList.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("getCount", simpleVO);
			super.finish();
			return super.getIntFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// The error is logged and rethrown so that execute turns it into the MSG_013 error
			// page.
			throw ex;
		}

	}

}
