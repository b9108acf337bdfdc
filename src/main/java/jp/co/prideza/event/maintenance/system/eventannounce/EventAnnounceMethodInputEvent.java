/*
 * Decides whether NET SEND is usable for the configured client and forwards the delivery-method
 * state. The isNetSendSet flag on the session's delivery part is first set true. It is cleared
 * when the system's ping/net-send client method needs an IP or a PC name and the session's client
 * info lacks that value. The result of getCopyThisVO is then put in the request.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 自動通知配信方法EVOの編集イベントクラス
 * @see ForwardEvent
 *
 */

public class EventAnnounceMethodInputEvent extends ForwardEvent {

  /**
   * 自動通知配信方法EVOの編集
   * @return 配信方法EVOのコピーを含むforwardパラメータ
   */
  public MessageInfo execute(){
    try{

      //load
      EventAnnounceInfoEVO eventAnnounceInfoEVO =
        (EventAnnounceInfoEVO)session.getAttribute("EventAnnounceInfoEVO");
      EventAnnounceMethodInfoEVO eventAnnounceMethodInfoEVO =
        eventAnnounceInfoEVO.getEventAnnounceMethodInfoEVO();
      // This writes to the object held in the session, not a copy, so the flag persists there for
      // later requests.
      eventAnnounceMethodInfoEVO.setIsNetSendSet(true);

      int intPingNetSendClientMethod = super.getSystemInfoMVO().getPingNetSendClientMethod();

      //IPアドレスによる登録を行う場合
      if(intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP){

        //データがない場合フラグを落とす
        String ipAddress = eventAnnounceInfoEVO.getClientInfoEVO().getIP();
        if(ipAddress == null || ipAddress.length() == 0)
          eventAnnounceMethodInfoEVO.setIsNetSendSet(false);

      }
      // The two checks are independent. A method value matching neither constant leaves the flag
      // true; for example, the IP method with an IP of "" sets it false.
      if(intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME){
        //PC名による登録を行う場合
        //データがない場合フラグを落とす
        String pcName = eventAnnounceInfoEVO.getClientInfoEVO().getPCName();
        if(pcName == null || pcName.length() == 0)
          eventAnnounceMethodInfoEVO.setIsNetSendSet(false);

      }
      //forward用パラメータへセット
      request.setAttribute("EventAnnounceMethodInfoEVO", eventAnnounceMethodInfoEVO.getCopyThisVO());

    }catch (Exception ex){

      // A missing session EventAnnounceInfoEVO also ends here, via the null dereference above.
      Logger.error(this,"Object Copy Err",ex);
      msg.setURL("SYSTEM_ERR");
      return msg;

    }
    return msg;
  }



}
