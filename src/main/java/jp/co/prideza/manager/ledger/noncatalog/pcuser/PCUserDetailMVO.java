package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.manager.NodeInfoMVO;

public class PCUserDetailMVO extends NodeInfoMVO {

	/** PCユーザ詳細情報MVOクラス
	 *  @pakegename jp.co.prideza.manager.ledger.noncatalog.pcuser
	 */
	private static final long serialVersionUID = 35937897487240102L;
	
	/** 同じ絶対キーがアカウントテーブルに存在するか */
	private boolean m_existAccount;
	
	/** 1行分のデータ */
	private List<String> m_lstOneLineData;
	
	/** アカウント使用時 ＝ グループID / アカウント未使用時 ＝ null */
	private String strGroupID;
	
	/** 絶対キー */
	private String strAbsoluteValue;
	
	/**
	 * Constructor.
	 */
	public PCUserDetailMVO() {
		this.setThisVO( this );

		// On a fresh instance isExistAccount is false and getOneLineData is an empty list.
		// strGroupID and strAbsoluteValue start null.
		m_existAccount = false;
		m_lstOneLineData = new ArrayList<String>();
	}

	/**
	 * @return return the m_existAccount
	 */
	public boolean isExistAccount() {
		return m_existAccount;
	}
	
	/**
	 * @return one line data
	 */
	public List<String> getOneLineData() {
		return m_lstOneLineData;
	}

	/**
	 * @param b セットする existAccount
	 */
	public void setExistAccount(boolean b) {
		m_existAccount = b;
	}

	/**
	 * @param list セットする OneLineData
	 */
	public void setOneLineData(List<String> list) {
		// Stores the given list itself. Passing null makes getOneLineData return null, and later
		// edits to the caller's list show through.
		m_lstOneLineData = list;
	}

	/**
	 * @return Returns the strAbsoluteValue.
	 */
	public String getStrAbsoluteValue() {
		return strAbsoluteValue;
	}
	
	/**
	 * @param strAbsoluteValue The strAbsoluteValue to set.
	 */
	public void setStrAbsoluteValue(String strAbsoluteValue) {
		this.strAbsoluteValue = strAbsoluteValue;
	}
	
	/**
	 * @return Returns the strGroupID.
	 */
	public String getStrGroupID() {
		return strGroupID;
	}
	
	/**
	 * @param strGroupID The strGroupID to set.
	 */
	public void setStrGroupID(String strGroupID) {
		// Stored as given. Null and a real group ID are both legal values, so readers must check
		// for null before using it.
		this.strGroupID = strGroupID;
	}
}
