/*
 * Carries the inputs for creating a quick search manager: the ledger kind, which
 * BridgeQuickSearchManager uses to choose the manager class, the group ID, and the XP mode display
 * flag, which defaults to false. The constructor registers the instance with setThisVO.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import jp.co.prideza.event.BaseVO;

public class QuickSearchInitMVO extends BaseVO {

	public QuickSearchInitMVO() {
		setThisVO( this );
	}

	private static final long serialVersionUID = 3258413941129426484L;

	/**
	 * 台帳の種別
	 */
	private String ledgerKind;

	/**
	 * グループID
	 */
	private String groupID;

	/**XPMode表示フラッグ*/
	private boolean xpModeDispStatus;

	public void setLedgerKind( String p_ledgerKind ) {
		this.ledgerKind = p_ledgerKind;
	}

	public void setGroupID( String p_groupID ) {
		this.groupID = p_groupID;
	}

	public String getLedgerKind() {
		return this.ledgerKind;
	}

	public String getGroupID() {
		return this.groupID;
	}

	/**
	 * @param xpModeDispStatus セットする xpModeDispStatus
	 */
	public void setXpModeDispStatus(boolean xpModeDispStatus) {
		this.xpModeDispStatus = xpModeDispStatus;
	}

	/**
	 * @return xpModeDispStatus を戻します。
	 */
	public boolean getXpModeDispStatus() {
		return xpModeDispStatus;
	}

}
