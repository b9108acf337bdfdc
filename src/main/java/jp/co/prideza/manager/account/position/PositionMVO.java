/*
 * Carries one position's ID, name and description plus an untyped account list, as a BaseVO.
 */
package jp.co.prideza.manager.account.position;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class PositionMVO extends BaseVO
{
  private static final long serialVersionUID = 8033597195644770554L;
  private String m_strPositionID;
  private String m_strPositionName;
  private String m_strDescription;
  private ArrayList m_lstAccounts;

  public PositionMVO()
  {
    setThisVO(this);
    // The account list starts empty rather than null, so getLstAccounts returns a list object
    // until setLstAccounts replaces it, possibly with null.
    m_lstAccounts = new ArrayList();
  }


  public String getDescription()
  {
    return m_strDescription;
  }

  public String getPositionID()
  {
    return m_strPositionID;
  }

  public String getPositionName()
  {
    return m_strPositionName;
  }

  public void setDescription(String p_strDescription)
  {
    m_strDescription = p_strDescription;
  }

  public void setPositionID(String p_strPositionID)
  {
    m_strPositionID = p_strPositionID;
  }

  public void setPositionName(String p_strPositionName)
  {
    m_strPositionName = p_strPositionName;
  }

  public ArrayList getLstAccounts()
  {
    return m_lstAccounts;
  }

  /**
   * Stores the given list reference itself, so later changes the caller makes to that list show
   * through getLstAccounts.
   */
  public void setLstAccounts(ArrayList p_lstAccounts)
  {
    m_lstAccounts = p_lstAccounts;
  }
}
