/*
 * Value object carrying To, Cc and Bcc recipient lists of strings, each created empty by the
 * constructor.
 */
package jp.co.prideza.manager.system.leaseendnotice;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class LeaseEndNoticeMailMVO extends BaseVO {

	private static final long serialVersionUID = -4318585389292156096L;
	
	private ArrayList<String> m_lstToAddress;
    private ArrayList<String> m_lstCcAddress;
    private ArrayList<String> m_lstBccAddress;
    
    public LeaseEndNoticeMailMVO() {
        super.setThisVO(this);
        m_lstToAddress = new ArrayList<String>();
        m_lstCcAddress = new ArrayList<String>();
        m_lstBccAddress = new ArrayList<String>();
    }

    public ArrayList<String> getToAddress() {
        // Returns the stored list itself, not a copy, so adding to it changes this object's
        // recipients.
        return m_lstToAddress;
    }

    public void setToAddress(ArrayList<String> toAddress) {
        // Keeps the caller's list reference, so later changes to that list show here, and null
        // replaces the empty default.
        this.m_lstToAddress = toAddress;
    }

    public ArrayList<String> getCcAddress() {
        return m_lstCcAddress;
    }

    public void setCcAddress(ArrayList<String> ccAddress) {
        this.m_lstCcAddress = ccAddress;
    }

    public ArrayList<String> getBccAddress() {
        return m_lstBccAddress;
    }

    public void setBccAddress(ArrayList<String> bccAddress) {
        this.m_lstBccAddress = bccAddress;
    }
    
}
