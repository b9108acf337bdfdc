/*
 * Holds the session state of the replacement settings screen: the registered replacement rows, the
 * selectable software names, and the fields of the row being edited. LicenseOtherSoftReplaceEvent
 * creates it, and the detail input event fills the edit fields. The app-set event validates those
 * fields and changes the row list, and the exec events send it to the license manager. Getters
 * return the stored objects themselves, so callers such as the app-set event change the lists in
 * place.
 */
package jp.co.prideza.event.ledger.asset.common.license;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;

public class LicenseOtherSoftReplaceInfoEVO extends BaseVO {

	private static final long serialVersionUID = 3258415036413522236L;
	
	// その他ソフト置き換え登録一覧
	private ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> m_lstReplaceDetail;
	// その他ソフト置き換え対象ソフト候補選択肢一覧
	private ArrayList<String> m_lstReplaceCandidate;
	// 「変更前置き換え名称」
	private String m_strEditReplaceNamePrev;
	// 置き換え名称
	private String m_strEditReplaceName;
	// その他ソフト置き換え対象ソフト名
	private ArrayList<String> m_lstEditReplaceEditInfo;
	// その他ソフト置き換え対象ソフト名_比較用
	private ArrayList<String> m_lstEditOldReplaceEditInfo;
	// 編集モード
	//	NEW：新規 UPDATE：更新
	private String m_editMode;
	// 選択行番号
	private String m_selectNum;

	public LicenseOtherSoftReplaceInfoEVO() {
		super.setThisVO( this );
		this.m_lstReplaceDetail = new ArrayList<LicenseOtherSoftReplaceDetailInfoEVO>();
		this.m_lstReplaceCandidate = new ArrayList<String>();
		this.m_strEditReplaceNamePrev = new String();
		this.m_strEditReplaceName = new String();
		this.m_lstEditReplaceEditInfo = new ArrayList<String>();
		this.m_lstEditOldReplaceEditInfo = new ArrayList<String>();
		// "1" matches neither NEW nor UPDATE, so the app-set event runs neither duplicate check
		// until the detail input event sets a mode.
		this.m_editMode = "1";
		this.m_selectNum = new String();
	}

	/**
	 * Clears the edit fields and selected row after each save, delete or form load; the row list,
	 * candidates and edit mode are kept.
	 */
	public void editInit() {
		this.m_strEditReplaceNamePrev = new String();
		this.m_strEditReplaceName = new String();
		this.m_lstEditReplaceEditInfo = new ArrayList<String>();
		this.m_lstEditOldReplaceEditInfo = new ArrayList<String>();
		this.m_selectNum = new String();
	}

	public ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> getLstReplaceDetail() {
		return m_lstReplaceDetail;
	}

	public void setLstReplaceDetail(ArrayList<LicenseOtherSoftReplaceDetailInfoEVO> m_lstReplaceDetail) {
		this.m_lstReplaceDetail = m_lstReplaceDetail;
	}

	public ArrayList<String> getLstReplaceCandidate() {
		return m_lstReplaceCandidate;
	}

	public void setLstReplaceCandidate(ArrayList<String> m_lstReplaceCandidate) {
		this.m_lstReplaceCandidate = m_lstReplaceCandidate;
	}

	public String getEditReplaceNamePrev() {
		return m_strEditReplaceNamePrev;
	}

	public void setEditReplaceNamePrev(String m_strEditReplaceNamePrev) {
		this.m_strEditReplaceNamePrev = m_strEditReplaceNamePrev;
	}

	public String getEditReplaceName() {
		return m_strEditReplaceName;
	}

	public void setEditReplaceName(String m_strEditReplaceName) {
		this.m_strEditReplaceName = m_strEditReplaceName;
	}

	public ArrayList<String> getLstEditReplaceEditInfo() {
		return m_lstEditReplaceEditInfo;
	}

	public void setLstEditReplaceEditInfo(ArrayList<String> m_lstEditReplaceEditInfo) {
		this.m_lstEditReplaceEditInfo = m_lstEditReplaceEditInfo;
	}

	public String getEditMode() {
		return m_editMode;
	}

	public void setEditMode(String m_editMode) {
		this.m_editMode = m_editMode;
	}

	public ArrayList<String> getLstEditOldReplaceEditInfo() {
		return m_lstEditOldReplaceEditInfo;
	}

	public void setLstEditOldReplaceEditInfo(ArrayList<String> m_lstEditOldReplaceEditInfo) {
		this.m_lstEditOldReplaceEditInfo = m_lstEditOldReplaceEditInfo;
	}

	/**
	 * Holds the selected row index as text. An empty value means no row is selected, and the
	 * app-set event parses it to skip that row in its duplicate check.
	 */
	public String getSelectNum() {
		return m_selectNum;
	}

	public void setSelectNum(String m_selectNum) {
		this.m_selectNum = m_selectNum;
	}


}
