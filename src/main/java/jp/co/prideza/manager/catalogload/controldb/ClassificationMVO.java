/*
 * Value object holding a ledger detail ID, an app name and a pivot name as strings; the
 * constructor calls setThisVO(this) and leaves every field null until its setter runs.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.event.BaseVO;

public class ClassificationMVO extends BaseVO {

	private static final long serialVersionUID = 3760841281378859058L;

	private String ledgerDetailID;
	private String appName;
	private String pivotName;

	public ClassificationMVO() {
		setThisVO(this);
	}

	public void setLedgerDetailID(String ledgerDetailID) {
		this.ledgerDetailID = ledgerDetailID;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setPivotName(String pivotName) {
		this.pivotName = pivotName;
	}

	public String getLedgerDetailID() {
		return ledgerDetailID;
	}

	public String getAppName() {
		return appName;
	}

	public String getPivotName() {
		return pivotName;
	}
}
