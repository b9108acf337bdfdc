/*
 * Loads the stored auto-notification settings and system info into a new EventAnnounceInfoEVO and
 * puts it in the session as "EventAnnounceInfoEVO". Both input events later read that entry.
 * getAutoSendInfo makes one getAutoSendInfo call through an AutoSendInfoManager bridge and uses
 * the first list element as an AutoSendInfoMVO. It fills the delivery part, the eight event flags
 * and the client info from the administrator IP and PC name. Any failure forwards to "ERR_TO_TOP"
 * with "MSG_013" and leaves the session untouched.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoMVO;
import jp.co.prideza.manager.system.autosendinfo.AutoSendInfoManager;

/**
 * 自動通知の参照イベントクラス
 * 主な処理は、以下の通り。
 * 1) 自動通知配信情報の取得
 * 2) イベント情報EVOへの登録
 * @see ForwardEvent
 */

public class EventAnnounceReferenceEvent extends ForwardEvent {
  /**
   * 自動通知の参照イベントクラス
   * @return イベント情報EVOを含むforwardパラメータ
   */
  public MessageInfo execute(){
    try{
      EventAnnounceInfoEVO eventAnnounceInfoEVO = getAutoSendInfo();
      // Replacing the session object discards any earlier edit state and starts a fresh
      // maintenance session.
      session.setAttribute("EventAnnounceInfoEVO",eventAnnounceInfoEVO);
    }catch (Exception ex){
      msg.setURL("ERR_TO_TOP");
      msg.addMessage("MSG_013");
      return msg;
    }
    return msg;
  }



  /**
   * 自動通知の各種情報を取得し、EVOに詰め込む
   * 主な処理は以下の通り
   * 1) 自動通知イベント情報を取得(DB)
   * 2) EVOクラスにそれぞれを詰め込む
   * @return 自動通知情報が格納されたEventAnnounceInfoEVOクラス
   * @throws Exception
   */
  private EventAnnounceInfoEVO getAutoSendInfo() throws Exception{
    EventAnnounceInfoEVO eventAnnounceInfoEVO = new EventAnnounceInfoEVO();
    try{

      super.makeBridge(AutoSendInfoManager.class);
      VOList voList = super.execMethod("getAutoSendInfo");
      super.finish();

      // Only the first element of the returned list is used.
      AutoSendInfoMVO autoSendInfoMVO = (AutoSendInfoMVO)voList.getObject(0);

      //配信用EVOに詰め込み
      EventAnnounceMethodInfoEVO announceMethodInfoEVO = new EventAnnounceMethodInfoEVO();
      announceMethodInfoEVO.setAutoSendMailFlg(autoSendInfoMVO.getAutoSendMailFlg());
      announceMethodInfoEVO.setAutoSendNetsendFlg(autoSendInfoMVO.getAutoSendNetsendFlg());
      // isNetSendSet is not set here and stays false from the field default until
      // EventAnnounceMethodInputEvent computes it.
      announceMethodInfoEVO.setIsMailSet(super.getSystemInfoMVO().getMailSetFlg());

      //通知種別EVOに詰め込み
      EventAnnounceEventInfoEVO eventAnnounceEventInfoEVO = new EventAnnounceEventInfoEVO();
      eventAnnounceEventInfoEVO.setNormalTerminateFlg(autoSendInfoMVO.getNormalTerminateFlg());
      eventAnnounceEventInfoEVO.setWarnGenerateFlg(autoSendInfoMVO.getWarnGenerateFlg());
      eventAnnounceEventInfoEVO.setFailingFlg(autoSendInfoMVO.getFailingFlg());
      eventAnnounceEventInfoEVO.setEntrySearchFlg(autoSendInfoMVO.getEntrySearchFlg());
      eventAnnounceEventInfoEVO.setDiffDataSearchFlg(autoSendInfoMVO.getDiffDataSearchFlg());
      eventAnnounceEventInfoEVO.setSiteadminApplyFlg(autoSendInfoMVO.getSiteadminApplyFlg());
      eventAnnounceEventInfoEVO.setLoginPwdFlg(autoSendInfoMVO.getLoginPwdFlg());
      eventAnnounceEventInfoEVO.setLicenseWarningFlg(autoSendInfoMVO.getLicenseWarningFlg());

      String strAdminIPAddress = super.getSystemInfoMVO().getAdminIPAddress();
      String strAdminPCName = super.getSystemInfoMVO().getAdminPCName();

      // Four empty slots let IP1–IP4 be set to null without an index error when no administrator
      // IP is configured. For example, a null address leaves IP and IP1–IP4 all null.
      String[] adminIP = new String[4];
      if(strAdminIPAddress != null && strAdminIPAddress.length() > 0){
        adminIP = IOUtil.divideIP(strAdminIPAddress);
      }
      ClientInfoEVO clientInfoEVO = new ClientInfoEVO();
      clientInfoEVO.setIP(strAdminIPAddress);
      clientInfoEVO.setIP1(adminIP[0]);
      clientInfoEVO.setIP2(adminIP[1]);
      clientInfoEVO.setIP3(adminIP[2]);
      clientInfoEVO.setIP4(adminIP[3]);
      clientInfoEVO.setPCName(strAdminPCName);

      // Parts are attached only after all are built. An exception earlier is rethrown, so no
      // half-filled object is returned.
      eventAnnounceInfoEVO.setEventAnnounceMethodInfoEVO(announceMethodInfoEVO);
      eventAnnounceInfoEVO.setEventAnnounceEventInfoEVO(eventAnnounceEventInfoEVO);
      eventAnnounceInfoEVO.setClientInfoEVO(clientInfoEVO);

    } catch(Exception ex){
      Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",getClass().getName()),ex);
      throw ex;
    }
    return eventAnnounceInfoEVO;
  }

}
