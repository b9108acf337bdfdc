package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * trn_hard_value_replace テーブルのマッピングVO
 */
public class TrnHardValueReplaceMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -607962471300770389L;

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

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_hard_value_replace";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// TrnHardValueReplaceORMappingVO also maps trn_hard_value_replace, with the same three
		// columns and field names. A change to the table affects both classes.
		super.addMappingInfo("ledger_detail_id", "ledgerDetailID_");
		super.addMappingInfo("app_value", "appValue_");
		super.addMappingInfo("replace_value", "replaceValue_");
	}

	/**
	 * コンストラクタ
	 */
	public TrnHardValueReplaceMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタ
	 * @param ledgerDetailID
	 * @param appValue
	 * @param replaceValue
	 */
	public TrnHardValueReplaceMappingVO(String ledgerDetailID, String appValue,
			String replaceValue) {
		super.setThisVO(this);
		// This assigns without recording columns, so a VO built this way lists none as updated
		// until a setter is called.
		ledgerDetailID_ = ledgerDetailID;
		appValue_ = appValue;
		replaceValue_ = replaceValue;
	}

	/**
	 * セッター
	 * @param ledgerDetailID セットする ledgerDetailID_
	 */
	public void setLedgerDetailID(String ledgerDetailID) {
		super.addUpdatVOColumn("ledger_detail_id");
		this.ledgerDetailID_ = ledgerDetailID;
	}

	/**
	 * @param appValue セットする appValue_
	 */
	public void setAppValue(String appValue) {
		super.addUpdatVOColumn("app_value");
		this.appValue_ = appValue;
	}

	/**
	 * セッター
	 * @param replaceValue セットする replaceValue_
	 */
	public void setReplaceValue(String replaceValue) {
		super.addUpdatVOColumn("replace_value");
		this.replaceValue_ = replaceValue;
	}

	/**
	 * @return ledgerDetailID を戻します
	 */
	public String getLedgerDetailID() {
		return ledgerDetailID_;
	}

	/**
	 * @return appValue を戻します
	 */
	public String getAppValue() {
		return appValue_;
	}

	/**
	 * @return replaceValue を戻します
	 */
	public String getReplaceValue() {
		return replaceValue_;
	}


}
