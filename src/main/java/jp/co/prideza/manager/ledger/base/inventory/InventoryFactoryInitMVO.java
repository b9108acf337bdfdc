/*
 * Carries the ledger kind, group ID, DB name and xp-mode display flag handed to
 * InventoryFactory.init, which InventoryManager.init passes straight through.
 */
package jp.co.prideza.manager.ledger.base.inventory;

import jp.co.prideza.event.BaseVO;

public class InventoryFactoryInitMVO extends BaseVO{

	private static final long serialVersionUID = -5471190124750836849L;

	/** 台帳種類 */
	private String ledgerKind;

	/** グループID */
	private String groupID;

	/** DB名 */
	private String dbName;

	/**
	 * Primitive boolean, so it is false until setXpModeDispType is called;
	 * InventoryDAO.getOtherManagerKeyList takes a flag of the same name.
	 */
	private boolean xpModeDispType;

	public InventoryFactoryInitMVO(){
		this.setThisVO(this);
	}

	public void setLedgerKind(String ledgerKind){
		this.ledgerKind = ledgerKind;
	}

	public void setGroupID(String groupID){
		this.groupID = groupID;
	}

	public void setDBName(String dbName){
		this.dbName = dbName;
	}

	public String getLedgerKind(){return this.ledgerKind;}

	public String getGroupID(){return this.groupID;}

	public String getDBName(){return this.dbName;}

	public boolean isXpModeDispType() {
		return xpModeDispType;
	}

	public void setXpModeDispType(boolean xpModeDispType) {
		this.xpModeDispType = xpModeDispType;
	}
}
