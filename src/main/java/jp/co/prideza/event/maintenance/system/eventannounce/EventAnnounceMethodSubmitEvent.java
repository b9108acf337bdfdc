/*
 * Turns the "autoSend" request parameter into mail and NET SEND flags and stores both through
 * AutoSendInfoManager. The outcome is reported in a SubmitResultEVO request attribute. No session
 * state is read or changed.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoManager;

/**
 * 自動通知の配信方法登録イベントクラス
 * 画面から取得した配信方法をDBへ登録する。
 * 処理終了後は、SubmitResultEVOの結果と共にフォワードする。
 * @see ForwardEvent
 *
 */
public class EventAnnounceMethodSubmitEvent extends ForwardEvent {

  /**
   * 自動通知配信方法をDBに登録する
   * @return 自動通知配信方法登録実行結果を含むforwardパラメータ
   */
  public MessageInfo execute(){

    String autoSend = super.getParameter("autoSend");

    //execute Event Procedure
    SubmitResultEVO submitResultEVO = new SubmitResultEVO();
    try{

      //各フラグセット ("0":メール, "1":NET SEND, "2":両方)
      boolean bMail   = false;
      boolean bNetSend = false;
      // "0" gives mail only, "1" NET SEND only and "2" both. Any other value leaves both false and
      // still saves, turning both off. If getParameter yields null, equals throws, nothing is
      // saved and the result is false.
      if(autoSend.equals("0")){
        bMail = true;
      }else if(autoSend.equals("1")){
        bNetSend = true;
      }else if(autoSend.equals("2")){
        bMail = true;
        bNetSend = true;
      }

      //dbへ保存
      updateAutoSendMethod(bMail,bNetSend);

      submitResultEVO.setResult(true);

    } catch(Exception ex) {
      submitResultEVO.setResult(false);
    }
    request.setAttribute("SubmitResultEVO", submitResultEVO);

    return msg;

  }

  /**
   * 自動通知種別メール、Netsendを行うかのセットフラグを保存する (DB).
   * @param p_bMail メール通知するかのフラグ
   * @param p_bNetSend NET SENDするかのフラグ
   * @throws Exception
   */
  private void updateAutoSendMethod(boolean p_bMail,boolean p_bNetSend) throws Exception{
    try{
      super.makeBridge(AutoSendInfoManager.class);
      super.execMethod("updateAutoSendMailFlg",super.getSimpleVO(p_bMail));
      super.execMethod("updateAutoSendNetsendFlg",super.getSimpleVO(p_bNetSend));
      // finish runs only when both update calls succeed. Otherwise the exception is logged and
      // rethrown, and execute reports false.
      super.finish();

    } catch(Exception ex){
      Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
      throw ex;
    }
  }
}
