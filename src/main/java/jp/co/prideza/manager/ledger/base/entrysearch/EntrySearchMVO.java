package jp.co.prideza.manager.ledger.base.entrysearch;

import jp.co.prideza.event.BaseVO;

/**
 * 整合性チェック入口項目VOクラスです。
 *
 */
public class EntrySearchMVO extends BaseVO
{
  /**
   * Changing this value stops instances serialized under the old value from being deserialized.
   */
  private static final long serialVersionUID = 4570092400495847393L;

  //--------------------------------------------------
  // メンバ変数
  //--------------------------------------------------
  /** 入口項目番号*/
  private int entryIndex_;
  /** 入口データ項目名*/
  private String entryName_;
  /** 入口データ項目値*/
  private String appValue_;
  /** 存在チェックフラグ*/
  private boolean existCheckFlg_;
  /** 一致フラグ*/
  private boolean matchFlg_;
  /** 検索対象DB名*/
  private String searchDBName_;

  /** グループID*/
  private String groupID_;

  /** 自由入力(true)か否(false)か*/
  private boolean freeInputCheck_;
  /** 選択しているオペレータ(「=,≦,≧」)*/
  private String operatorSelect_;

  /**
   * デフォルトコンストラクタ。
   *
   * @param なし
   * @return なし
   */
  public EntrySearchMVO()
  {
    //親クラスの自身のVOClassをセットする。
    setThisVO(this);
  }

  /**
   * 初期化変数有りコンストラクタです。
   *
   * @param entryIndex int
   * @param entryName　String
   * @param appValue　String
   * @param existCheckFlg boolean
   * @param matchFlg boolean
   * @param searchDBName String
   * @param freeInputCheck boolean
   * @param operatorSelect String
   * @param groupID String
   * @return なし
   */
  public EntrySearchMVO(int entryIndex, String entryName, String appValue, boolean existCheckFlg, boolean matchFlg,
      String searchDBName, boolean freeInputCheck, String operatorSelect, String groupID)
  {
    //親クラスの自身のVOClassをセットする。
    setThisVO(this);

    // The constructor takes groupID as its last parameter, after freeInputCheck and
    // operatorSelect. Several parameters share a type (String, boolean), so a reordered call still
    // compiles and stores values in the wrong fields.
    this.entryIndex_ = entryIndex;
    this.entryName_ = entryName;
    this.appValue_ = appValue;
    this.existCheckFlg_ = existCheckFlg;
    this.matchFlg_ = matchFlg;
    this.searchDBName_ = searchDBName;
    this.groupID_ = groupID;

    // The no-argument constructor leaves both flags and freeInputCheck false, entryIndex 0, and
    // all Strings null.
    this.freeInputCheck_ = freeInputCheck;
    this.operatorSelect_ = operatorSelect;
  }

  /**
   * 自由入力のチェックをセットします。
   *
   * <p>自由入力時(true)か否(false)か</p>
   *
   * @param isFreeInputCheck boolean:自由入力か否か
   * @return なし
   */
  public void setIsFreeInputCheck(boolean isFreeInputCheck)
  {
    this.freeInputCheck_ = isFreeInputCheck;
  }

  /**
   * 自由入力フラグを取得<code>GETTER</code>します。
   *
   * @param なし
   * @return boolean：自由入力フラグ
   */
  public boolean isFreeInputCheck()
  {
    return this.freeInputCheck_;
  }

  /**
   * 「=,≦,≧」のオペレータを選択をセット<code>SETTER</code>します。
   *
   * @param operatorSelect String
   * @return なし
   */
  public void setOperatorSelect(String operatorSelect)
  {
    // The value is stored unchecked. Nothing here limits it to the three operators listed in the
    // comment above, and null is accepted.
    this.operatorSelect_ = operatorSelect;
  }

  /**
   * 「=,≦,≧」のオペレータを選択を取得します。
   *
   * @param なし
   * @return operatorSelect String
   */
  public String getOperatorSelect()
  {
    return this.operatorSelect_;
  }

  /**
   * チェック項目番号を設定します。
   *
   * @param entryIndex　int：チェック項目番号
   * @return なし
   */
  public void setEntryIndex(int entryIndex)
  {
    this.entryIndex_ = entryIndex;
  }
  /**
   * 入口データ項目名を設定します。
   *
   * @param entryName　String：入口データ項目名
   * @return なし
   */
  public void setEntryName(String entryName)
  {
    this.entryName_ = entryName;
  }
  /**
   * 入口データ項目値を設定します。
   *
   * @param appValue　String：入口データ項目値
   * @return なし
   */
  public void setAppValue(String appValue)
  {
    // Stored as given, with no trimming, validation or null check.
    this.appValue_ = appValue;
  }
  /**
   * 存在チェックフラグを設定します。
   *
   * @param existCheckFlg　boolean：存在チェックフラグ
   * @return なし
   */
  public void setExistCheckFlg(boolean existCheckFlg)
  {
    this.existCheckFlg_ = existCheckFlg;
  }

  /**
   * グループIDの設定をセット<code>SETTER</code>します。
   *
   * @param groupID String
   * @return なし
   */
  public void setGroupID(String groupID)
  {
    this.groupID_ = groupID;
  }

  /**
   * 一致フラグを設定します。
   *
   * @param matchFlg　boolean：一致フラグ
   * @return なし
   */
  public void setMatchFlg(boolean matchFlg)
  {
	this.matchFlg_ = matchFlg;
  }
  /**
   * 検索対象DBを設定します。
   *
   * @param searchDBName　String：検索対象DB名
   * @return なし
   */
  public void setSearchDBName(String searchDBName)
  {
    this.searchDBName_ = searchDBName;
  }

  /**
   * チェック項目番号を取得します。
   *
   * @param なし
   * @return entryIndex int：チェック項目番号
   */
  public int getEntryIndex()
  {
    return this.entryIndex_;
  }
  /**
   * 入口データ項目名を取得します。
   *
   * @param なし
   * @return entryName String：入口データ項目名
   */
  public String getEntryName()
  {
    return this.entryName_;
  }
  /**
   * 入口データ項目値を取得します。
   *
   * @param なし
   * @return appValue String：入口データ項目値
   */
  public String getAppValue()
  {
    return this.appValue_;
  }
  /**
   * 存在チェックフラグを取得します。
   *
   * @param なし
   * @return existCheckFlg boolean：存在チェックフラグ
   */
  public boolean getExistCheckFlg()
  {
    return this.existCheckFlg_;
  }
  /**
   * 一致フラグを取得します。
   *
   * @param なし
   * @return matchFlg boolean：一致フラグ
   */
  public boolean getMatchFlg()
  {
    return this.matchFlg_;
  }
  /**
   * 検索対象DB取得します。
   *
   * @param なし
   * @return searchDBName String：検索対象DB
   */
  public String getSearchDBName()
  {
    return this.searchDBName_;
  }

  /**
   * グループIDの取得を<code>GETTER</code>します。
   * @param なし
   * @return groupID String
   */
  public String getGroupID()
  {
    return this.groupID_;
  }
}
