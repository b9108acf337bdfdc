/*
 * Copies the event-type part of the session's EventAnnounceInfoEVO, through getCopyThisVO, into
 * the session key "EventAnnounceEventInfoEVO", which EventAnnounceEventSubmitEvent later reads and
 * removes. Any exception, including a missing session object, is logged and forwards to
 * "SYSTEM_ERR".
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * イベント発生時の自動通知イベント情報(EventAnnounceEventInfoEVO)の編集イベントクラス
 * 主な処理は、以下の通り。
 * 1) VOクラスのコピー
 * @see ForwardEvent
 */

public class EventAnnounceEventInputEvent extends ForwardEvent {

    /**
     * 自動通知イベント情報の入力イベントを編集する
     * @return 自動通知イベント情報VOのコピーをセッションに保持したforwardパラメータ
     */
  public MessageInfo execute(){

    try{
      EventAnnounceInfoEVO eventAnnounceInfoEVO = (EventAnnounceInfoEVO)session.getAttribute("EventAnnounceInfoEVO");
      session.setAttribute("EventAnnounceEventInfoEVO",eventAnnounceInfoEVO.getEventAnnounceEventInfoEVO().getCopyThisVO());

    }catch (Exception ex){
      Logger.error(this,"Object Copy Err",ex);
      msg.setURL("SYSTEM_ERR");
      return msg;
    }
    return msg;
  }

}
