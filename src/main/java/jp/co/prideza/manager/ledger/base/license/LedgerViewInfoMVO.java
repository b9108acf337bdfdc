/*
 * Describes where install counts for one ledger are read and recorded: a group ID, a view table
 * name, a field name, ledger ID and kind, plus a display order, a purchased licence count and an
 * install count. LicenseDAO.setInstallCountFromLedgerViewByLedgerID takes an instance of it as its
 * argument.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.event.BaseVO;

public class LedgerViewInfoMVO extends BaseVO
{

	private static final long serialVersionUID = -5775000025670285341L;

	/** グループID */
	private String groupID;
	
	/** ＶＩＥＷテーブル名 */
	private String view;

	/** フィールド名 */
	private String fieldName;
	
	/** 台帳ID */
	private String ledgerID;

	/** 台帳種別 */
	private String ledgerKindName;
	
	/** 表示順 */
	private int dispSequence;
	
	/** ライセンス数 */
	private int purchaseLicence;
	
	/** 設定用変数 */
	private int installNumber;
	
	/** コンストラクタ */
	public LedgerViewInfoMVO()
	{
		// Written as super.setThisVO; this class does not override setThisVO, so the call reaches
		// the BaseVO method as in the other value objects.
		super.setThisVO(this);
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public void setView(String view) {
		this.view = view;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getGroupID() {
		return groupID;
	}

	public String getView() {
		return view;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * The three int fields start at 0, so an unset order or count reads as 0 rather than as a
	 * missing value.
	 */
	public int getDispSequence() {
		return dispSequence;
	}

	public void setDispSequence(int sequence) {
		this.dispSequence = sequence;
	}

	public int getInstallNumber() {
		return installNumber;
	}

	public void setInstallNumber(int installNumber) {
		this.installNumber = installNumber;
	}

	public String getLedgerID() {
		return ledgerID;
	}

	public void setLedgerID(String ledgerID) {
		this.ledgerID = ledgerID;
	}

	public String getLedgerKindName() {
		return ledgerKindName;
	}

	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	public int getPurchaseLicence() {
		return purchaseLicence;
	}

	public void setPurchaseLicence(int purchaseLicence) {
		this.purchaseLicence = purchaseLicence;
	}
}
