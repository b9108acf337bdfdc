/*
 * Sends the whole in-session replacement list, as built up by LicenseOtherSoftReplaceAppSetEvent,
 * to the license manager for registration, and reports the outcome in a SubmitResultEVO request
 * attribute. The helper wraps the list in a SimpleVO, opens a LicenseManager bridge keyed by table
 * name and site group, and calls setOtherSoftInsertLicenseSoftReplace before finish.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.license.LicenseInitMVO;
import jp.co.prideza.manager.ledger.base.license.LicenseManager;

public class LicenseOtherSoftReplaceDetailExecEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {
		// セッション情報
		LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) session.getAttribute("LicenseInfoEVO");
		LicenseOtherSoftReplaceInfoEVO editVO = (LicenseOtherSoftReplaceInfoEVO) session.getAttribute("LicenseOtherSoftReplaceInfoEVO");

		// 置き換え設定一覧情報を取得
		ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstDetail = editVO.getLstReplaceDetail();

		// 結果格納用VO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// データ登録
		try {
			insertLicenseOtherSoftReplace(licenseInfoEVO, lstDetail);
			submitResultEVO.setResult( true );

        } catch (Exception ex) {
        	 // Reached when the helper rethrows after logging. The edit fields below are cleared
        	 // whether or not the insert succeeded, while the row list itself stays in session.
        	 submitResultEVO.setResult( false );
        }

        // リクエスト情報
        request.setAttribute("SubmitResultEVO", submitResultEVO);

        // 編集VO初期化
 		editVO.editInit();

 		// セッション設定
 		this.session.setAttribute("LicenseOtherSoftReplaceInfoEVO", editVO);

		return this.msg;
	}

	/**
	 * その他ソフト_置き換え設定情報登録。
	 *
	 * @param p_licenseInfoEVO 画面情報
	 * @param lstDetail 置き換え設定一覧情報
	 */
	private void insertLicenseOtherSoftReplace(LicenseInfoEVO p_licenseInfoEVO, ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> lstDetail) throws Exception {

		try {
			// グループID取得
			String strTargetSiteGroupID = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();

			// 必須情報セット
			LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
			licenseInitMVO.setLedgerKind(p_licenseInfoEVO.getTableName());
			licenseInitMVO.setGroupID(strTargetSiteGroupID);

			SimpleVO simpleVO = new SimpleVO();
			simpleVO.setList(lstDetail);

			// メソッド実行
			super.makeBridge(LicenseManager.class, licenseInitMVO);
			super.execMethod("setOtherSoftInsertLicenseSoftReplace", simpleVO);
			super.finish();

			return ;

		} catch (Exception ex) {
			// ログ書き込み
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Rethrown so execute records a false result.
			throw ex;
		}
	}

}
