/*
 * Groups the three parts of the auto-notification maintenance state: delivery method, event types
 * and client info. EventAnnounceReferenceEvent builds one and stores it in the session. The input
 * events then read its parts from there. The constructor creates an empty instance of each part,
 * so a fresh object never returns null from its getters. The setters replace a part outright and
 * accept null, after which callers such as the input events would fail on dereference.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ClientInfoEVO;

/**
 * 自動通知メンテナンスにおける，配信情報,自動通知イベント情報,クライアント情報が保持されるVOクラス．
 * @see BaseVO
 *
 */
public class EventAnnounceInfoEVO extends BaseVO {

  /**
   * シリアルバージョンID
   */
  private static final long serialVersionUID = -2721621259022394922L;

  /**
   * 配信情報EVO
   */
  private EventAnnounceMethodInfoEVO m_eventAnnounceMethodInfoEVO;

  /**
   * 自動通知種別情報EVO
   */
  private EventAnnounceEventInfoEVO m_eventAnnounceEventInfoEVO;

  /**
   * クライアント情報EVO
   */
  private ClientInfoEVO m_clientInfoEVO;
  /**
   * インスタンス作成
   */
  public EventAnnounceInfoEVO() {
    setThisVO(this);
    m_eventAnnounceMethodInfoEVO = new EventAnnounceMethodInfoEVO();
    m_eventAnnounceEventInfoEVO = new EventAnnounceEventInfoEVO();
    m_clientInfoEVO = new ClientInfoEVO();
  }

  /**
   * 配信情報EVOをセットします
   * @param p_eventAnnounceMethodInfoEVO 配信情報EVO
   */
  public void setEventAnnounceMethodInfoEVO(EventAnnounceMethodInfoEVO p_eventAnnounceMethodInfoEVO) {
    this.m_eventAnnounceMethodInfoEVO = p_eventAnnounceMethodInfoEVO;
  }

  /**
   * 配信情報EVOを返します。
   * @return 配信情報EVO
   */
  public EventAnnounceMethodInfoEVO getEventAnnounceMethodInfoEVO() {
    return m_eventAnnounceMethodInfoEVO;
  }

  /**
   * 自動通知イベント情報EVOをセットします。
   * @param p_eventAnnounceEventInfoEVO 自動通知イベント情報EVO
   */
  public void setEventAnnounceEventInfoEVO(EventAnnounceEventInfoEVO p_eventAnnounceEventInfoEVO) {
    // EventAnnounceEventInputEvent reads this part through getCopyThisVO. Replacing it here
    // therefore changes what the event-type edit starts from.
    this.m_eventAnnounceEventInfoEVO = p_eventAnnounceEventInfoEVO;
  }

  /**
   * 自動通知イベント情報EVOを返します。
   * @return 自動通知イベント情報EVO
   */
  public EventAnnounceEventInfoEVO getEventAnnounceEventInfoEVO() {
    return m_eventAnnounceEventInfoEVO;
  }

  /**
   * クライアント情報EVOをセットします
   * @param p_clientInfoEVO クライアント情報EVO
   */
  public void setClientInfoEVO(ClientInfoEVO p_clientInfoEVO) {
    this.m_clientInfoEVO = p_clientInfoEVO;
  }

  /**
   * クライアント情報EVOを返します。
   * @return クライアント情報EVO
   */
  public ClientInfoEVO getClientInfoEVO() {
    return m_clientInfoEVO;
  }

}
