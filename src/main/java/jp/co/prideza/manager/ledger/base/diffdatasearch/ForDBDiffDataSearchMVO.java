package jp.co.prideza.manager.ledger.base.diffdatasearch;

import jp.co.prideza.event.BaseVO;

/**
 * 分析対象台帳管理VOクラスです。
 */
public class ForDBDiffDataSearchMVO extends BaseVO
{
//--------------------------------------------------
// フィールド変数
//--------------------------------------------------
  private static final long serialVersionUID = 5467952243606041108L;

  //--------------------------------------------------
  // メンバ変数
  //--------------------------------------------------
  private int diffSearchIndex_;
  /**
   * The no-argument constructor leaves every String field null and every int field 0 until a
   * setter runs.
   */
  private String ledgerID_;
  private int dbType_;
  private int updateIndex_;
  private String classificationName_;
  private String ledgerKindName_;
  private String ledgerDispName_;
  /**
   * This field is read and written through getLedgerDetailId and setLedgerDetailId, even though
   * its name does not match the other fields.
   */
  private String m_strLedgerDetailId; // 台帳詳細ID

  /**
   * デフォルトコンストラクタ。
   *
   * @param   なし
   * @return  なし
   * @exception   なし
   */
  public ForDBDiffDataSearchMVO()
  {
    //親クラス側の「自身の」ＶＯを設定します。
    setThisVO(this);
  }

  /**
   * コンストラクタ。
   *
   * @param int diffSearchIndex
   * @param String ledgerID
   * @param int dbType
   * @param int updateIndex
   * @param String classificationName
   * @param String ledgerKindName
   * @param String ledgerDetailID
   * @param String ledgerDispName
   * @return  なし
   * @exception   なし
   */
  public ForDBDiffDataSearchMVO(int diffSearchIndex, String ledgerID,
      int dbType, int updateIndex, String classificationName, String ledgerKindName,
      String ledgerDetailID, String ledgerDispName)
  {
    //親クラス側の「自身の」ＶＯを設定します。
    setThisVO(this);

    // All eight fields are set here, and the String parameters are assigned by position. The
    // constructor takes ledgerDetailID before ledgerDispName, which is not the order the fields
    // are declared in.
    this.diffSearchIndex_ = diffSearchIndex;
    this.ledgerID_ = ledgerID;
    this.dbType_ = dbType;
    this.updateIndex_ = updateIndex;
    // classificationName, ledgerKindName, ledgerDetailID and ledgerDispName are all Strings. A
    // call that swaps any two of them still compiles and puts values in the wrong fields, so
    // callers must follow the parameter order exactly.
    this.classificationName_ = classificationName;
    this.ledgerKindName_ = ledgerKindName;
    // The seventh argument goes to the ledger detail ID and the eighth to the display name, not
    // the other way round.
    this.m_strLedgerDetailId = ledgerDetailID;
    this.ledgerDispName_ = ledgerDispName;
  }

  /**
  -- 引数：String ledgerDetailId
  -- 戻値：なし
  -- 説明：台帳詳細IDの設定をします。
  */
 public void setLedgerDetailId(String ledgerDetailId)
 {
   this.m_strLedgerDetailId = ledgerDetailId;
 }

 /**
  -- 引数：なし
  -- 戻値：String 台帳詳細ID
  -- 説明：台帳詳細IDを取得します。
  */
 public String getLedgerDetailId()
 {
   return this.m_strLedgerDetailId;
 }


  //--------------------------------------------------
  // 検索対象DBを指定フィールド変数のゲッター/セッター
  //--------------------------------------------------

  //--------------------------------------------------
  //
  //  メソッド名 ：getDbType()
  //  機能    ：メンバ変数の<code>DbType</code>の情報を
  //          <code>int</code>で取得します。
  //  引数    ：なし
  //  戻り値   ：<code>DbType</code>(int)
  //
  //--------------------------------------------------

  public int getDbType()
  {
    return this.dbType_;
  }

  //--------------------------------------------------
  //
  //  メソッド名 ：setDbType()
  //  機能    ：メンバ変数の<code>DbType</code>に
  //          <code>int型</code>の値を設定します。
  //  引数    ：<code>DbType</code>(int)
  //  戻り値   ：なし
  //
  //--------------------------------------------------

  public void setDbType(int dbType)
  {
    this.dbType_ = dbType;
  }

  //--------------------------------------------------
  // 台帳IDフィールド変数のゲッター/セッター
  //--------------------------------------------------
  public String getLedgerID()
  {
    return this.ledgerID_;
  }

  public void setLedgerID(String ledgerID)
  {
    this.ledgerID_ = ledgerID;
  }
  /**
   * メンバ変数の<code>updateIndex_</code>の情報を<code>int</code>型で取得します。
   *
   * <p>例：updateIndex_は7</p>
   * @param なし
   * @return　updateIndex_ int型
   */
  public int getUpdateIndex()
  {
    return this.updateIndex_;
  }
  /**
   * メンバ変数の<code>updateIndex_</code>にsetUpdateIndex(int updateIndex)の
   * <B>int型の引数</B>をセットします。
   *
   * <p>例：updateIndex_に7をセット</p>
   * @param int updateIndex
   * @return なし
   */
  public void setUpdateIndex(int updateIndex)
  {
    this.updateIndex_ = updateIndex;
  }

  public String getClassificationName()
  {
    return this.classificationName_;
  }

  public void setClassificationName(String classificationName)
  {
    this.classificationName_ = classificationName;
  }

  public String getLedgerKindName()
  {
    return this.ledgerKindName_;
  }

  public void setLedgerKindName(String ledgerKindName)
  {
    this.ledgerKindName_ = ledgerKindName;
  }

  //--------------------------------------------------
  //
  //  メソッド名 ：getDiffSearchIndex()
  //  機能    ：メンバ変数の<code>diffSearchIndex_</code>の情報を
  //          <code>int</code>で取得します。
  //  引数    ：なし
  //  戻り値   ：<code>diffSearchIndex_</code>(int)
  //
  //--------------------------------------------------

  public int getDiffSearchIndex()
  {
    return this.diffSearchIndex_;
  }

  //--------------------------------------------------
  //
  //  メソッド名 ：setDiffSearchIndex()
  //  機能    ：メンバ変数の<code>diffSearchIndex_</code>に
  //          <code>int型</code>の値を設定します。
  //  引数    ：<code>diffSearchIndex_</code>(int)
  //  戻り値   ：なし
  //
  //--------------------------------------------------
  public void setDiffSearchIndex(int diffSearchIndex)
  {
    this.diffSearchIndex_ = diffSearchIndex;
  }

  /**
  * 台帳表示名を取得します。
  * @param なし
  * @return String 台帳表示名
  */
 public String getLedgerDispName()
 {
   return this.ledgerDispName_;
 }

 /**
  * 台帳表示名をセットします。
  * @param ledgerDispName String
  * @return なし
  */
 public void setLedgerDispName(String ledgerDispName)
 {
   this.ledgerDispName_ = ledgerDispName;
 }

}
