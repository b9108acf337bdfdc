/*
 * Repeats the checks of the pre-check event and, when they pass, rewrites every stored lease-to
 * value that changes under conversion. convertLeaseTo fetches a map from management key to current
 * lease-to value and passes each non-empty value to changeFormatLeaseTo. It updates only the
 * records whose value comes back different. Unlike the pre-check, a missing entry closes the
 * screen. Success puts a SubmitResultEVO set to true on the request, while any exception sends the
 * user to the top error page with no SubmitResultEVO.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.noncatalog.assetlease.AssetLeaseManager;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

/**
 * LEASE_TO形式変換
 */
public class LeaseToFormatChangeSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		try {
			// リース先のエントリーIDを取得する。該当のレコードが存在しない場合
			String leaseToEntryID = getLeaseToEntryID();
			if ("".equals(leaseToEntryID)) {
				// エラーメッセージをセットして画面を閉じる
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_401");
				return msg;
			}

			// リース先の台帳項目が文字列型でない場合
			if (!isStringItemLeaseTo(leaseToEntryID)) {
				// エラーメッセージをセットして画面を閉じる
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_402");
				return msg;
			}

			// レコードを新形式に変換する
			convertLeaseTo(leaseToEntryID);

		} catch (Exception e) {
			// エラーメッセージをセットしてTOP画面に遷移する
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Reached only when conversion finished without an exception. The check failures above
		// return early without setting this.
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		submitResultEVO.setResult(true);
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}

	/**
	 * リース契約情報を取得し、リース先形式を変換する
	 * @param p_leaseToEntryID リース先のエントリーID
	 * @throws Exception 例外
	 */
	private void convertLeaseTo(String p_leaseToEntryID) throws Exception {

		try {
			// One AssetLeaseManager bridge serves both the list fetch and every updateAssetLease
			// call. finish is called once, after the loop, and only if no update threw.
			super.makeBridge(AssetLeaseManager.class);
			VOList list = super.execMethod("getLeaseToList", super.getSimpleVO(p_leaseToEntryID));

			// Only element 0 of the list is read. Its map has the management key as each key and
			// the stored lease-to value as each value, taken through a raw cast.
			HashMap<String, String> hsLeaseTo = (HashMap) (((SimpleVO) list.getObject(0)).getMap());
			Set keySet = hsLeaseTo.keySet();
			Iterator<String> it = keySet.iterator();
			while (it.hasNext()) {
				String nodeAbsolute = it.next();
				String leaseTo = hsLeaseTo.get(nodeAbsolute);

				// リース先がNULLまたは空の場合は何もしない
				if (leaseTo == null || leaseTo.equals("")) {
					continue;
				}

				// リース先の編集
				String afterLeaseTo = changeFormatLeaseTo(nodeAbsolute, leaseTo);

				// マスタ情報と新形式が同じ場合は何もしない
				if (leaseTo.equals(afterLeaseTo)) {
					continue;
				}

				// 資産リース情報更新
				SequencedHashMap<String, String> shmData = new SequencedHashMap<String, String>();
				// 管理キー
				shmData.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, nodeAbsolute);
				// リース先
				shmData.put(StaticFinal.STR_LEASE_TO, afterLeaseTo);

				SimpleVO simpleVO = new SimpleVO();
				simpleVO.setSequencedHashMap(shmData);

				super.execMethod("updateAssetLease", simpleVO);
			}
			super.finish();

		} catch (Exception e) {
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
					e);
			throw e;
		}

	}

	/**
	 * リース先の形式を新形式に変換する。
	 * @param p_nodeAbsolute リースの資産コード
	 * @param p_leaseTo リース先
	 * @return 新形式のリース先(変換できない場合は元の値)
	 */
	private String changeFormatLeaseTo(String p_nodeAbsolute, String p_leaseTo) {

		// リース先の各種変換処理
		String strLeaseTo = StringUtil.checkTrim(p_leaseTo);
		strLeaseTo = StringUtil.zenkakuDateToHankakuDate(strLeaseTo);
		FormatUtil fu = FormatUtil.getInstance();
		String newLeaseTo = fu.convertDate(strLeaseTo);

		// 変換結果のチェック
		if (newLeaseTo != null) {
			// 変換成功
			Logger.info(this, LOGResourceController.getString(
					"LEASE_TO_CONVERT_SUCCESS", p_nodeAbsolute, p_leaseTo, newLeaseTo));

		} else {
			// 変換失敗
			Logger.info(this, LOGResourceController.getString(
					"LEASE_TO_CONVERT_ERROR", p_nodeAbsolute, p_leaseTo));

			// The untrimmed original is returned, not strLeaseTo. For example, " abc " that fails
			// conversion comes back as " abc ", so convertLeaseTo's equality check skips the row
			// and nothing is written.
			newLeaseTo = p_leaseTo;
		}
		return newLeaseTo;
	}

	/**
	 * リース先のエントリーIDを取得する
	 * @return リース先のエントリーID
	 * @throws Exception 例外
	 */
	private String getLeaseToEntryID() throws Exception {
		String leaseToEntryID = "";
		try {
			// リース先の台帳明細情報を取得
			SimpleVO simpleVO1 = new SimpleVO();
			simpleVO1.setString(StaticFinal.STR_LEASE_TO);
			super.makeBridge(LedgerManager.class);
			VOList getVOList1 = super.execMethod("getLedgerDetailByClassificationName", simpleVO1);
			// As in the pre-check event, only element 0 is examined, and a null there means no
			// lease-to ledger detail exists.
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

			if (leaseToEntryID == null || leaseToEntryID.equals("")) {
				return "";
			}

			// 資産リース明細情報にリース先項目が存在するか
			DBDetailMVO dbDetailMVO = new DBDetailMVO();
			dbDetailMVO.setDBName(new DBControl().getMainIdentificationName());
			dbDetailMVO.setTableName("trn_asset_lease_detail");
			ArrayList<String> columnList = new ArrayList<String>();
			// The detail ID is checked as a column name of trn_asset_lease_detail. It is the same
			// key that getLeaseToList is later called with.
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
			// A non-empty decode list marks the item as not plain string type, which blocks the
			// conversion.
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
