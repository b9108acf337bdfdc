/*
 * Bundles the inputs for creating an account: a UserInfoMVO, an ordered string-to-string map and
 * the current group ID. Fields stay null until their setters run, and the getters return the
 * stored references unchanged.
 */
package jp.co.prideza.manager.account;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

public class MakeAccountMVO extends BaseVO{

  /**
   * シリアルID
   */
  private static final long serialVersionUID = 3904683786208557105L;
  private UserInfoMVO m_userIntoMVO;
  private SequencedHashMap<String, String> m_seqData;
  private String m_strNowGroupID;

  public MakeAccountMVO(){
    // Registers this object with the BaseVO base class before any field is set.
    setThisVO(this);
  }

  public UserInfoMVO getUserInfoMVO(){
    return m_userIntoMVO;
  }
  public SequencedHashMap<String, String> getSequencedHashMap(){
    return m_seqData;
  }

  public String getNowGroupID(){
    return m_strNowGroupID;
  }

  public void setUserInfoMVO(UserInfoMVO p_value){
    m_userIntoMVO=p_value;
  }
  public void setSequencedHashMap(SequencedHashMap<String,String> p_value){
    m_seqData=p_value;
  }
  public void setNowGroupID(String p_value){
    m_strNowGroupID = p_value;
  }
}
