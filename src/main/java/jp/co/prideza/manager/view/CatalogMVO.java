/*
 * Serializable value object holding the String attributes of one catalog entry;
 * CreateViewDAO.selectHardReplaceValues takes one as its input. It is filled through plain getters
 * and setters, and clone produces a separate instance with the same field values.
 */
package jp.co.prideza.manager.view;

import jp.co.prideza.event.BaseVO;

public class CatalogMVO extends BaseVO {

	private static final long serialVersionUID = 3256721792717369906L;
	public CatalogMVO() {super.setThisVO(this);}

	/**
	 * Builds the copy through the no-arg constructor rather than super.clone, so setThisVO binds
	 * the copy to itself. All eight fields declared here are copied by reference, which is enough
	 * because Strings are immutable.
	 */
	public Object clone() {
        CatalogMVO mvo = new CatalogMVO();
        mvo.appName = this.appName;
        mvo.appValue = this.appValue;
        mvo.node = this.node;
        mvo.pivotName = this.pivotName;
        mvo.ledgerDetailId = this.ledgerDetailId;
        mvo.ledgerKindName = this.ledgerKindName;
        mvo.hardReplaceValue = this.hardReplaceValue;
        mvo.ledgerID = this.ledgerID;
        return mvo;
    }

	public String getAppName() {
		return this.appName;
	}

	public String getAppValue() {
		return this.appValue;
	}

	/**
	 * Stores the value as given; passing null replaces the empty-string default.
	 */
	public void setAppName(String name) {
		this.appName = name;
	}

    public void setAppValue(String appValue) {
    	this.appValue = appValue;
    }

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getPivotName() {
		return pivotName;
	}

	public void setPivotName(String pivotName) {
		this.pivotName = pivotName;
	}

	/**
	 * ledgerDetailIdを返却する。
	 * @return ledgerDetailId
	 */
	public String getLedgerDetailId() {
		return ledgerDetailId;
	}

	/**
	 * ledgerDetailIdを設定する。
	 * @param ledgerDetailId ledgerDetailId
	 */
	public void setLedgerDetailId(String ledgerDetailId) {
		this.ledgerDetailId = ledgerDetailId;
	}

	/**
	 * ledgerKindNameを返却する。
	 * @return ledgerKindName
	 */
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	/**
	 * ledgerKindNameを設定する。
	 * @param ledgerKindName ledgerKindName
	 */
	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	/**
	 * hardReplaceValueを返却する。
	 * @return hardReplaceValue
	 */
	public String getHardReplaceValue() {
		return hardReplaceValue;
	}

	/**
	 * hardReplaceValueを設定する。
	 * @param hardReplaceValue hardReplaceValue
	 */
	public void setHardReplaceValue(String hardReplaceValue) {
		this.hardReplaceValue = hardReplaceValue;
	}
	/**
	 * ledgerID alone has no initializer, so it stays null until it is set here.
	 */
	public void setLedgerID(String ledgerID){
	    this.ledgerID =ledgerID;
	}
		public String getLedgerID(){
	    return this.ledgerID;
	}


	/**
	 * Every String field except ledgerID starts as an empty string, so its getter returns ""
	 * rather than null on a fresh instance.
	 */
	private String appName = "";
	private String appValue = "";
	private String node ="";
	private String pivotName ="";
	private String ledgerDetailId = "";
	private String ledgerKindName = "";
	private String hardReplaceValue = "";
	private String ledgerID;
}
