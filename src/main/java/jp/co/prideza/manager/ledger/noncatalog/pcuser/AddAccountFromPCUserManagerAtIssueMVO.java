/*
 * Carries one account's identifier, user name and absolute key between layers as a serializable
 * value object built on BaseVO. Each field is set and read through plain accessors with no checks,
 * so a field never set stays null.
 */
package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import jp.co.prideza.event.BaseVO;

public class AddAccountFromPCUserManagerAtIssueMVO extends BaseVO {
	/**
	 * <<【PCユーザー管理システム】からの 連携時MVO>>
	 * @packagename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = -4306116328662792930L;
	
	/** 社員番号 */
	String m_strAccount;
	
	/** 名前 */
	String m_strUserName;
	
	/** 絶対キー */
	String m_strAbsoluteKey;
	
	/**
	 * コンストラクタ
	 */
	public AddAccountFromPCUserManagerAtIssueMVO(){
		// Hands this instance to BaseVO through setThisVO, as the package's other value objects do
		// in their constructors.
		setThisVO( this );
	}

	public void setAccount(String p_strAcount) {
		m_strAccount = p_strAcount;
	}

	public void setUserName(String p_strUserName) {
		m_strUserName = p_strUserName;
	}

	public void setAbsoluteKey(String p_strAbsoluteKey) {
		m_strAbsoluteKey = p_strAbsoluteKey;
	}

	public String getAccount() {
		return m_strAccount;
	}

	public String getUserName() {
		return m_strUserName;
	}

	public String getAbsoluteKey() {
		return m_strAbsoluteKey;
	}
}
