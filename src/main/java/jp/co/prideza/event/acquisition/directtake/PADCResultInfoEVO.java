/*
 * Holds the outcome of a PADC run for the screen: a submit result, an insert count, an insert
 * execution time and a map of error lists keyed by string. The constructor gives every field a
 * non-null or zero value, and each setter simply replaces the stored reference or value.
 */
package jp.co.prideza.event.acquisition.directtake;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.SubmitResultEVO;

/**
 * PADCを実行した結果を画面に返す時用のVO。
 * 
 */
public class PADCResultInfoEVO extends BaseVO {

  /**
   * Fixed serialization id; changing it breaks reading instances serialized with the old value.
   */
  private static final long serialVersionUID = 4774014904501351341L;

  /** イベントのインプットチェック結果を管理 */
  private SubmitResultEVO m_submitResultEVO = null;
  /** insert件数 */
  private int m_intInsertCount = 0;
  /** insert実行時間 */
  private int m_intInsertExecTime = 0;
  /** エラー情報連想配列 */
  private SequencedHashMap<String, ArrayList<String>>
    m_shmErrInfoMap = null;

  /**
   * コンストラクタ。
   *
   */
  public PADCResultInfoEVO() {
    // The object registers itself with BaseVO before its fields are set.
    super.setThisVO(this);
    m_submitResultEVO = new SubmitResultEVO();
    m_intInsertCount = 0;
    m_intInsertExecTime = 0;
    // The error map starts empty rather than null, so callers can iterate it without a null check.
    m_shmErrInfoMap = new SequencedHashMap<String, ArrayList<String>>();
  }

  /**
   * イベントのインプットチェック結果を管理の設定。
   *
   * @param p_submitResultEVO SubmitResultEVO イベントのインプットチェック結果を管理
   */
  public void setSubmitResultEVO(SubmitResultEVO p_submitResultEVO) {
    m_submitResultEVO = p_submitResultEVO;
  }

  /**
   * イベントのインプットチェック結果を管理の取得。
   *
   * @return SubmitResultEVO イベントのインプットチェック結果を管理
   */
  public SubmitResultEVO getSubmitResultEVO() {
    return m_submitResultEVO;
  }

  /**
   * insert件数の設定。
   *
   * @param p_intInsertCount int insert件数
   */
  public void setInsertCount(int p_intInsertCount) {
    m_intInsertCount = p_intInsertCount;
  }

  /**
   * insert件数の取得。
   *
   * @return int insert件数
   */
  public int getInsertCount() {
    return m_intInsertCount;
  }

  /**
   * insert実行時間の設定。
   *
   * @param p_intInsertExecTime int insert実行時間
   */
  public void setInsertExecTime(int p_intInsertExecTime) {
    m_intInsertExecTime = p_intInsertExecTime;
  }

  /**
   * insert実行時間の取得。
   *
   * @return int insert実行時間
   */
  public int getInsertExecTime() {
    return m_intInsertExecTime;
  }

  /**
   * エラー情報連想配列の設定。
   *
   * @param p_shmErrInfoMap SequencedHashMap エラー情報連想配列
   */
  public void setErrInfoMap(
    SequencedHashMap<String, ArrayList<String>> p_shmErrInfoMap) {
    // The caller's map is stored as given, so later changes to it show through this object.
    m_shmErrInfoMap = p_shmErrInfoMap;
  }

  /**
   * エラー情報連想配列の取得。
   *
   * @return SequencedHashMap エラー情報連想配列
   */
  public SequencedHashMap<String, ArrayList<String>> getErrInfoMap() {
    return m_shmErrInfoMap;
  }

}
