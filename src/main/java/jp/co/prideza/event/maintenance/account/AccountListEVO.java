/*
 * Holds the lists the login-account list screen needs. Account names are grouped by site group,
 * with separate lists for accounts in no group, in the common group and currently logged in. A
 * two-key map links site group IDs with group names, and a map holds supervisor information. The
 * constructor starts every field as an empty collection, so getters return non-null values until a
 * setter is given null.
 */
package jp.co.prideza.event.maintenance.account;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * ログインアカウント一覧画面用EVO
 */
public class AccountListEVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 3546363916012696889L;

	/** 所属グループ別List　*/
	private SequencedHashMap<String, ArrayList<String>> m_shmHasGroup;
	/** 未所属グループList */
	private ArrayList<String> m_lstNotGroup;
	/** 共通グループList */
	private ArrayList<String> m_lstCommon;
	/** 現在ログイン中List */
	private ArrayList<String> m_lstNowLogin;
	/** SiteGroupID、グループ名List */
	private DoubleKeyMap<String, String> m_dkmSiteGroupName;
	/** 管理者情報Map */
	private HashMap<String, String> m_hmSuperVisor;

	/**
	 * コンストラクタ
	 */
	public AccountListEVO() {
		// Registers this instance with BaseVO before the fields are filled.
		super.setThisVO(this);
		m_shmHasGroup = new SequencedHashMap<String, ArrayList<String>>();
		m_lstNotGroup = new ArrayList<String>();
		m_lstCommon = new ArrayList<String>();
		m_lstNowLogin = new ArrayList<String>();
		m_dkmSiteGroupName = new DoubleKeyMap<String, String>();
		m_hmSuperVisor = new HashMap<String, String>();
	}

	/**
	 * Setters store the given reference as is; changes the caller makes later show through the
	 * getters.
	 */
	public void setHasGroupMap(
		SequencedHashMap<String, ArrayList<String>> hasGroup) {
		m_shmHasGroup = hasGroup;
	}
	public SequencedHashMap<String, ArrayList<String>> getHasGroupMap() {
		return m_shmHasGroup;
	}

	public void setNotGroupList(ArrayList<String> notGroup) {
		m_lstNotGroup = notGroup;
	}
	public ArrayList<String> getNotGroupList() {
		return m_lstNotGroup;
	}

	public void setCommonList(ArrayList<String> common) {
		m_lstCommon = common;
	}
	public ArrayList<String> getCommonList() {
		return m_lstCommon;
	}

	public void setNowLoginList(ArrayList<String> nowLogin) {
		m_lstNowLogin = nowLogin;
	}
	public ArrayList<String> getNowLoginList() {
		return m_lstNowLogin;
	}

	/**
	 * Keyed by site group ID and by group name.
	 */
	public void setSiteGroupNameMap(DoubleKeyMap<String, String> dkm) {
		m_dkmSiteGroupName = dkm;
	}
	public DoubleKeyMap<String, String> getSiteGroupNameMap() {
		return m_dkmSiteGroupName;
	}

	/**
	 * Both keys and values of the supervisor map are strings.
	 */
	public void setSuperVisorMap(HashMap<String, String> hm) {
		m_hmSuperVisor = hm;
	}
	public HashMap<String, String> getSuperVisorMap() {
		return m_hmSuperVisor;
	}
}
