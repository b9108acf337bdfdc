/*
 * Holds a list of account strings; its Javadoc describes them as accounts that could not be
 * registered. The list starts empty, so it can be read before any setter call. setNotAccountList
 * keeps the caller's list reference rather than a copy, so later changes by the caller show
 * through. getManagerKey returns the entry at an index, and an index outside 0 to size-1 throws
 * IndexOutOfBoundsException.
 */
package jp.co.prideza.event.maintenance.account;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * NotAccountListEVO.java 登録できなかったアカウントリスト保持クラス
 */
public class NotAccountListEVO extends BaseVO {
    private static final long serialVersionUID = 6847908123462841416L;
    
    private ArrayList<String> m_lstNotAccount;
    
    /**
     * NotAccountListEVO
     */
    public NotAccountListEVO() {
        super();
        
        super.setThisVO(this);
        
        m_lstNotAccount = new ArrayList<String>();
    }
    
    /**
     * setNotAccountList
     * 
     * @param p_lstNotAccount
     */
    public void setNotAccountList(ArrayList<String> p_lstNotAccount) {
        m_lstNotAccount = p_lstNotAccount;
    }
    
    /**
     * getNotAccountList
     * 
     * @return ArrayList
     */
    public ArrayList<String> getNotAccountList() {
        return m_lstNotAccount;
    }
    
    /**
     * getManagerKey
     * 
     * @param p_intIndex
     * @return String
     */
    public String getManagerKey(int p_intIndex) {
        return m_lstNotAccount.get(p_intIndex);
    }
}
