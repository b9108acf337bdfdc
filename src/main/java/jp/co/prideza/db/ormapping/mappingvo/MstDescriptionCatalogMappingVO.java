/*
 * Maps rows of the mst_description_catalog table onto three text fields: a keyword, a match flag
 * held as a String, and a ledger kind name. mappingDefine pairs each column with its field, and
 * each setter passes the same column name to addUpdatVOColumn before storing the value. Getters
 * return the field as it is, null included.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_description_catalog」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstDescriptionCatalogMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstDescriptionCatalogMappingVO を生成します。
	 */
	public MstDescriptionCatalogMappingVO() {
		super();
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_description_catalog";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("keyword", "keyword");
		addMappingInfo("match_flg", "matchFlg");
		addMappingInfo("ledger_kind_name", "ledgerKindName");
	}
	
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		addUpdatVOColumn("keyword");
		this.keyword = keyword;
	}
	
	public String getLedgerKindName() {
		return ledgerKindName;
	}

	public void setLedgerKindName(String ledgerKindName) {
		addUpdatVOColumn("ledger_kind_name");
		this.ledgerKindName = ledgerKindName;
	}
	
	public String getMatchFlg() {
		return matchFlg;
	}

	public void setMatchFlg(String matchFlg) {
		// The match flag is stored and returned as text, with no check or conversion of the value
		// given.
		addUpdatVOColumn("match_flg");
		this.matchFlg = matchFlg;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br />
	 */
	private static final long serialVersionUID = -3500913105055225321L;
	/**
	 * 説明カタログKEY<br/>
	 */
	private String keyword;
	/**
	 * マッチフラグ<br/>
	 */
	private String matchFlg;
	/**
	 * 資産種別<br/>
	 */
	private String ledgerKindName;
}
