/*
 * Holds one keyword item for ledger control: the current keyword, the keyword it had before, a
 * match flag, a list of application names and the ledger kind it belongs to. Values pass through
 * plain accessors with no checks, and the default constructor leaves every string null.
 */
package jp.co.prideza.manager.ledger.base.ledgercontrol;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.event.BaseVO;

public class LedgerControlItemMVO extends BaseVO {

	private static final long serialVersionUID = -2813876859703858730L;

	private String keyword;
	private String beforeKeyword_;
	private String matchFlg_;
	private List<String> lstAppName_;
	private String ledgerKindName_;

	/** コンストラクタ */
	public LedgerControlItemMVO() {
		setThisVO(this);
		// Starting with an empty list lets callers add names through getLstAppName without a null
		// check; the other constructor and setLstAppName can replace it with any list, null
		// included.
		lstAppName_ = new ArrayList<String>();
	}

	public LedgerControlItemMVO(String keyword, String beforeKeyword,
			String matchFlg, List<String> lstAppName, String ledgerKindName) {
		setThisVO(this);
		this.keyword = keyword;
		beforeKeyword_ = beforeKeyword;
		matchFlg_ = matchFlg;
		// Keeps the caller's list reference, so changes made through either reference are seen by
		// both.
		lstAppName_ = lstAppName;
		ledgerKindName_ = ledgerKindName;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setMatchFlg(String matchFlg) {
		matchFlg_ = matchFlg;
	}

	/**
	 * This setter ends in an underscore, unlike its getter getBeforeKeyword, so callers must use
	 * this exact name.
	 */
	public void setBeforeKeyword_(String beforeKeyword) {
		beforeKeyword_ = beforeKeyword;
	}

	public void setLstAppName(List<String> lstAppName) {
		lstAppName_ = lstAppName;
	}

	public void setLedgerKindName(String ledgerKindName) {
		ledgerKindName_ = ledgerKindName;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getMatchFlg() {
		return matchFlg_;
	}

	public String getBeforeKeyword() {
		return beforeKeyword_;
	}

	public List<String> getLstAppName() {
		return lstAppName_;
	}

	public String getLedgerKindName() {
		return ledgerKindName_;
	}
}
