package jp.co.prideza.manager.ledger.base.diffdatasearch;

import jp.co.prideza.event.BaseVO;

/**
 * 差分データ検索結果MVOクラスです。
 *
 * <p>差分データ検索の結果RecordItemForDBテーブルにDBType、
 * updateIndexが同じのレコードが複数存在する時の
 * 1レコード目のDBTypeの値と2レコード目のDBTypeの値を扱います。</p>
 */
public class ResultDiffDataSearchMVO extends BaseVO
{
//  --------------------------------------------------
// フィールド変数
//--------------------------------------------------
  private static final long serialVersionUID = 436091431393113365L;
  /** アイテムID*/
  private String managerKey_;
  /** 差分1*/
  private String dbValue1_;
  /** 差分2*/
  private String dbValue2_;

  /**
   * デフォルトコンストラクタ。
   *
   * @param   なし
   * @return  なし
   */
  public ResultDiffDataSearchMVO()
  {
    //親クラス側の「自身の」ＶＯを設定します。
    setThisVO(this);
  }

  /**
   * コンストラクタ。
   *
   * @param managerKey String：マネージャーキー
   * @param dbValue1 String：差分データ1
   * @param dbValue2 String：差分データ2
   * @return なし
   */
  public ResultDiffDataSearchMVO(String managerKey, String dbValue1, String dbValue2)
  {
    //親クラス側の「自身の」ＶＯを設定します。
    setThisVO(this);

    // All three parameters are Strings, so swapped arguments still compile. The second argument is
    // stored as dbValue1 and the third as dbValue2.
    this.managerKey_ = managerKey;
    // Per the class description, dbValue1 holds the first record's value and dbValue2 the second
    // record's. Callers reading them depend on that order.
    this.dbValue1_ = dbValue1;
    this.dbValue2_ = dbValue2;
  }
  /**
   * マネージャーキーを設定します。
   *
   * @param managerKey String：マネージャーキー
   * @return なし
   */
  public void setManagerKey(String managerKey)
  {
  	this.managerKey_ = managerKey;
  }

  /**
   * DB値1を設定します。
   *
   * @param dbValue1 String：DB値1
   * @return なし
   */
  public void setDBValue1(String dbValue1)
  {
  	this.dbValue1_ = dbValue1;
  }
  /**
   * DB値2を設定します。
   *
   * @param dbValue2 String：DB値2
   * @return なし
   */
  public void setDBValue2(String dbValue2)
  {
  	this.dbValue2_ = dbValue2;
  }

  /**
   * マネージャーキー取得します。
   *
   * @param なし
   * @return String：マネージャーキー
   */
  public String getManagerKey()
  {
    return this.managerKey_;
  }
  /**
   * DB値1を取得します。
   *
   * @param なし
   * @return String：DB値1
   */
  public String getDBValue1()
  {
    return this.dbValue1_;
  }
  /**
   * DB値2を取得します。
   *
   * @param なし
   * @return String：DB値2
   */
  public String getDBValue2()
  {
    return this.dbValue2_;
  }

}
