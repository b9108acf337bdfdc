/*
 * Holds one user account's data: account code, password fields, name, authority, flags, group IDs,
 * an ordered group map, absolute key, previous account code, export flag and mail address. Setters
 * and getters store and return values as given, with no checks. The collections are held by
 * reference: a setter keeps the caller's object and a getter hands back the internal one, so
 * changes made on either side show on both.
 */
package jp.co.prideza.manager.account;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.position.SiteGroupInfoMVO;

public class UserInfoMVO extends BaseVO{
  /**
   * シリアルID
   */
  private static final long serialVersionUID = 3256437002076696888L;

  private String m_strAccount;
  private String m_strPassword;
  private String m_strRePassword;
  private String m_strUserName;
  private String m_strAuthority;
  private boolean m_bCommon;
  private boolean m_hasSV;
  private List<String> m_strGroupID;
  private SequencedHashMap<String,SiteGroupInfoMVO> m_shmGroup;
  private String m_strAbsoluteKey;
  private String m_strBeforeAccount;
  private boolean m_bExportFlag;
  private String m_mailAddress;

  /**
   * コンストラクタ
   */
  public UserInfoMVO(){
    // The no-argument constructor gives every String field an empty string and both collections an
    // empty instance, so no getter returns null until a setter stores one.
    setThisVO(this);
    m_strAccount = "";
    m_strPassword ="";
    m_strRePassword = "";
    m_strUserName = "";
    m_bCommon = false;
    m_hasSV = false;
    m_strAuthority = "";
    m_shmGroup = new SequencedHashMap<String,SiteGroupInfoMVO>();
    m_strAbsoluteKey = "";
    m_strGroupID = new ArrayList<String>();
    m_strBeforeAccount = "";
    m_bExportFlag = false;
    m_mailAddress = "";
  }

  /**
   * This constructor sets only the three given fields and does not call setThisVO. Password,
   * authority, mail address and the other String fields, the group list and the group map stay
   * null, and the booleans stay false.
   */
  public UserInfoMVO(String p_strAccount,String p_strUserName,String p_strAbsoluteKey){
    m_strAccount = p_strAccount;
    m_strUserName= p_strUserName;
    m_strAbsoluteKey= p_strAbsoluteKey;
  }

  public void setExportFlag(boolean p_bExportFlag){
    m_bExportFlag = p_bExportFlag;
  }

  public boolean getExportFlag(){
    return m_bExportFlag;
  }

  public void setAccount(String p_strAccount){
    m_strAccount = p_strAccount;
  }
  public void setPassword(String p_strPassword){
    m_strPassword = p_strPassword;
  }
  public void setRePassword(String p_strRePassword){
    m_strRePassword = p_strRePassword;
  }
  public void setUserName(String p_strUserName){
    m_strUserName = p_strUserName;
  }
  public void setAuthority(String p_strAuthority){
    m_strAuthority = p_strAuthority;
  }
  public void setCommon(boolean p_bCommon){
    m_bCommon = p_bCommon;
  }
  public void setHasSV(boolean p_hasSV){
    m_hasSV = p_hasSV;
  }

  public void setGroup(SequencedHashMap<String,SiteGroupInfoMVO> p_shmGroup){
    m_shmGroup = p_shmGroup;
  }

  public void setAbsoluteKey(String p_strAbsoluteKey){
    m_strAbsoluteKey = p_strAbsoluteKey;
  }
  public void setGroupID(List<String> p_strGroupID){
    m_strGroupID = p_strGroupID;
  }
  public void setBeforeAccount(String p_strBeforeAccount){
    m_strBeforeAccount = p_strBeforeAccount;
  }
  public void setMailAddress(String p_mailAddress){
    m_mailAddress = p_mailAddress;
  }

  public String getAccount(){
    return m_strAccount;
  }

  public String getPassword(){
    return m_strPassword;
  }
  public String getRePassword(){
    return m_strRePassword;
  }
  public String getUserName(){
    return m_strUserName;
  }
  public String getAuthority(){
    return m_strAuthority;
  }
  public boolean getCommon(){
    return m_bCommon;
  }
  public boolean getHasSV(){
    return m_hasSV;
  }

  public SequencedHashMap<String,SiteGroupInfoMVO> getGroup(){
    return m_shmGroup;
  }

  public String getAbsoluteKey(){
    return m_strAbsoluteKey;
  }
  public List<String> getGroupID(){
    return m_strGroupID;
  }
  public String getBeforeAccount(){
    return m_strBeforeAccount;
  }
  public String getMailAddress(){
    return m_mailAddress;
  }
}
