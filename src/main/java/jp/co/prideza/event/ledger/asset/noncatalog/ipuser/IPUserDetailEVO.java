package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.BaseVO;

/**
 * <p>タイトル: IPUserDetailEVO クラス</p>
 * <p>説明: IPユーザ情報 EJB層とEvent層でデータのやり取りに使用する</p>
 */
public class IPUserDetailEVO extends BaseVO {

  /**
   * This object is kept in the HTTP session, so keep this value fixed while the serialized form
   * stays compatible.
   */
  private static final long serialVersionUID = 3257571706699985462L;

  ///////////////////
  // member values //
  ///////////////////
  /** ID */
  private String m_strID;
  /** IPアドレス */
  private String m_strIP;
  /** IPユーザ名 */
  private String m_strIPUserName;
  /** 割り振り済みのIPアドレス */
  private String m_strInvIP;
  /** 払い出しキー */
  private String m_strManagerKey;
  /** IPアドレスの1つ目 */
  private String m_strInputIP1;
  /** IPアドレスの2つ目 */
  private String m_strInputIP2;
  /** IPアドレスの3つ目 */
  private String m_strInputIP3;
  /** IPアドレスの4つ目 */
  private String m_strInputIP4;

  /**
   * コンストラクタ
   */
  public IPUserDetailEVO() {
    super.setThisVO(this);
    // Every field starts as an empty string rather than null, so a fresh object from the input
    // event gives length 0 from every getter.
    m_strID = "";
    m_strIPUserName = "";
    m_strIP = "";
    m_strInvIP = "";
    m_strManagerKey = "";
    m_strInputIP1 = "";
    m_strInputIP2 = "";
    m_strInputIP3 = "";
    m_strInputIP4 = "";
  }


  /**
   * ID(重複のない一意の文字列) をセットします
   *
   * @param p_strID String
   */
  public void setID(String p_strID) {
    // This is the value the delete event sends to deleteIPUser.
    m_strID = p_strID;
  }

  /**
   * ID(重複のない一意の文字列)  を返します
   *
   * @return String
   */
  public String getID() {
    return m_strID;
  }

  /**
   * IPアドレス をセットします
   *
   * @param p_strIP String
   */
  public void setIP(String p_strIP) {
    // Holds the address joined by IOUtil.combineIP during confirmation. The four input parts below
    // keep the raw entries.
    m_strIP = p_strIP;
  }

  /**
   * IPアドレス を返します
   *
   * @return String
   */
  public String getIP() {
    return m_strIP;
  }
  /**
   * IPユーザ名 をセットします
   *
   * @param p_strIPUserName String
   */
  public void setIPUserName(String p_strIPUserName) {
    // Stored as typed. Its byte length is checked only in the confirm event.
    m_strIPUserName = p_strIPUserName;
  }

  /**
   * IPユーザ名 を返します
   *
   * @return String
   */
  public String getIPUserName() {
    return m_strIPUserName;
  }

  /**
   * 割り振り済みのIPアドレス をセットします
   *
   * @param p_strInvIP String
   */
  public void setInvIP(String p_strInvIP) {
    m_strInvIP = p_strInvIP;
  }

  /**
   * 割り振り済みのIPアドレス を返します
   *
   * @return String
   */
  public String getInvIP() {
    return m_strInvIP;
  }
  /**
   * 払い出しキー をセットします
   *
   * @param p_strManagerKey String
   */
  public void setManagerKey(String p_strManagerKey) {
    m_strManagerKey = p_strManagerKey;
  }

  /**
   * 払い出しキー を返します
   *
   * @return String
   */
  public String getManagerKey() {
    return m_strManagerKey;
  }

  /**
   * IPアドレスの1つ目 をセットします
   *
   * @param p_strInputIP1 String
   */
  public void setInputIP1(String p_strInputIP1) {
    // Setters store null as given, so the empty defaults hold only until the first set.
    m_strInputIP1 = p_strInputIP1;
  }

  /**
   * IPアドレスの1つ目 を返します
   *
   * @return String
   */
  public String getInputIP1() {
    return m_strInputIP1;
  }

  /**
   * IPアドレスの2つめ をセットします
   *
   * @param p_strInputIP2 String
   */
  public void setInputIP2(String p_strInputIP2) {
    m_strInputIP2 = p_strInputIP2;
  }

  /**
   * IPアドレスの2つめ を返します
   *
   * @return String
   */
  public String getInputIP2() {
    return m_strInputIP2;
  }

  /**
   * IPアドレスの3つめ をセットします
   *
   * @param p_strInputIP3 String
   */
  public void setInputIP3(String p_strInputIP3) {
    m_strInputIP3 = p_strInputIP3;
  }

  /**
   * IPアドレスの3つめ を返します
   *
   * @return String
   */
  public String getInputIP3() {
    return m_strInputIP3;
  }

  /**
   * IPアドレスの4つめ をセットします
   *
   * @param p_strInputIP4 String
   */
  public void setInputIP4(String p_strInputIP4) {
    m_strInputIP4 = p_strInputIP4;
  }

  /**
   * IPアドレスの4つめ を返します
   *
   * @return String
   */
  public String getInputIP4() {
    return m_strInputIP4;
  }

}
