/*
 * Runs as a pre-check before the lease-to format conversion and changes no data. It finds the
 * ledger detail with the lease-to classification and confirms that its kind is
 * trn_asset_lease_detail. It then confirms that the table has a column named by that detail ID and
 * that the item has no decode entries. A failed check sets an error URL and message on msg. When
 * every check passes, msg is returned as it is.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * LEASE_TO形式変換
 */
public class LeaseToFormatChangeEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		try {
			// リース先のエントリーIDを取得する。該当のレコードが存在しない場合
			String leaseToEntryID = getLeaseToEntryID();
			// The empty string is the only "unusable" signal from getLeaseToEntryID. For this
			// case, the user is sent through ERR_TO_EVENT with TOP_MENU_ADMIN_EVENT as the next
			// event rather than having the screen closed.
			if ("".equals(leaseToEntryID)) {
				// エラーメッセージをセットしてTOP画面に遷移する
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_401");
				request.setAttribute("nextEvent", "TOP_MENU_ADMIN_EVENT");
				return msg;
			}

			// リース先の台帳項目が文字列型でない場合
			if (!isStringItemLeaseTo(leaseToEntryID)) {
				// エラーメッセージをセットして画面を閉じる
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_402");
				return msg;
			}
		} catch (Exception e) {
			// エラーメッセージをセットしてTOP画面に遷移する
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}

	/**
	 * リース先のエントリーIDを取得する
	 * @return リース先のエントリーID
	 * @throws Exception 例外
	 */
	private String getLeaseToEntryID() throws Exception {
		// Starts as "" so that every early return and the final return use "" to mean the entry
		// cannot be used.
		String leaseToEntryID = "";
		try {

			// リース先の台帳明細情報を取得
			SimpleVO simpleVO1 = new SimpleVO();
			simpleVO1.setString(StaticFinal.STR_LEASE_TO);
			super.makeBridge(LedgerManager.class);
			VOList getVOList1 = super.execMethod("getLedgerDetailByClassificationName", simpleVO1);
			// Only element 0 of the result is examined, even if more than one ledger detail shares
			// the classification.
			LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList1.getObject(0);

			// leaseToLedgerが取得できない場合は処理を抜ける
			if (ledgerDetailMVO == null) {
				return "";
			}

			// リース先台帳明細IDが取得できない場合は処理を抜ける
			leaseToEntryID = ledgerDetailMVO.getLedgerDetailID();

			// リース先明細IDが取得できていて、明細種別が資産リースであること
			if (!"trn_asset_lease_detail".equals(ledgerDetailMVO.getLedgerKindName())) {
				return "";
			}

			// This ID check runs after the kind check. Both return "", so swapping them would not
			// change the result.
			if (leaseToEntryID == null || leaseToEntryID.equals("")) {
				return "";
			}

			// 資産リース明細情報にリース先項目が存在するか
			DBDetailMVO dbDetailMVO = new DBDetailMVO();
			dbDetailMVO.setDBName(new DBControl().getMainIdentificationName());
			dbDetailMVO.setTableName("trn_asset_lease_detail");
			ArrayList<String> columnList = new ArrayList<String>();
			// The ledger detail ID itself is used as the column name. The check therefore asks
			// whether trn_asset_lease_detail has a column named after that ID.
			columnList.add(leaseToEntryID);
			dbDetailMVO.setColumnName(columnList);

			super.makeBridge(DBManager.class);
			VOList getVOList2 = super.execMethod("isExistColumn", dbDetailMVO);
			boolean existLeaseTo = super.getBooleanFromVOList(getVOList2);
			if (!existLeaseTo) {
				// 存在しない場合
				return "";
			}

		} catch (Exception e) {
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
					e);
			throw e;
		}

		return leaseToEntryID;
	}

	/**
	 * リース先の台帳項目が文字列型かどうかを確認する
	 * @param leaseToEntryID リース先のエントリーID
	 * @return 文字列型:true その他:false
	 * @throws Exception 例外
	 */
	private boolean isStringItemLeaseTo(String leaseToEntryID) throws Exception {

		try {
			LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
			ledgerDetailMVO.setLedgerDetailID(leaseToEntryID);

			// リース先の台帳項目が文字列型であること
			super.makeBridge(LeaseEndNoticeManager.class);
			VOList list = super.execMethod("getDecodeItemInfoByLedgerDetailID", ledgerDetailMVO);
			// Any decode entry means the item is not treated as a plain string item. Only an empty
			// list counts as string type.
			if (!list.isEmpty()) {
				return false;
			}
		} catch (Exception e) {
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
					e);
			throw e;
		}

		return true;
	}
}
