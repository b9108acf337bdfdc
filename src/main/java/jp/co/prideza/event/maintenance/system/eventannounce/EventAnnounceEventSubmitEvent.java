/*
 * Saves the event-type flags held in the session and reports the outcome to the next view. execute
 * takes the EventAnnounceEventInfoEVO that EventAnnounceEventInputEvent stored and passes it to
 * updateDB. updateDB opens a bridge to AutoSendInfoManager, makes eight update calls (one per
 * flag), then calls finish. The result goes into a SubmitResultEVO request attribute, and the
 * session entry is removed whether the update succeeded or failed.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoManager;

/**
 * 自動通知イベント登録イベントクラス．
 * 主な処理は、以下の通り。
 * 1) 自動通知イベントの登録 (DB)
 * 2) セッション上に保持したVOクラスの消却
 * @see ForwardEvent
 *
 */
public class EventAnnounceEventSubmitEvent extends ForwardEvent {

  /**
   * 自動通知イベントを登録する．
   * @return リクエスト処理後のforwardパラメータ
   */
  public MessageInfo execute(){

    EventAnnounceEventInfoEVO eventAnnounceEventInfoEVO = (EventAnnounceEventInfoEVO)session.getAttribute("EventAnnounceEventInfoEVO");

    //execute Event Procedure
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    try{
      // If the session entry is missing, the first getter in updateDB throws. That error is logged
      // and rethrown, so the user sees a false result rather than an error page.
      updateDB(eventAnnounceEventInfoEVO);
      submitResultEVO.setResult(true);
    } catch(Exception ex) {
      submitResultEVO.setResult(false);
    }
    request.setAttribute("SubmitResultEVO", submitResultEVO);
    // This runs after both branches, so after a failed submit the working copy must be recreated
    // by the input event before another attempt.
    session.removeAttribute("EventAnnounceEventInfoEVO");

    return msg;

  }

  /**
   * 自動通知イベント情報を登録する(DB).
   * @param p_eventAnnounceEventInfoEVO 自動通知イベント情報VO
   * @throws Exception
   */
  private void updateDB(EventAnnounceEventInfoEVO p_eventAnnounceEventInfoEVO) throws Exception{
    try{
      super.makeBridge(AutoSendInfoManager.class);
      super.execMethod("updateNormalTerminateFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getNormalTerminateFlg()));
      super.execMethod("updateWarnGenerateFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getWarnGenerateFlg()));
      super.execMethod("updateFailingFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getFailingFlg()));
      super.execMethod("updateEntrySearchFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getEntrySearchFlg()));
      super.execMethod("updateDiffDataSearchFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getDiffDataSearchFlg()));
      super.execMethod("updateSiteadminApplyFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getSiteadminApplyFlg()));
      super.execMethod("updateLoginPwdFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getLoginPwdFlg()));
      super.execMethod("updateLicenseWarningFlg",super.getSimpleVO(p_eventAnnounceEventInfoEVO.getLicenseWarningFlg()));
      // finish is reached only when all eight calls succeed. An exception in any of them skips it
      // and is rethrown to execute.
      super.finish();
    } catch(Exception ex){
      Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
      throw ex;
    }
  }

}
