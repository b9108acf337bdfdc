/*
 * Writes the edited site group held in the session to the database, but only when no session from
 * cleanUpSessionList holds that group in its login user's group map. execute first reads
 * "SiteGroupDetailEVO"; it then scans the sessions and either reports "MSG_050" or calls
 * updateSiteGroupInfo. updateSiteGroupInfo converts the EVO to a SiteGroupDetailMVO and passes it
 * to GroupManager. Every path puts a SubmitResultEVO into the request. After the null check, both
 * "SiteGroupDetailEVO" and "PositionListEVO" are removed from the session, whatever the outcome.
 */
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
 * <p>タイトル: SiteGroupUpdateSubmitEvent</p>
 * <p>説明: サイトグループ編集画面から更新ボタンが押した時のイベント処理を行うクラス </p>
 */
public class SiteGroupUpdateSubmitEvent extends ForwardEvent
{
  /**
   * サイトグループ情報をDBへ反映する
   * <br>入力: SiteGroupDetailEVO : F12003_SiteGroupUpdateInfo
   * <br>入力: SubmitResultEVO : CommonSubmitResultInfo
   * @return MessageInfo
   */
  public MessageInfo execute()
  {
    // SiteGroupDetailEVO is put in the session by the edit screen; without it (the update sent
    // again) the result is false. It is removed at the end whatever the outcome.
    SiteGroupDetailEVO siteGroupDetailEVO
        = (SiteGroupDetailEVO)session.getAttribute("SiteGroupDetailEVO");
    if (siteGroupDetailEVO == null) {
      SubmitResultEVO noTargetEVO = new SubmitResultEVO();
      noTargetEVO.setResult(false);
      request.setAttribute("SubmitResultEVO", noTargetEVO);
      // On this early return, "PositionListEVO" stays in the session, because the removals below
      // are skipped.
      return msg;
    }
    String strGroupID = siteGroupDetailEVO.getSiteGroupID();
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    try {
      boolean isNowLogin = false;
      // Each returned session must hold "LoginUserInfoEVO"; if one does not, the null dereference
      // below is caught and reported as a failed result.
      ArrayList<HttpSession> lstSession = super.cleanUpSessionList();
      for (int i = 0; i < lstSession.size(); i++) {
        HttpSession getSession = lstSession.get(i);
        UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.
            getAttribute("LoginUserInfoEVO");
        SequencedHashMap<String,SiteGroupInfoEVO> shmSiteGroupInfoEVO = userInfoEVO.getGroup();
        // Groups are matched by site group ID key; the first session holding the group ends the
        // scan.
        if (shmSiteGroupInfoEVO.containsKey(strGroupID)) {
          isNowLogin = true;
          break;
        }
      }
      // When the group is in use, nothing is written to the database and the message is taken from
      // "MSG_050" in the request locale.
      if (isNowLogin) {
        submitResultEVO.setResult(false);
        submitResultEVO.setErrMsg(HTMLUtil.getMsg("MSG_050", locale));
      }
      else {
        this.updateSiteGroupInfo(siteGroupDetailEVO);
        submitResultEVO.setResult(true);
      }
    }
    catch (Exception ex) {
      // No error text is set here; a failure inside updateSiteGroupInfo has already been logged
      // there.
      submitResultEVO.setResult(false);
    }

    request.setAttribute("SubmitResultEVO", submitResultEVO); //完了情報をセットする
    // After this removal a repeated submit finds no "SiteGroupDetailEVO" and takes the
    // false-result branch above.
    session.removeAttribute("SiteGroupDetailEVO");
    session.removeAttribute("PositionListEVO");
    return msg;
  }

  /**
   * サイトグループ情報を編集する
   * <br>入力: SiteGroupDetailMVO : F12003_SiteGroupUpdateInfo
   * @param p_siteGroupDetailEVO : SiteGroupDetailEVO
   * @throws Exception 例外発生時
   */
  private void updateSiteGroupInfo(SiteGroupDetailEVO p_siteGroupDetailEVO) throws Exception
  {
    try {
      // The manager works with the MVO form, so the session EVO is converted first through
      // ConvertVOUtil.
      SiteGroupDetailMVO siteGroupDetailMVO = ConvertVOUtil.toSiteGroupDetailMVO(p_siteGroupDetailEVO);
      super.makeBridge(GroupManager.class);
      super.execMethod("updateSiteGroupInfo",siteGroupDetailMVO);
      super.finish();
    }
    catch(Exception ex){
      // Logs with this class's name and rethrows; execute turns the exception into a false result.
      Logger.error(this,
                   LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                   ex);
      throw ex;
    }
  }
}
