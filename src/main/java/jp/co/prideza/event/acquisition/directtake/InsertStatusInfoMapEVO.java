/*
 * Carries the live insert-status map and the formatted elapsed time that
 * DirectTakeReflectSubmitEvent puts in the request while an import runs.
 */
package jp.co.prideza.event.acquisition.directtake;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.InsertStatusInfoVO;
import jp.co.prideza.event.BaseVO;

/**
 * PADCのDB書き込み状況を返す時用のVO。
 * 
 */
public class InsertStatusInfoMapEVO extends BaseVO {

  private static final long serialVersionUID = 9148590353882706693L;

  /** insert状況を管理する連想配列 */
  private SequencedHashMap<String, InsertStatusInfoVO>
    m_shmInsertStatusInfoVO = null;
  /** PADC実行時間 */
  private String m_strExecTime = "";

  /**
   * Defaults to an empty map and an empty time so a view never reads null from a fresh object; the
   * start request never sets the time, so it stays empty there.
   */
  public InsertStatusInfoMapEVO() {
    super.setThisVO(this);
    m_shmInsertStatusInfoVO = new SequencedHashMap<String, InsertStatusInfoVO>();
    m_strExecTime = "";
  }

  /**
   * insert状況を管理する連想配列の設定。
   *
   * @param p_shmInsertStatusInfoVO SequencedHashMap insert状況を管理する連想配列
   */
  public void setInsertStatusInfoVOMap(
    SequencedHashMap<String, InsertStatusInfoVO> p_shmInsertStatusInfoVO) {
    // Stores the caller's map reference as given, so updates made to that map later are seen
    // through this object.
    m_shmInsertStatusInfoVO = p_shmInsertStatusInfoVO;
  }

  /**
   * insert状況を管理する連想配列の取得。
   *
   * @return SequencedHashMap insert状況を管理する連想配列
   */
  public SequencedHashMap<String, InsertStatusInfoVO> getInsertStatusInfoVOMap() {
    return m_shmInsertStatusInfoVO;
  }

  /**
   * PADC実行時間の設定。
   *
   * @param p_strExecTime String PADC実行時間
   */
  public void setExecTime(String p_strExecTime) {
    m_strExecTime = p_strExecTime;
  }

  /**
   * PADC実行時間の取得。
   *
   * @return String PADC実行時間
   */
  public String getExecTime() {
    return m_strExecTime;
  }

}
