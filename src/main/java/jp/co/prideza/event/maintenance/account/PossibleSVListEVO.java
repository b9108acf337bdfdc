/*
 * Session holder for SV editing that keeps a map of possible SV groups and a list of target SV
 * values, both starting empty. AccountSVEditSubmitEvent creates it with the target list set.
 * AccountSVEditInputEvent later fills the possible map of the instance it finds in the session.
 * Setters keep the given references, so callers read back the same objects they passed in.
 */
package jp.co.prideza.event.maintenance.account;

import java.util.ArrayList;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.event.BaseVO;

/**
 * PossibleSVListEVO.java 可能なＳＶ保持クラス
 */
public class PossibleSVListEVO extends BaseVO {
  private static final long serialVersionUID = -6800719579583910984L;

  /**
   * Keyed by group ID, filled by AccountSVEditInputEvent from the groups both fetched and owned by
   * the account.
   */
  private DoubleKeyMap<String, String> m_dkmPossibleSV;
  /**
   * Holds the selectGroup_ parameter values in form order, as collected by
   * AccountSVEditSubmitEvent.
   */
  private ArrayList<String> m_lstTargetSV;

  /**
   * PossibleSVListEVO
   */
  public PossibleSVListEVO() {
    super();

    super.setThisVO(this);

    m_dkmPossibleSV = new DoubleKeyMap<String, String>();
    m_lstTargetSV = new ArrayList<String>();
  }

  /**
   * setPossibleSVList
   * 
   * @param p_dkmPossibleSV
   */
  public void setPossibleSVList(DoubleKeyMap<String, String> p_dkmPossibleSV) {
    m_dkmPossibleSV = p_dkmPossibleSV;
  }

  /**
   * getPossibleSVList
   * 
   * @return DoubleKeyMap
   */
  public DoubleKeyMap<String, String> getPossibleSVList() {
    return m_dkmPossibleSV;
  }

  /**
   * setTargetSVList
   * 
   * @param p_lstTargetSV
   */
  public void setTargetSVList(ArrayList<String> p_lstTargetSV) {
    m_lstTargetSV = p_lstTargetSV;
  }

  /**
   * getTargetSVList
   * 
   * @return ArrayList
   */
  public ArrayList<String> getTargetSVList() {
    return m_lstTargetSV;
  }
}
