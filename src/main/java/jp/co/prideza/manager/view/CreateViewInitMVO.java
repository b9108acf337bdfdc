/*
 * Serializable value object carrying three String keys and a boolean flag, set through the
 * three-argument constructor or through setters.
 */
package jp.co.prideza.manager.view;

import jp.co.prideza.event.BaseVO;

public class CreateViewInitMVO extends BaseVO{

	private static final long serialVersionUID = 2084440531912676223L;

	/**
	 * コンストラクタ
	 */
    public CreateViewInitMVO() {
        super.setThisVO(this);
    }

    /**
     * The parameters are all Strings in the order dbName, ledgerKindName, groupID, so swapping two
     * of them compiles silently.
     */
    public CreateViewInitMVO(String dbName,String ledgerKindName,String groupID) {
        super.setThisVO(this);
        dbName_ = dbName;
        ledgerKindName_ = ledgerKindName;
        groupID_ = groupID;
    }

    public void setDBName(String dbName){
        dbName_ = dbName;
    }
    public void setLedgerKindName( String ledgerKindName ) {
        ledgerKindName_ = ledgerKindName;
    }
    public void setGroupID( String groupID ) {
        groupID_ = groupID;
    }

    public String getDBName(){
        return dbName_;
    }
    public String getLedgerKindName() {
        return ledgerKindName_;
    }
    public String getGroupID() {
        return groupID_;
    }

    /**
     * These stay null after the no-arg constructor until their setters run.
     */
    private String dbName_;
    private String ledgerKindName_;
    private String groupID_;

    /**
     * Neither constructor sets this flag, so it stays false until setXpModeDispType is called.
     */
    private boolean xpModeDispType;

	/**
	 * @return xpModeDispType を戻します。
	 */
	public boolean isXpModeDispType() {
		return xpModeDispType;
	}
	/**
	 * @param xpModeDispType 設定する xpModeDispType。
	 */
	public void setXpModeDispType(boolean xpModeDispType) {
		this.xpModeDispType = xpModeDispType;
	}
}
