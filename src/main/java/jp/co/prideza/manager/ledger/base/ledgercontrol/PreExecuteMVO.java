/*
 * Pairs a registration name with the display name of the ledger it falls under, filled either by
 * the two-argument constructor or by setters after the default one.
 */
package jp.co.prideza.manager.ledger.base.ledgercontrol;

import jp.co.prideza.event.BaseVO;

public class PreExecuteMVO extends BaseVO {

	private static final long serialVersionUID = 1071122280034174983L;

	/** 登録名称 */
	private String entryName_;

	/** 該当台帳名称 */
	private String ledgerDispName_;

	/** コンストラクタ */
	public PreExecuteMVO() {
		setThisVO(this);
	}

	/**
	 * setThisVO runs before any field is assigned, the same order as in the default constructor.
	 */
	public PreExecuteMVO(String entryName, String ledgerDispName) {
		setThisVO(this);
		entryName_ = entryName;
		ledgerDispName_ = ledgerDispName;
	}

	public void setEntryName(String entryName) {
		entryName_ = entryName;
	}

	public void setLedgerDispName(String ledgerDispName) {
		ledgerDispName_ = ledgerDispName;
	}

	public String getEntryName() {
		return entryName_;
	}

	public String getLedgerDispName() {
		return ledgerDispName_;
	}
}
