package jp.co.prideza.event.maintenance.historyinfo;

import jp.co.prideza.event.BaseVO;

/**
 * <p>タイトル: HistoryInfoEditEVO</p>
 * <p>説明: 履歴編集情報保持する履歴管理ロードクラス </p>
 */
public class HistoryInfoEditEVO extends BaseVO
{
  private static final long serialVersionUID = 3258689914186053426L;

  private String m_strInputTitle;   ///< 今回保存するクリップボードの名前
  private String m_strFromDB;       ///< FtoSを行う時の作成元DB指定
  private String m_strToDB;         ///< StoFを行う時の作成先DB指定

  /** コンストラクタ */
  public HistoryInfoEditEVO()
  {
    // Registers this instance with BaseVO.
    super.setThisVO(this);
    // All fields start as empty strings rather than null. The setters store whatever they are
    // given, including null.
    this.m_strInputTitle = "";
    this.m_strFromDB = "";
    this.m_strToDB = "";
  }

  /**
   * 今回保存するクリップボードの名前をセットする
   * @param p_strTitle String 保存するクリップボードの名前
   */
  public void setInputTitle(String p_strTitle) {
    m_strInputTitle = p_strTitle;
  }

  /**
   * FtoSを行う時の作成元DB指定をセットする
   * @param p_strFromDB String ソーステーブルが入ったDB名
   */
  public void setFromDB(String p_strFromDB) {
    m_strFromDB = p_strFromDB;
  }

  /**
   * StoFを行う時の作成先DB指定をセットする
   * @param p_strToDB String ターゲットDB指定
   */
  public void setToDB(String p_strToDB) {
    m_strToDB = p_strToDB;
  }

  /**
   * 今回保存するクリップボードの名前を返す
   * @return String 保存するクリップボードの名前
   */
  public String getInputTitle() {
    return m_strInputTitle;
  }

  /**
   * FtoSを行う時の作成元DB指定を返す
   * @return String ソーステーブルが入ったDB名
   */
  public String getFromDB() {
    return m_strFromDB;
  }

  /**
   * StoFを行う時の作成先DB指定を返す
   * @return String ターゲットDB指定
   */
  public String getToDB() {
    return m_strToDB;
  }
}
