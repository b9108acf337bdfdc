package jp.co.prideza.manager.catalogload;

import jp.co.prideza.event.BaseVO;

/**
 * <pre>
 * ファイル名：ControllWarningMsgMVO.java
 *
 * 台帳読込時の警告件数を保持するVOです。
 * </pre>
 */
public class ControllWarningMsgMVO extends BaseVO {
  /**
   * <pre>
   * シリアルバージョンUID
   * </pre>
   */
  private static final long serialVersionUID = 1523261351475848938L;

  /**
   * <pre>
   * すでにその台帳が作られている件数
   * </pre>
   */
  private int m_nAlearyExistedNodeCount;

  /**
   * <pre>
   * 台帳の種別の階層名が超過した件数
   * </pre>
   */
  private int m_nOverInventoryNameLengtCount;

  /**
   * <pre>
   * 台帳の種別の値が超過した件数
   * </pre>
   */
  private int m_nOverValueLengthCount;

  /**
   * <pre>
   * エントリが見つからなかった件数
   * </pre>
   */
  private int m_nNotFoundIniFileCount;

  /**
   * <pre>
   * 共有インスタンス
   * </pre>
   */
  private static ControllWarningMsgMVO controllWarningMsg = null;

  /**
   * <pre>コンストラクタ</pre>
   */
  private ControllWarningMsgMVO() {
    // Private, so instances come only from getInstance.
    super.setThisVO(this);
  }

  /**
   * <pre>
   * インスタンスを取得します。
   * 初回呼び出し時に生成して初期化します。
   * </pre>
   *
   * @return
   */
  public static ControllWarningMsgMVO getInstance() {
    // The instance is created and zeroed only on the first call. Later calls return the same
    // object with whatever counts it holds, so call init() to start a new load from zero.
    if ( controllWarningMsg == null ) {
      controllWarningMsg = new ControllWarningMsgMVO();
      controllWarningMsg.init();
    }

    return controllWarningMsg;
  }

  /**
   * <pre>
   * 各値の初期化を実行します。
   * </pre>
   */
  public void init() {
    // Resets all four counters. The instance is shared, so this clears the counts seen by every
    // holder of it.
    m_nAlearyExistedNodeCount = 0;
    m_nOverInventoryNameLengtCount = 0;
    m_nOverValueLengthCount = 0;
    m_nNotFoundIniFileCount = 0;
  }

  /**
   * <pre>
   * m_nAlearyExistedNodeCountを戻します。
   * </pre>
   *
   * @return すでにある、或いは登録済み台帳の件数
   */
  public int getAlearyExistedNodeCount() {
    return m_nAlearyExistedNodeCount;
  }

  /**
   * <pre>
   * m_nAlearyExistedNodeCountを代入します。
   * </pre>
   *
   * @param nAlearyExistedNodeCount 
   * すでにある、或いは登録済み台帳の件数
   */
  public void setAlearyExistedNodeCount(int nAlearyExistedNodeCount) {
    // Setters overwrite a count. The add methods below increase it by one instead.
    this.m_nAlearyExistedNodeCount = nAlearyExistedNodeCount;
  }

  /**
   * <pre>
   * m_nNotFoundIniFileCountを戻します。
   * </pre>
   *
   * @return m_nNotFoundIniFileCount
   * 該当エントリが見つからなかった件数
   */
  public int getNotFoundIniFileCount() {
    return m_nNotFoundIniFileCount;
  }

  /**
   * <pre>
   * m_nNotFoundIniFileCountを代入します。
   * </pre>
   *
   * @param nNoNotFoundIniFileCount
   *          エントリが見つからなかった件数
   */
  public void setNotFoundIniFileCount(int nNoNotFoundIniFileCount) {
    this.m_nNotFoundIniFileCount = nNoNotFoundIniFileCount;
  }

  /**
   * <pre>
   * m_nOverInventoryNameLengtCountを戻します。
   * </pre>
   *
   * @return m_nOverInventoryNameLengtCount 
   * 台帳の種別の名前が超過した件数
   */
  public int getOverInventoryNameLengtCount() {
    return m_nOverInventoryNameLengtCount;
  }

  /**
   * <pre>
   * m_nOverInventoryNameLengtCountを代入します。
   * </pre>
   *
   * @param nOverInventoryNameLengtCount 
   * 台帳の種別の名前が超過した件数
   */
  public void setOverInventoryNameLengtCount(int nOverInventoryNameLengtCount) {
    this.m_nOverInventoryNameLengtCount = nOverInventoryNameLengtCount;
  }

  /**
   * <pre>
   * m_nOverValueLengthCountを戻します。
   * </pre>
   *
   * @return m_nOverValueLengthCount 
   * 台帳の種別の値が超過した件数
   */
  public int getOverValueLengthCount() {
    return m_nOverValueLengthCount;
  }

  /**
   * <pre>
   * m_nOverValueLengthCountを代入します。
   * </pre>
   *
   * @param nOverValueLengthCount 
   * 台帳の種別の値が超過した件数
   */
  public void setOverValueLengthCount(int nOverValueLengthCount) {
    this.m_nOverValueLengthCount = nOverValueLengthCount;
  }

  /**
   * <pre>
   * すでにある、或いは登録済み台帳の件数
   * を加算します。
   * </pre>
   */
  public void addAlearyExistedNodeCount() {
    // Each add method increments its counter by exactly one. For example, three duplicate nodes
    // give getAlearyExistedNodeCount() a value of 3 after init().
    m_nAlearyExistedNodeCount++;
  }

  /**
   * <pre>
   * エントリが存在しない件数
   * を加算します。
   * </pre>
   */
  public void addNotFoundIniFileCount() {
    m_nNotFoundIniFileCount++;
  }

  /**
   * <pre>
   * 台帳の種別の名前が超過した件数
   * を加算します。
   * </pre>
   */
  public void addOverInventoryNameLengtCount() {
    m_nOverInventoryNameLengtCount++;
  }

  /**
   * <pre>
   * 台帳の種別の値が超過した件数
   * を加算します。
   * </pre>
   */
  public void addOverValueLengthCount() {
    m_nOverValueLengthCount++;
  }
}
