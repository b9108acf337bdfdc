/*
 * Collects the identifiers and names that describe one ledger detail: ledger ID, detail ID,
 * classification, kind, group and display name. Only a default constructor exists, so each field
 * stays null until its setter is called, and callers fill only what they have.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

/**
 * @description 台帳ID、台帳詳細IDと該当台帳種別名を保持するモデル
 */
public class LedgerDetailMVO extends BaseVO {

	private static final long serialVersionUID = 3257569494791436344L;

	/** 台帳ID */
	private String ledgerID;

	/** 台帳詳細ID */
	private String ledgerDetailID;

	/** 台帳分類名称 */
	private String classificationName;

	/** 台帳種類名称 */
	private String ledgerKindName;
	
	/* グループID */
	private String groupID;
	
	/* グループ名 */
	private String groupName;
	
	/* 台帳表示名 */
	private String ledgerDispName;

	/**
	 * コンストラクタ
	 */
	public LedgerDetailMVO() {
		// Runs setThisVO and nothing else; this class gives its fields no defaults.
		setThisVO(this);
	}

	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	public void setLedgerDetailID(String ledgerDetailID) {
		this.ledgerDetailID = ledgerDetailID;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	public String getLedgerID() {
		return ledgerID;
	}

	public String getLedgerDetailID() {
		return ledgerDetailID;
	}

	public String getClassificationName() {
		return classificationName;
	}

	public String getLedgerKindName() {
		return ledgerKindName;
	}

	public String getGroupID() {
		return groupID;
	}

	/**
	 * Group ID and group name are set separately, and nothing here keeps them consistent with each
	 * other.
	 */
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getLedgerDispName() {
		return ledgerDispName;
	}

	/**
	 * The display name is kept apart from ledgerKindName, so setting one never changes the other.
	 */
	public void setLedgerDispName(String ledgerDispName) {
		this.ledgerDispName = ledgerDispName;
	}
}
