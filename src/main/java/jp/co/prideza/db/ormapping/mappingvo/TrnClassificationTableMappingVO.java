/*
 * Maps a row of trn_classification_table made of a ledger detail ID, an app_name and a pivot_name.
 * Each setter reports its column to addUpdatVOColumn before storing the value. The three-argument
 * constructor reports all three columns up front, so an instance built that way has every column
 * reported without any setter call. mappingDefine pairs the same three column names with the field
 * names.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/***********************************************************************
 * trn_classification_table テーブルのマッピングVO
 *
 *
 ***********************************************************************/
public class TrnClassificationTableMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -7052173410346102357L;

	/**
	 * 台帳明細ID
	 */
	private String ledgerDetailID_;

	/**
	 * アプリ名
	 */
	private String entryName_;

	/**
	 * ピボット名
	 */
	private String pivotName_;

	/**
	 * コンストラクタです
	 */
	public TrnClassificationTableMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public TrnClassificationTableMappingVO(String ledgerDetailID, String entryName, String pivotName) {
		super.setThisVO(this);
		// All three columns are reported even when an argument is null, because these calls do not
		// depend on the values assigned below.
		super.addUpdatVOColumn("ledger_detail_id");
		super.addUpdatVOColumn("app_name");
		super.addUpdatVOColumn("pivot_name");

		ledgerDetailID_ = ledgerDetailID;
		entryName_ = entryName;
		pivotName_ = pivotName;
	}

	/**
	 * @param ledgerDetailID セットする ledgerDetailID_
	 */
	public void setLedgerDetailID(String ledgerDetailID) {
		super.addUpdatVOColumn("ledger_detail_id");
		this.ledgerDetailID_ = ledgerDetailID;
	}

	/**
	 * @param entryName セットする entryName_
	 */
	public void setEntryName(String entryName) {
		// entryName_ maps to the app_name column, matching the pair in mappingDefine.
		super.addUpdatVOColumn("app_name");
		this.entryName_ = entryName;
	}

	/**
	 * @param pivotName セットする pivotName_
	 */
	public void setPivotName(String pivotName) {
		super.addUpdatVOColumn("pivot_name");
		this.pivotName_ = pivotName;
	}

	/**
	 * @return ledgerDetailID を戻します
	 */
	public String getLedgerDetailID() {
		return ledgerDetailID_;
	}

	/**
	 * @return entryName を戻します
	 */
	public String getEntryName() {
		return entryName_;
	}

	/**
	 * @return pivotName を戻します
	 */
	public String getPivotName() {
		return pivotName_;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_classification_table";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// The pairs follow the order of the field declarations: ledger detail ID, app name, pivot
		// name.
		super.addMappingInfo("ledger_detail_id", "ledgerDetailID_");
		super.addMappingInfo("app_name", "entryName_");
		super.addMappingInfo("pivot_name", "pivotName_");
	}
}
