/*
 * Result holder for account submissions that adds two flags to SubmitResultEVO: whether the
 * account was reported as logged in and whether it is the user's own account. Both flags start
 * false. AccountPasswordSubmitEvent sets them and stores the object in the request as
 * "AccountSubmitResultEVO".
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.event.base.SubmitResultEVO;

/**
 * AccountSubmitResultEVO.java 登録時の確定結果を保存するクラス
 */
public class AccountSubmitResultEVO extends SubmitResultEVO {
    private static final long serialVersionUID = 2005644179677422760L;
    
    private boolean m_isNowLogin;
    private boolean m_isMyAccount;
    
    /**
     * AccountSubmitResultEVO
     */
    public AccountSubmitResultEVO() {
        super();
        
        // Passes this instance to the base through setThisVO, as every value class in this package
        // shown here does in its constructor.
        super.setThisVO(this);
        
        m_isNowLogin = false;
        m_isMyAccount = false;
    }
    
    /**
     * setIsNowLogin
     * 
     * @param p_isNowLogin
     */
    public void setIsNowLogin(boolean p_isNowLogin) {
        m_isNowLogin = p_isNowLogin;
    }
    
    /**
     * setIsMyAccount
     * 
     * @param p_isMyAccount
     */
    public void setIsMyAccount(boolean p_isMyAccount) {
        m_isMyAccount = p_isMyAccount;
    }
    
    /**
     * isNowLogin
     * 
     * @return boolean
     */
    public boolean isNowLogin() {
        return m_isNowLogin;
    }
    
    /**
     * isMyAccount
     * 
     * @return boolean
     */
    public boolean isMyAccount() {
        return m_isMyAccount;
    }
}
