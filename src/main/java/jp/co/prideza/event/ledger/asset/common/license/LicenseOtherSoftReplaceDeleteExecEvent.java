/*
 * Deletes the replacement row being edited through the license manager and reports success or
 * failure to the view in a SubmitResultEVO request attribute. The helper builds a LicenseInitMVO
 * from the license table name and target site group, opens the bridge, calls
 * setOtherSoftDeleteLicenseSoftReplace with the whole edit EVO, then calls finish.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

public class LicenseOtherSoftReplaceDeleteExecEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {
		// セッション情報取得
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session.getAttribute("LicenseOtherSoftReplaceInfoEVO");

		// 結果格納用VO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// データ削除
		try {
			// Edit fields are cleared and the EVO is stored again only on success. On failure they
			// stay as they were, and the exception, already logged by the helper, goes no further
			// than the catch below.
			deleteLicenseOtherSoftReplace(licenseInfoEVO, editVO);
			submitResultEVO.setResult( true );

            // 編集VO初期化
            editVO.editInit();

            // セッション設定
            this.session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);

        } catch (Exception ex) {
        	 submitResultEVO.setResult( false );
        }

        // リクエスト情報
        request.setAttribute("SubmitResultEVO", submitResultEVO);

		return this.msg;
	}

	/**
	 * その他ソフト_置き換え設定情報削除。
	 *
	 * @param p_licenseInfoEVO 画面情報
	 * @param editVO 画面編集情報
	 */
	private void deleteLicenseOtherSoftReplace(LicenseInfoEVO p_licenseInfoEVO, LicenseOtherSoftReplaceInfoEVO editVO) throws Exception {

		try {

			// グループID取得
			String strTargetSiteGroupID = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();

			// 必須情報セット
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
			licenseInitMVO.setGroupID(strTargetSiteGroupID);

			// メソッド実行
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			super.execMethod("setOtherSoftDeleteLicenseSoftReplace", editVO);
			super.finish();

			return ;

		} catch (Exception ex) {
			// ログ書き込み
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Rethrown after logging so execute can record a false result.
			throw ex;
		}
	}

}
