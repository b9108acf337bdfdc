/*
 * Pairs a site group's ID, name, description and supervisor with one user's name, authority,
 * common flag, absolute key and account in a single row object.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.event.BaseVO;

/**
 * ユーザー情報とグループ情報が入ったmvo 役職管理に使用
 *
 */

public class GroupAndUserInfoMVO extends BaseVO {
	private static final long serialVersionUID = 1538023568311832182L;

	// ここが、役職管理画面でのグループ情報とする
	private String m_strSiteGroupID;
	private String m_strSiteGroupName;
	private String m_strDescription;
	private String m_strSuperVisor;

	// 以下、ユーザー情報
	private String m_strUserName; // ユーザー氏名（姓＋名）

	private String m_strAuthority;
	private boolean m_bCommon;

	private String m_strAbsoluteKey;
	private String m_strAccount;

	/**
	 * Only the user-side fields get defaults, empty strings and false; the group-side fields ID,
	 * name, description and supervisor stay null, so code reading them from a fresh object must
	 * allow for null.
	 */
	public GroupAndUserInfoMVO() {
		setThisVO(this);

		m_strUserName = "";
		m_bCommon = false;
		m_strAuthority = "";
		m_strAbsoluteKey = "";
		m_strAccount = "";
	}

	public String getDescription() {
		return m_strDescription;
	}

	public void setDescription(String description) {
		m_strDescription = description;
	}

	public String getSiteGroupID() {
		return m_strSiteGroupID;
	}

	public void setSiteGroupID(String strSiteGroupID) {
		m_strSiteGroupID = strSiteGroupID;
	}

	public String getSiteGroupName() {
		return m_strSiteGroupName;
	}

	public void setSiteGroupName(String siteGroupName) {
		m_strSiteGroupName = siteGroupName;
	}

	public String getSuperVisor() {
		return m_strSuperVisor;
	}

	public void setSuperVisor(String superVisior) {
		m_strSuperVisor = superVisior;
	}

	/**
	 * Returns false unless setCommon(true) has been called, since the constructor sets the flag to
	 * false.
	 */
	public boolean isCommon() {
		return m_bCommon;
	}

	public void setCommon(boolean common) {
		m_bCommon = common;
	}

	public String getAbsoluteKey() {
		return m_strAbsoluteKey;
	}

	public void setAbsoluteKey(String absoluteKey) {
		m_strAbsoluteKey = absoluteKey;
	}

	public String getAuthority() {
		return m_strAuthority;
	}

	public void setAuthority(String authority) {
		m_strAuthority = authority;
	}

	public String getUserName() {
		return m_strUserName;
	}

	public void setUserName(String userName) {
		// Setters store null as given, so the empty-string defaults from the constructor hold only
		// until a setter is called with null.
		m_strUserName = userName;
	}

	public String getAccount() {
		return m_strAccount;
	}

	public void setAccount(String account) {
		m_strAccount = account;
	}

}
