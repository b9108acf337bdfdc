package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.event.BaseVO;

/**
 * 自動通知メンテナンスにおける, 配信情報(メール通知・アペンドフラグ、NET SEND・アペンドフラグ,がセットされているかのフラグ)
 * を保持させるVOクラス
 * @see BaseVO
 *
 */
public class EventAnnounceMethodInfoEVO extends BaseVO {


  /**
   * シリアルバージョンID
   */
  private static final long serialVersionUID = -2721621259022394922L;

  /**
   * メール通知・アペンドフラグ
   */
  private boolean autoSendMailFlg_;
  /**
   * NET・SEND通知・アペンドフラグ
   */
  private boolean autoSendNetsendFlg_;
  /**
   * メール通知・セットフラグ
   */
  private boolean m_isMailSet;
  /**
   * NET・SEND通知・セットフラグ
   */
  private boolean m_isNetSendSet;

  /**
   * インスタンス作成
   */
  public EventAnnounceMethodInfoEVO() {
    setThisVO(this);
    // m_isNetSendSet is not assigned here and keeps Java's default of false.
    // EventAnnounceMethodInputEvent sets it on each request.
    m_isMailSet = false;
    autoSendMailFlg_ = false;
    autoSendNetsendFlg_ = false;
  }

  /**
   * メール通知・アペンドフラグをセットします．
   * @param autoSendMailFlg メール通知・アペンドフラグ
   */
  public void setAutoSendMailFlg(boolean autoSendMailFlg) {
    // The append flags are the stored choice of delivery. EventAnnounceMethodSubmitEvent writes
    // them from the autoSend parameter, independently of the set flags.
    this.autoSendMailFlg_ = autoSendMailFlg;
  }

  /**
   * メール通知・アペンドフラグを返します．
   * @return メール通知・アペンドフラグ
   */
  public boolean getAutoSendMailFlg() {
    return autoSendMailFlg_;
  }

  /**
   * NET SEND通知フラグをセットします
   * @param autoSendNetsendFlg NET SEND通知フラグ
   */
  public void setAutoSendNetsendFlg(boolean autoSendNetsendFlg) {
    this.autoSendNetsendFlg_ = autoSendNetsendFlg;
  }

  /**
   * NET SEND通知フラグを返します
   * @return NET SEND通知フラグ
   */
  public boolean getAutoSendNetsendFlg() {
    return autoSendNetsendFlg_;
  }

  /**
   * メール通知セットフラグを設定します
   * @param isMailSet メール通知セットフラグ
   */
  public void setIsMailSet(boolean isMailSet) {
    // The mail set flag comes from the system settings, not from the auto-send record, so it can
    // differ from the append flag.
    this.m_isMailSet = isMailSet;
  }

  /**
   * メール通知セットフラグを返します
   * @return メール通知セットフラグ
   */
  public boolean isMailSet() {
    return m_isMailSet;
  }

  /**
   * NET SEND通知セットフラグを設定します
   * @param isNetSendSet NET SEND通知セットフラグ
   */
  public void setIsNetSendSet(boolean isNetSendSet) {
    this.m_isNetSendSet = isNetSendSet;
  }

  /**
   * NET SEND通知セットフラグを返します
   * @return NET SEND通知セットフラグ
   */
  public boolean isNetSendSet() {
    return m_isNetSendSet;
  }

}
