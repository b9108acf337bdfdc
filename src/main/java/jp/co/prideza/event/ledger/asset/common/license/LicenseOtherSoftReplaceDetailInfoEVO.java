/*
 * Holds one replacement setting: the replacement name, the name it had before editing, the
 * software names it replaces, the names it replaced before editing, and the edit mode. Rows live
 * in LicenseOtherSoftReplaceInfoEVO's list, are built by LicenseOtherSoftReplaceAppSetEvent and
 * are sent whole to the license manager.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class LicenseOtherSoftReplaceDetailInfoEVO extends BaseVO{
		
	private static final long serialVersionUID = 3258415036413522234L;
	// 変更前置き換え名称
	private String m_strAppNamePrev;
	// 置き換え名称
	private String m_strAppName;
	// 置換対象ソフト名リスト
	private ArrayList<String> m_lstAppName;
	// 変更前の置換対象ソフト名リスト
	private ArrayList<String> m_lstOldAppName;
	// 編集モード
	private String m_editMode;
	
	/**
	 * Starts with empty names and lists and mode NONE, which matches neither NEW nor UPDATE.
	 */
	public LicenseOtherSoftReplaceDetailInfoEVO(){
		super.setThisVO( this );
		this.m_strAppNamePrev = "";
		this.m_strAppName = "";
		this.m_lstAppName = new ArrayList<String>();
		this.m_lstOldAppName = new ArrayList<String>();
		this.m_editMode = "NONE";
	}
		
	/**
	 * On UPDATE, the app-set event finds the row to replace by this value.
	 */
	public String getAppNamePrev() {
		return m_strAppNamePrev;
	}
	public void setAppNamePrev(String m_strAppNamePrev) {
		this.m_strAppNamePrev = m_strAppNamePrev;
	}
	public String getAppName() {
		return m_strAppName;
	}
	public void setAppName(String m_strAppName) {
		this.m_strAppName = m_strAppName;
	}

	public ArrayList<String> getLstAppName() {
		return m_lstAppName;
	}

	public void setLstAppName(ArrayList<String> m_lstAppName) {
		this.m_lstAppName = m_lstAppName;
	}

	public ArrayList<String> getLstOldAppName() {
		return m_lstOldAppName;
	}

	public void setLstOldAppName(ArrayList<String> m_lstOldAppName) {
		this.m_lstOldAppName = m_lstOldAppName;
	}

	public String getEditMode() {
		return m_editMode;
	}

	public void setEditMode(String m_editMode) {
		this.m_editMode = m_editMode;
	}
}
