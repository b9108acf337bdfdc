/*
 * Bundles the parameters taken by LicenseDAO queries such as getLicenseItem,
 * getLicenseWarningItemList and getOtherSoftLicenseItem: a ledger kind name, a group ID, a sort
 * map and an install number.
 */
package jp.co.prideza.manager.ledger.base.license;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;

/**
 * @description ライセンス情報詳細ダイアログ表示で使用するMVO
 */
public class LicenseItemParamMVO extends BaseVO {

	private static final long serialVersionUID = 3256719585104376373L;

	/** 台帳種別名 */
	private String ledgerKindName;
	
	/** グループID */
	private String groupID;
	
	/** ソート用Map */
	private SequencedHashMap mapSort;
	
	/** 設定用変数 */
	private int installNumber;
	
	/**
	 * コンストラクタ
	 */
	public LicenseItemParamMVO() {
		setThisVO(this);
	}

	public void setLedgerKindName(String ledgerKindName) {
		this.ledgerKindName = ledgerKindName;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	
	/**
	 * Keeps the caller's map reference, so later changes to that map are visible here.
	 */
	public void setMapSort(SequencedHashMap mapSort) {
		this.mapSort = mapSort;
	}

	/**
	 * installNumber reads as 0 until this is called.
	 */
	public void setInstallNumber(int installNumber) {
		this.installNumber = installNumber;
	}
	
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	public String getGroupID() {
		return groupID;
	}
	
	public SequencedHashMap getMapSort() {
		return mapSort;
	}

	public int getInstallNumber() {
		return installNumber;
	}
}
