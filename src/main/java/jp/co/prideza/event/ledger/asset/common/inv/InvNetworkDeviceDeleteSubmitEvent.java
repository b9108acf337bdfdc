/*
 * Deletes one network device record, using the first value of the row that the detail view stored
 * in the session as ViewInvInfoEVO. The inventory bridge is configured from the InvViewInfoEVO
 * session entry with its database name and table name, plus the current site group. The outcome
 * goes into a SubmitResultEVO request attribute: true when the call chain completes and false when
 * any exception is thrown, and msg is returned either way.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.ledger.asset.OneLineInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * ネットワーク機器ビューデータ削除Submitイベント。
 * 登録済みネットワーク機器ビューのデータを削除する。
 */
public class InvNetworkDeviceDeleteSubmitEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvNetworkDeviceDeleteSubmitEvent() {
	}

	@Override
	public MessageInfo execute() {

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			// Reads the row that the detail view event placed in the session; if the attribute is
			// absent, the next line's null dereference is caught below and reported as a false
			// result.
			OneLineInfoEVO oneLineInfoEVO = (OneLineInfoEVO) session.getAttribute("ViewInvInfoEVO");
			ArrayList<String> lstOneLineData = oneLineInfoEVO.getOneLineData();

			InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// The bridge must be made before execMethod and closed by finish; the database name,
			// table name and group id set above are carried into it.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

			// With null or empty row data no delete is requested, yet finish still runs and the
			// result is reported as true.
			if (null != lstOneLineData && 0 != lstOneLineData.size()) {
				super.execMethod("deleteNetworkDevice", super.getSimpleVO(lstOneLineData.get(0)));
			}

			super.finish();

			submitResultEVO.setResult(true);
			request.setAttribute("SubmitResultEVO", submitResultEVO);

			return msg;
		} catch (Exception ex) {
			// Any failure, including a missing session attribute, reports false; no message is
			// added to msg.
			submitResultEVO.setResult(false);
			request.setAttribute("SubmitResultEVO", submitResultEVO);
			return msg;
		}
	}
}
