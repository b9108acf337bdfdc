/*
 * Carries a ledger kind name and a group ID as a pair; both stay null until their setters run,
 * since the constructor only calls setThisVO.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

public class LicenseInitMVO extends BaseVO {

	private static final long serialVersionUID = 3257572810489738037L;

	/** 台帳種別名 */
	private String ledgerKind;
	
	/** グループID */
	private String groupID;
	
	public LicenseInitMVO() {
		setThisVO(this);
	}
	
	public void setLedgerKind(String ledgerKind) {
		this.ledgerKind = ledgerKind;
	}
	
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getLedgerKind() {
		return ledgerKind;
	}

	public String getGroupID() {
		return groupID;
	}
}
