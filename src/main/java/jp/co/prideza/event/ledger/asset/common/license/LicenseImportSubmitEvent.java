/*
 * Registers the license rows that the confirm event staged in the session. execute claims the
 * import flag, runs mainExecute, and clears a flag in a finally block. mainExecute takes the
 * staged list, writes it through updateDB and records success or failure in a SubmitResultEVO on
 * the request. It removes the staged attribute from the session whether or not the write worked.
 * updateDB maps each classification to its purchased count and hands that map to
 * LicenseManager.setLicense, using the ledger's table name and the target site group ID.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

/**
 * 「インポート」イベントです。
 * 
 */
public class LicenseImportSubmitEvent extends ForwardEvent {

	/**
	 * 実行します。
	 */
	@Override
	public MessageInfo execute() {
		// インポートを行っていないかチェック
		if (this.setImportFlg(session) == false) {
			// インポート中の場合

			// エラーメッセージ情報を返す
			return super.getImportErrMsg();
		}
		try {
			// 処理実行
			this.mainExecute();
		} finally {
			this.setNowExecExportFlg(false);
		}
		return msg;
	}

	/**
	 * 実行します。
	 */
	private void mainExecute() {

		// 索引情報をセッションから取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		SimpleVO simpleVO;
		ArrayList<LicenseInfoDetailEVO> lstImportDetail;
		// セッションに保持しているインポートデータを取得する
		simpleVO = (SimpleVO) session.getAttribute("LicenseImportDetailSimpleVO");
		// The list is rebuilt from the SimpleVO that LicenseImportConfirmEvent stored under the
		// same key.
		lstImportDetail = (ArrayList<LicenseInfoDetailEVO>) super.getListFromSimpleVO(simpleVO);

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {

			// ******************** DBへ登録 *********************

			this.updateDB(licenseInfoEVO, lstImportDetail);

			submitResultEVO.setResult(true);

		} catch (Exception ex) {
			// The exception is not rethrown: updateDB has already logged it, and the outcome
			// reaches the page only through SubmitResultEVO.
			submitResultEVO.setResult(false);
		}
		// セッションから不要な情報を削除する。
		session.removeAttribute("LicenseImportDetailSimpleVO");
		// 登録結果を設定する。
		request.setAttribute("SubmitResultEVO", submitResultEVO);
	}

	/**
	 * DB更新を行います。
	 * 
	 * @param p_licenseInfoEVO
	 * @param p_lstImportDetail
	 * @throws Exception
	 */
	private void updateDB(LicenseInfoEVO p_licenseInfoEVO, ArrayList<LicenseInfoDetailEVO> p_lstImportDetail)
			throws Exception {
		try {
			String strTargetSiteGroupID = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();
			// 初期値作成用VO作成
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
			licenseInitMVO.setGroupID(strTargetSiteGroupID);

			// ライセンスのDBを更新する。
			HashMap<String, String> hmDBUpdate = new HashMap<String, String>();

			// ライセンス情報設定
			for (int i = 0; i < p_lstImportDetail.size(); i++) {
				LicenseInfoDetailEVO detailVO = p_lstImportDetail.get(i);
				// A repeated classification would overwrite the earlier count, but the confirm
				// event rejects repeats, so each row gives one entry.
				hmDBUpdate.put(detailVO.getAppClassification(), detailVO.getBuyLicense());
			}
			SimpleVO simpleVO = super.getSimpleVO(hmDBUpdate);

			// ライセンス更新
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			// The bridge must be built before execMethod, and finish runs only when setLicense
			// returns without throwing.
			super.execMethod("setLicense", simpleVO);

			super.finish();
		} catch (Exception ex) {
			// The exception is logged with this class name and rethrown, so mainExecute records a
			// failed result.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
