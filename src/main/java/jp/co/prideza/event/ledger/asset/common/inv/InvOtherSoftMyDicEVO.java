/*
 * Holds the form state for registering or editing one MyDic entry: application name, vendor,
 * version, edition, alias, software type code and URL. It also carries the list of type choices
 * and a flag telling whether the entry is new. The edit event fills it, the confirm event
 * overwrites the input fields from request parameters, and the submit and delete events pass it
 * whole to MyDicManager.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

/**
 * その他ソフト＞辞書登録、辞書編集画面のためのEVO。
 */
public class InvOtherSoftMyDicEVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	private String m_appName;
	private String m_vendor;
	private String m_version;
	private String m_edtion;
	private String m_alias;
	/**
	 * Software type code; 0 together with all five text fields empty is rejected by the confirm
	 * event with MSG_460.
	 */
	private int m_softType;
	private String m_url;

	private ArrayList<String> m_lstSoftType;
	/**
	 * True while the entry is new: the edit event sets it true and clears it once existing
	 * dictionary data is found.
	 */
	private boolean is_CreateFlg;

	/**
	 * コンストラクタ。
	 * コンストラクタ処理にて変数を初期化する。
	 */
	public InvOtherSoftMyDicEVO() {
		// Passes this instance to BaseVO; every string starts empty and the type at 0, so getters
		// return no null until a setter stores one.
		super.setThisVO(this);
		m_appName = "";
		m_vendor = "";
		m_version = "";
		m_edtion = "";
		m_alias = "";
		m_softType = 0;
		m_url = "";
		m_lstSoftType = new ArrayList<String>();
		is_CreateFlg = false;
	}

	public String getAppName() {
		return m_appName;
	}

	public void setAppName(String p_appName) {
		this.m_appName = p_appName;
	}

	public String getVendor() {
		return m_vendor;
	}

	public void setVendor(String p_vendor) {
		this.m_vendor = p_vendor;
	}

	public String getVersion() {
		return m_version;
	}

	public void setVersion(String p_version) {
		this.m_version = p_version;
	}

	public String getEdtion() {
		return m_edtion;
	}

	public void setEdtion(String p_edtion) {
		this.m_edtion = p_edtion;
	}

	public String getAlias() {
		return m_alias;
	}

	public void setAlias(String p_alias) {
		this.m_alias = p_alias;
	}

	public int getSoftType() {
		return m_softType;
	}

	public void setSoftType(int p_softType) {
		this.m_softType = p_softType;
	}

	public String getUrl() {
		return m_url;
	}

	public void setUrl(String p_url) {
		this.m_url = p_url;
	}

	public ArrayList<String> getLstSoftType() {
		return m_lstSoftType;
	}

	public void setLstSoftType(ArrayList<String> p_lstSoftType) {
		// Stores the caller's list reference itself, not a copy.
		this.m_lstSoftType = p_lstSoftType;
	}

	public boolean isCreateFlg() {
		return is_CreateFlg;
	}

	public void setCreateFlg(boolean p_fgCreate) {
		this.is_CreateFlg = p_fgCreate;
	}
}
