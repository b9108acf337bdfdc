package jp.co.prideza.manager.ledger.base.diffdatasearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.prideza.event.BaseVO;

/**
 * 差分データ検索結果MVOクラスです。
 *
 * <p>差分サーチ状態管理テーブルのリストと、
 * 台帳ごとの差分データ結果を扱います。</p>
 */
public class GetResultDiffDataSearchMVO extends BaseVO
{
//--------------------------------------------------
// フィールド変数
//--------------------------------------------------
  private static final long serialVersionUID = 3246739689461218653L;
  /** 差分サーチ状態管理テーブル行*/
  private List<ForDBDiffDataSearchMVO> listForDBDiffDataSearchMVO_;

  /**
   * 差分サーチ状態管理テーブル表示row内情報(基本自由項目等)が入ります。
   *
   * <p>Key    ： 台帳ID</p>
   * <p>Value  ： 差分データ結果</p>
   * <p>差分データ結果  ： Key   ： カタログのアイテムID</p>
   * <p> Value ： 差分の状態</p>
   */
  private Map<String, HashMap<String, ResultDiffDataSearchMVO>> resultDiffDataSearch_;

  /**
   * デフォルトコンストラクタ。
   * @param なし
   * @return なし
   */
  public GetResultDiffDataSearchMVO()
  {
    //親クラス側の「自身の」ＶＯを設定します。
    super.setThisVO(this);
  }

  /**
   * コンストラクタ。
   *
   * @param listForDBDiffDataSearchMVO List : 差分サーチ状態管理テーブル
   * @param resultDiffDataSearch Map : 差分データ調べました情報
   *
   * @return なし
   */
  public GetResultDiffDataSearchMVO(List<ForDBDiffDataSearchMVO> listForDBDiffDataSearchMVO,
      Map<String, HashMap<String, ResultDiffDataSearchMVO>> resultDiffDataSearch)
  {
    //親クラス側の「自身の」ＶＯを設定します。
    super.setThisVO(this);

    // The list and the map are stored as given, without copying. Later changes made through the
    // caller's references show up here. Null is accepted, and the no-argument constructor leaves
    // both fields null.
    this.listForDBDiffDataSearchMVO_ = listForDBDiffDataSearchMVO;
    this.resultDiffDataSearch_ = resultDiffDataSearch;
  }

  /**
   * 差分サーチ状態管理テーブルのリストを取得します。
   *
   * @param なし
   * @return ForDBDiffDataSearchMVO List：差分サーチ状態管理テーブルのリスト
   */
  public List<ForDBDiffDataSearchMVO> getListForDBDiffDataSearchMVO()
  {
    // Returns the live list. Adding or removing rows through it changes this object.
    return this.listForDBDiffDataSearchMVO_;
  }

  /**
   * 差分サーチ状態管理テーブルのリストを設定します。
   *
   * @param listForDBDiffDataSearchMVO List：差分サーチ状態管理テーブルのリスト
   * @return なし
   */
  public void setListForDBDiffDataSearchMVO(List<ForDBDiffDataSearchMVO> listForDBDiffDataSearchMVO)
  {
    this.listForDBDiffDataSearchMVO_ = listForDBDiffDataSearchMVO;
  }

  /**
   * 差分データ調べました情報を取得します。
   *
   *<p>Key    ： 台帳ID</p>
   * <p>Value  ： 差分データ結果</p>
   * <p>差分データ結果  ： Key   ： カタログのアイテムID</p>
   * <p> Value ： 差分の状態</p>
   *
   * @param なし
   * @return Map  差分データ調べました情報
   */
  public Map<String, HashMap<String, ResultDiffDataSearchMVO>> getResultDiffDataSearch()
  {
    // Returns the live outer map. Each inner map is typed as HashMap, so iterating over item IDs
    // gives no guaranteed order.
    return this.resultDiffDataSearch_;
  }

  /**
   * 差分データ調べました情報を設定します。
   *
   * <p>Key    ： 台帳ID</p>
   * <p>Value  ： 差分データ結果</p>
   * <p>差分データ結果  ： Key   ： カタログのアイテムID</p>
   * <p> Value ： 差分の状態</p>
   *
   * @param resultDiffDataSearch_ Map<String, HashMap<String, ResultDiffDataSearchMVO>>  差分データ調べました情報
   * @return なし
   */
  public void setResultDiffDataSearch(Map<String, HashMap<String, ResultDiffDataSearchMVO>> resultDiffDataSearch_)
  {
    // Replaces the reference without copying. Passing null clears the result.
    this.resultDiffDataSearch_ = resultDiffDataSearch_;
  }
}
