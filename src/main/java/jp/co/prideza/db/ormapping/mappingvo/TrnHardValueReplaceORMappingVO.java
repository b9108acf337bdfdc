/*
 * Maps a row of trn_hard_value_replace, pairing a ledger detail ID and an app_value with a
 * replacement value. It has only a no-argument constructor, so every field starts null and is
 * filled through the setters. Each setter reports its column to addUpdatVOColumn before storing
 * the value. TrnHardValueReplaceMappingVO, which the class comment points to, declares the same
 * table with identical column and field pairs.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * @see jp.co.prideza.db.ormapping.mappingvo.TrnHardValueReplaceMappingVO
 *
 */
public class TrnHardValueReplaceORMappingVO	extends AbstractORMappingBaseVO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6457440428699733260L;

	/**
	 * 台帳明細ID
	 */
	private String ledgerDetailID_;

	/**
	 * アプリ値
	 */
	private String appValue_;

	/**
	 * 代替値
	 */
	private String replaceValue_;

	/**
	 * コンストラクタ
	 */
	public TrnHardValueReplaceORMappingVO() {
		super.setThisVO(this);
	}


	/// ------------------ メソッド群
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "trn_hard_value_replace";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		// These column-to-field pairs match those in TrnHardValueReplaceMappingVO; change them
		// together so both classes keep describing the same table.
		super.addMappingInfo("ledger_detail_id", "ledgerDetailID_");
		super.addMappingInfo("app_value", "appValue_");
		super.addMappingInfo("replace_value", "replaceValue_");
	}

	/**
	 * @return ledgerDetailID
	 */
	public String getLedgerDetailID() {
		return ledgerDetailID_;
	}

	/**
	 * @param ledgerDetailID セットする ledgerDetailID
	 */
	public void setLedgerDetailID(String ledgerDetailID) {
		super.addUpdatVOColumn("ledger_detail_id");
		this.ledgerDetailID_ = ledgerDetailID;
	}

	/**
	 * @return appValue
	 */
	public String getAppValue() {
		return appValue_;
	}

	/**
	 * @param appValue セットする appValue
	 */
	public void setAppValue(String appValue) {
		super.addUpdatVOColumn("app_value");
		this.appValue_ = appValue;
	}

	/**
	 * @return replaceValue
	 */
	public String getReplaceValue() {
		return replaceValue_;
	}

	/**
	 * @param replaceValue セットする replaceValue
	 */
	public void setReplaceValue(String replaceValue) {
		super.addUpdatVOColumn("replace_value");
		this.replaceValue_ = replaceValue;
	}


}
