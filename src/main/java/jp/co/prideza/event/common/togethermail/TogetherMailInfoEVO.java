/*
 * Session value object for one group mail. It holds the target count, the number of targets that
 * have a mail address, an ordered map from target keys to mail addresses, and the
 * MailMessageInfoEVO with the message text and its addresses. TogetherMailInputEvent fills the
 * map, the real count and the message. The recipient edit and reload events change the message
 * held here.
 */
package jp.co.prideza.event.common.togethermail;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.MailMessageInfoEVO;

/**
 * <p>タイトル : グループメール送信の基本情報を持つVO</p>
 * <p>説明 : </p>
 */
public class TogetherMailInfoEVO extends BaseVO {

  /** シリアルバージョン */
  private static final long serialVersionUID = 3258125873344622643L;

  /**
   * Starts at 0 and changes only through setTargetCount.
   */
  private int m_intTargetCount;

  /**
   * The number of non-empty addresses in m_shmAddress, as set by TogetherMailInputEvent; starts at
   * 0.
   */
  private int m_intRealCount;

  /**
   * The keys are the target keys. After TogetherMailInputEvent, each value is the mail address
   * found for its key, or null when none was found.
   */
  private SequencedHashMap<String, String> m_shmAddress;

  private MailMessageInfoEVO m_mailMessageInfoEVO;

  /**
   * 初期化
   */
  public TogetherMailInfoEVO() {
    super.setThisVO(this);
    m_intTargetCount = 0;
    m_intRealCount = 0;
    m_shmAddress = new SequencedHashMap<String, String>();
    m_mailMessageInfoEVO = new MailMessageInfoEVO();
  }

  /**
   * 対象コンピュータ台数をセットする
   *
   * @param p_intTargetCount 対象コンピュータ台数
   */
  public void setTargetCount(int p_intTargetCount) {
    m_intTargetCount = p_intTargetCount;
  }

  /**
   * 対象コンピュータ台数を返す
   *
   * @return 対象コンピュータ台数
   */
  public int getTargetCount() {
    return m_intTargetCount;
  }

  /**
   * 実際の台数をセットする
   *
   * @param p_intRealCount 実際の台数
   */
  public void setRealCount(int p_intRealCount) {
    m_intRealCount = p_intRealCount;
  }

  /**
   * 実際に対象となる台数を返す（Emailがないもの排除）
   *
   * @return 対象台数
   */
  public int getRealCount() {
    return m_intRealCount;
  }

  /**
   * アドレス一覧をセットする
   *
   * @param p_shmAddress アドレス一覧
   */
  public void setAddressMap(SequencedHashMap<String, String> p_shmAddress) {
    m_shmAddress = p_shmAddress;
  }

  /**
   * アドレス一覧を返す
   *
   * @return アドレス一覧
   */
  public SequencedHashMap<String, String> getAddressMap() {
    return m_shmAddress;
  }

  /**
   * メール本文を格納しているMailMessageInfoEVOをセットする
   *
   * @param p_mailMessageInfoEVO MailMessageInfoEVO
   */
  public void setMailMessageInfoEVO(MailMessageInfoEVO p_mailMessageInfoEVO) {
    m_mailMessageInfoEVO = p_mailMessageInfoEVO;
  }

  /**
   * メール本文を格納しているMailMessageInfoEVOを返す
   *
   * @return MailMessageInfoEVO
   */
  public MailMessageInfoEVO getMailMessageInfoEVO() {
    return m_mailMessageInfoEVO;
  }

}
