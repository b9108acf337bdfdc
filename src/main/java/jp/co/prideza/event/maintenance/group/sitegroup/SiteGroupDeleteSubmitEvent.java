package jp.co.prideza.event.maintenance.group.sitegroup;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.HTMLUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

/**
 * サイトグループ情報 delete/submit event class.
 *
 */
public class SiteGroupDeleteSubmitEvent extends ForwardEvent {

    /**
     * Refuses to delete a site group while any logged-in user still belongs to it. The outcome is
     * put on the request as SubmitResultEVO, and the detail session attributes are cleared whether
     * the delete succeeds or not. With no detail in the session (the delete sent again) the result
     * is false and nothing is deleted.
     */
    public MessageInfo execute() {

        //SiteGroupDetailEVO取得
        SiteGroupDetailEVO siteGroupDetailEVO =
            (SiteGroupDetailEVO) session.getAttribute("SiteGroupDetailEVO");
        if (siteGroupDetailEVO == null) {
            SubmitResultEVO noTargetEVO = new SubmitResultEVO();
            noTargetEVO.setResult(false);
            request.setAttribute("SubmitResultEVO", noTargetEVO);
            return msg;
        }

        //サイトグループID取得
        String strGroupID = siteGroupDetailEVO.getSiteGroupID();

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {
            //ログイン中チェック
            boolean isNowLogin = false;

        	// A group counts as in use when any session's LoginUserInfoEVO has strGroupID among
        	// its group keys. The loop stops at the first match.
        	ArrayList<HttpSession> lstSession = super.cleanUpSessionList();
        	for (int i=0;i<lstSession.size();i++ ) {
        		HttpSession getSession = lstSession.get(i);

        		UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
        		SequencedHashMap<String,SiteGroupInfoEVO> shmSiteGroupInfoEVO =
        			userInfoEVO.getGroup();
                if(shmSiteGroupInfoEVO.containsKey(strGroupID)) {
                    isNowLogin = true;
                    break;
                }
        	}

        	// An in-use group is never deleted. The result is false and carries MSG_050.
        	if(isNowLogin) {
    			submitResultEVO.setResult(false);
    			submitResultEVO.setErrMsg(HTMLUtil.getMsg("MSG_050", locale));
        	} else {
                //サイトグループ削除
                deleteSiteGroupInfo(siteGroupDetailEVO);

    			submitResultEVO.setResult(true);
        	}

        } catch(Exception ex) {
			// Any failure, including a failed delete, is reported only as a false result.
			// deleteSiteGroupInfo has already logged it.
			submitResultEVO.setResult(false);
        }

		request.setAttribute("SubmitResultEVO", submitResultEVO);

        //セッション属性初期化
        session.removeAttribute("SiteGroupDetailEVO");
        // This is removed on every path, so a retry has to reopen the detail view first.
        session.removeAttribute("PositionListEVO");

       	return msg;
    }

    /**
     * サイトグループ削除.
     * @param p_siteGroupDetailEVO 詳細EVO
     * @throws Exception 例外エラー
     */
    private void deleteSiteGroupInfo(SiteGroupDetailEVO p_siteGroupDetailEVO) throws Exception {
        // The error is logged here and rethrown so that execute can turn it into a failed
        // SubmitResultEVO.
        try {
            //EVO→MVO
            SiteGroupDetailMVO siteGroupDetailMVO =
                ConvertVOUtil.toSiteGroupDetailMVO(p_siteGroupDetailEVO);

            // ブリッジ生成
        	super.makeBridge(GroupManager.class);

            // メソッド実行
        	super.execMethod("deleteSiteGroupInfo", siteGroupDetailMVO);

            // ブリッジを閉じる
            super.finish();

        } catch(Exception ex) {
             Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName())  ,ex);
            throw ex;
        }
    }
}
