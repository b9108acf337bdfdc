/*
 * Value object that holds export file names and the folder path used to reach them. The ledger
 * folder-check and delete events keep it in the session under "ExportDownloadEVO". The list starts
 * empty. It can be replaced whole through setListFileName or edited one name at a time, and
 * sortListFile reorders it in place.
 */
package jp.co.prideza.event.exportsetting;

import java.util.ArrayList;
import java.util.Collections;

import jp.co.prideza.event.BaseVO;

public class ExportDownloadEVO extends BaseVO{

	private static final long serialVersionUID = 3977577000510959927L;

	private String m_strAuthorityId;
	private String m_strGroupId;
	/**
	 * getListFileName returns this list itself, so sorting or editing the returned list changes
	 * this object.
	 */
	private ArrayList<String> m_lstFileName;

	/**
	 * The constructor does not set this, so it stays null until setFolderPath is called.
	 */
	private String m_strFolderPath;

	private boolean m_bLastError;
	private boolean m_bShowMessage;

	public ExportDownloadEVO() {
		super.setThisVO(this);
		m_strAuthorityId = "";
		m_strGroupId = "";
		m_lstFileName = new ArrayList<String>();
		m_bLastError = false;
		m_bShowMessage = false;
	}

	public String getAuthorityId() {
		return m_strAuthorityId;
	}

	public void setAuthorityId(String authorityId) {
		this.m_strAuthorityId = authorityId;
	}

	public String getGroupId() {
		return m_strGroupId;
	}

	public void setGroupId(String groupId) {
		this.m_strGroupId = groupId;
	}

	public ArrayList<String> getListFileName() {
		return m_lstFileName;
	}

	public void setListFileName(ArrayList<String> lstFileName) {
		this.m_lstFileName = lstFileName;
	}

	public void addFileName(String strFileName){
		m_lstFileName.add(strFileName);
	}

	public void removeFileName(String strFileName){
		// Removes only the first entry equal to the name, and does nothing if there is none.
		m_lstFileName.remove(strFileName);
	}

	/**
	 * Sorts ignoring case, then optionally reverses. With true, "b.csv", "A.csv", "c.csv" sorts to
	 * "A.csv", "b.csv", "c.csv" and then reverses to "c.csv", "b.csv", "A.csv", giving descending
	 * order that ignores case.
	 */
	public void sortListFile(boolean isReverseOrder){
		Collections.sort(m_lstFileName, String.CASE_INSENSITIVE_ORDER);
		if ( isReverseOrder ){
			Collections.reverse(m_lstFileName);
		}
	}

	public String getFolderPath() {
		return m_strFolderPath;
	}

	public void setFolderPath(String strFolderPath) {
		this.m_strFolderPath = strFolderPath;
	}

	public boolean isLastError() {
		return m_bLastError;
	}

	public void setLastError(boolean lastError) {
		m_bLastError = lastError;
	}

	public boolean isShowMessage() {
		return m_bShowMessage;
	}

	public void setShowMessage(boolean showMessage) {
		m_bShowMessage = showMessage;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
