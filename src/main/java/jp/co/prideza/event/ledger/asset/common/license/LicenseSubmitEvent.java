/*
 * Saves the edited license data held in the session and reports success or failure to the screen.
 * execute passes the session's LicenseInfoEVO to updateDB. updateDB builds a LicenseInitMVO from
 * the table name and the target site group ID, and collects each detail row's purchased license
 * value keyed by its application classification. It then calls setLicense on a LicenseManager
 * bridge, and execute places the outcome on the request as a SubmitResultEVO.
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
 * <PRE>
 *
 * (非)ライセンス登録・編集処理の登録処理を実施するイベントクラスです。
 *
 * 登録結果を応答用EVOに設定します。
 * </PRE>
 */
public class LicenseSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

        // 編集時EVO
        LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO) super.session
                .getAttribute("LicenseInfoEVO");

        // 応答用EVO
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // Any exception from updateDB becomes result false; the forward message itself is not
        // changed, so the result flag is the only signal of failure.
        try {

            // DB登録・更新
            this.updateDB(licenseInfoEVO);
            // 画面表示更新処理
            submitResultEVO.setResult(true);

        } catch (Exception ex) {
            // 画面表示更新処理
            submitResultEVO.setResult(false);
        }
        super.request.setAttribute("SubmitResultEVO", submitResultEVO);

        return super.msg;
	}

    /**
     * 編集されたライセンス情報をDBに登録・更新します。
     *
     * @param p_licenseInfoEVO (非)ライセンス詳細VOクラス
     * @throws Exception 例外
     */
    private void updateDB(LicenseInfoEVO p_licenseInfoEVO) throws Exception {

        // The target site group must be set on the session data before this runs, because its ID
        // is read first and goes into the LicenseInitMVO handed to the manager bridge.
        try {
            // 対象拠点グループID
            String strTargetSiteGroupID
                = p_licenseInfoEVO.getTargetSiteGroup().getSiteGroupID();

            // LicenseInitVOへ変換
            LicenseInitMVO licenseInitMVO = new LicenseInitMVO();
            licenseInitMVO.setLedgerKind(
                    p_licenseInfoEVO.getTableName());
            licenseInitMVO.setGroupID(strTargetSiteGroupID);

            // 更新情報Map
            HashMap<String, String> hmDBUpdate
                = new HashMap<String, String>();

            // 更新情報リスト
            ArrayList<LicenseInfoDetailEVO> lstDetail
                = p_licenseInfoEVO.getDetailList();
            // Rows are folded into a map keyed by application classification, so two rows with the
            // same classification keep only the later row's value, and an empty detail list sends
            // an empty map.
            for(int i = 0; i < lstDetail.size(); i++) {

                // DetailVO
                LicenseInfoDetailEVO detailVO
                    = lstDetail.get(i);

                hmDBUpdate.put(
                        detailVO.getAppClassification(),
                        detailVO.getBuyLicense());

            }

            // 登録用VO
            SimpleVO simpleVO = super.getSimpleVO(hmDBUpdate);

            //マネージャーをインスタンス化する
            super.makeBridge(LicenseManager.class, licenseInitMVO);
            // 登録処理メソッドを呼び出す
            super.execMethod("setLicense", simpleVO);
            // 明示的にManagerを閉じる
            super.finish();

        } catch (Exception ex) {
            // エラーログの出力
            Logger.error(
                    this, LOGResourceController.getString("COMMON_MSG_01",
                                          this.getClass().getName()), ex);
            throw ex;
        }
    }

}
