/*
 * Applies the site group chosen on the change screen to the license data held in the session.
 * execute checks the selectGroup parameter, and getSiteGroupInfo looks the group up through a
 * GroupManager bridge and converts it to an EVO. The result is then set as the target site group
 * of the session's LicenseInfoEVO, which LicenseSubmitEvent reads when saving.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * <PRE>
 *
 * ライセンス拠点グループ変更画面登録イベントクラスです。
 *
 * 選択された拠点グループの拠点グループVOを取得し、
 * セッション上のライセンス情報に設定します。
 *
 * </PRE>
 */
public class LicenseSiteGroupChangeSubmitEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        // 変更拠点グループIDを取得します。
        String strSelectGroupID = super.getParameter("selectGroup");

        // A missing or empty selection is sent back through ERR_TO_EVENT with MSG_126, and
        // nextEvent names the input event so the group list is shown again.
        if(strSelectGroupID == null || strSelectGroupID.length() == 0) {
            // 入力画面に遷移します。
            super.msg.setURL("ERR_TO_EVENT");
            super.msg.addMessage("MSG_126");
            super.request.setAttribute("nextEvent",
                    "LICENSE_SITE_GROUP_CHANGE_INPUT_EVENT");
            return super.msg;
        }

        // 対象拠点グループVO
        SiteGroupDetailEVO siteGroupDetailEVO = null;
        // Any lookup failure closes the screen with MSG_013 and leaves the session's license data
        // unchanged.
        try {
            // 変更対象になった拠点グループVOを取得します。
            siteGroupDetailEVO = this.getSiteGroupInfo(strSelectGroupID);
        } catch (Exception ex) {
            // 画面を閉じます。
            super.msg.setURL("ERR_TO_CLOSE");
            super.msg.addMessage("MSG_013");
            return super.msg;
        }

        // セッションからEVO取得
        LicenseInfoEVO licenseInfoEVO = (LicenseInfoEVO)
            super.session.getAttribute("LicenseInfoEVO");
        // 拠点グループ設定
        licenseInfoEVO.setTargetSiteGroup(siteGroupDetailEVO);
        // セッション格納
        super.session.setAttribute("LicenseInfoEVO", licenseInfoEVO);

        return super.msg;
	}

    /**
     * 指定された拠点グループIDの拠点グループ詳細を取得します。
     *
     * @param p_strGroupID 拠点グループID
     * @return 拠点グループVO
     * @throws Exception 一般例外・または詳細な例外の発生時に投げられます。
     */
    private SiteGroupDetailEVO
        getSiteGroupInfo(String p_strGroupID) throws Exception {

        try {
            // GroupManagerを呼び出す
            super.makeBridge(GroupManager.class);

            // 拠点グループ取得
            VOList getVOList = super.execMethod(
                    "getListSiteGroupDetailMVOByGroupID",
                    super.getSimpleVO(p_strGroupID));

            // 明示的にManagerを閉じる
            super.finish();

            // Only the first element returned for the ID is converted, and the bridge has already
            // been closed with finish before the conversion runs.
            return ConvertVOUtil.toSiteGroupDetailEVO(
                        (SiteGroupDetailMVO)getVOList.getObject(0));

        } catch (Exception ex) {
            // エラーログの出力
            Logger.error(
                    this, LOGResourceController.getString("COMMON_MSG_01",
                                          this.getClass().getName()), ex);
            throw ex;
        }
    }
}
