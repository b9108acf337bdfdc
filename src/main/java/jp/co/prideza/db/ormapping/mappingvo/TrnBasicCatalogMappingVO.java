/*
 * Holds one row of trn_basic_catalog as three strings: the node_absolute key, an app_name and an
 * app_value. The no-argument constructor is the only one, so the fields start null and are filled
 * one by one through the setters. Each setter reports its column name to the base class before
 * storing the value. mappingDefine lists the same three column names, each paired with the exact
 * spelling of its field.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/***********************************************************************
 * trn_basic_catalog テーブルのマッピングVO
 *
 ***********************************************************************/
public class TrnBasicCatalogMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = -184083402223414319L;
	
	/**
	 * マネージャキーの値
	 */
	private String managerKeyValue;
	
	/**
	 * entry名を表す物理名
	 */
	private String entryName;
	
	/**
	 * entryの値
	 */
	private String entryValue;
	
	/**
	 * コンストラクタ
	 */
	public TrnBasicCatalogMappingVO() {
		// 自らの参照をvoに渡す
		super.setThisVO(this);
	}

	/**
	 * @return entryName を戻します
	 */
	public String getEntryName() {
		return entryName;
	}

	/**
	 * @param entryName セットする entryName
	 */
	public void setEntryName(String entryName) {
		// entryName is stored under the column app_name rather than a column named after the
		// field, matching its pair in mappingDefine.
		super.addUpdatVOColumn("app_name");
		this.entryName = entryName;
	}

	/**
	 * @return entryValue を戻します
	 */
	public String getEntryValue() {
		return entryValue;
	}

	/**
	 * @param entryValue セットする entryValue
	 */
	public void setEntryValue(String entryValue) {
		super.addUpdatVOColumn("app_value");
		this.entryValue = entryValue;
	}

	/**
	 * @return managerKeyValue を戻します
	 */
	public String getManagerKeyValue() {
		return managerKeyValue;
	}

	/**
	 * @param managerKeyValue セットする managerKeyValue
	 */
	public void setManagerKeyValue(String managerKeyValue) {
		super.addUpdatVOColumn("node_absolute");
		this.managerKeyValue = managerKeyValue;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_basic_catalog";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		// These field names have no trailing underscore, so each string must match the declaration
		// exactly as written.
		super.addMappingInfo("node_absolute", "managerKeyValue");
		super.addMappingInfo("app_name", "entryName");
		super.addMappingInfo("app_value", "entryValue");
	}
}
