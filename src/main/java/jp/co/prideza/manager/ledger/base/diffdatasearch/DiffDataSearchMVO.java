/*
 * Carries one diff-search request: two database selections, a group ID, three ledger lists, the
 * caller's session ID and the session IDs whose stored detail rows are to be kept. Each database
 * selection is a type code plus an update index, which the manager turns into a database name. The
 * manager reads element i of the ledger ID, classification name and ledger kind name lists
 * together as one ledger. So the three lists must have the same length and order.
 */
package jp.co.prideza.manager.ledger.base.diffdatasearch;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

/**
 * ファイル名：DiffDataSearchMVO.java
 * 機能概要：差分データ抽出MVO
 * 備考：
 * */
public class DiffDataSearchMVO extends BaseVO {

	/** serialVersionUID */
	private static final long serialVersionUID = 8700235002189202043L;

	/**
	 * Type code compared with the StaticFinal.DIFF_DATA_ constants; the matching update index is
	 * used only for the clipboard and history types.
	 */
	private int dbType1_;
	private int dbType2_;
	private int updateIndex1_;
	private int updateIndex2_; 
	private String groupID_;

	/**
	 * Ledger IDs; element i pairs with element i of classificationName_ and ledgerKindName_.
	 */
	private List<String> ledgerID_;

	private List<String> classificationName_;

	private List<String> ledgerKindName_;

	/** セッションID */
	private String sessionID_;
	/** セッションIDList */
	private List<String> sessionIDList;

	/**
	 * コンストラクタ
	 * 
	 */
	public DiffDataSearchMVO() {
		// Starts the session ID list empty but leaves the three ledger lists null; the manager's
		// no-arg getResultDiffDataSearch creates them on first append.
		setThisVO(this);
		this.sessionIDList = new ArrayList<String>();
	}

	/**
	 * コンストラクタ
	 * 
	 */
	public DiffDataSearchMVO(int dbType1, int dbType2, int updateIndex1,
			int updateIndex2, String groupID,
			List<String> classificationName, List<String> ledgerKindName,
			List<String> ledgerID) {
		// Stores the given list references directly and leaves sessionID_ and sessionIDList null,
		// since neither is a parameter.
		setThisVO(this);
		dbType1_ = dbType1;
		dbType2_ = dbType2;
		updateIndex1_ = updateIndex1;
		updateIndex2_ = updateIndex2;
		groupID_ = groupID;
		classificationName_ = classificationName;
		ledgerKindName_ = ledgerKindName;
		ledgerID_ = ledgerID;
	}

	public void setDBType1(int dbType1) {
		dbType1_ = dbType1;
	}
	
	public void setDBType2(int dbType2) {
		dbType2_ = dbType2;
	}
	
	public void setUpdateIndex1(int updateIndex1) {
		updateIndex1_ = updateIndex1;
	}
	
	public void setUpdateIndex2(int updateIndex2) {
		updateIndex2_ = updateIndex2;
	}
	
	public void setLedgerID(List<String> ledgerID) {
		ledgerID_ = ledgerID;
	}
	
	public int getDBType1() {
		return dbType1_;
	}
	
	public int getDBType2() {
		return dbType2_;
	}
	
	public int getUpdateIndex1() {
		return updateIndex1_;
	}
	
	public int getUpdateIndex2() {
		return updateIndex2_;
	}
	
	public List<String> getLedgerID() {
		return ledgerID_;
	}

	/**
	 * @return groupID_
	 */
	public String getGroupID() {
		return groupID_;
	}

	/**
	 * @param p_groupID
	 *            セットする groupID_
	 */
	public void setGroupID(String p_groupID) {
		groupID_ = p_groupID;
	}

	/**
	 * @return ledgerKindName_
	 */
	public List<String> getLedgerKindName() {
		return ledgerKindName_;
	}

	/**
	 * @param ledgerKindName_
	 *            セットする ledgerKindName_
	 */
	public void setLedgerKindName(List<String> ledgerKindName_) {
		this.ledgerKindName_ = ledgerKindName_;
	}

	/**
	 * @return classificationName_
	 */
	public List<String> getClassificationName() {
		return classificationName_;
	}

	/**
	 * @param classificationName_
	 *            セットする classificationName_
	 */
	public void setClassificationName(List<String> classificationName_) {
		this.classificationName_ = classificationName_;
	}

	/**
	 * @return sessionID
	 */
	public String getSessionID() {
		return sessionID_;
	}

	/**
	 * @param sessionID
	 *            セットする sessionID
	 */
	public void setSessionID(String sessionID) {
		sessionID_ = sessionID;
	}

	/**
	 * @return sessionIDList
	 */
	public List<String> getSessionIDList() {
		return sessionIDList;
	}

	/**
	 * @param sessionIDList
	 *            セットする sessionIDList
	 */
	public void setSessionIDList(List<String> sessionIDList) {
		this.sessionIDList = sessionIDList;
	}

}
