/*
 * Maps the single app_name column of trn_entry_list_table to the entryName field. Both
 * constructors pass this instance to setThisVO. The one-argument constructor assigns the field
 * directly without reporting the column, while setEntryName reports app_name to addUpdatVOColumn
 * before storing the value.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/***********************************************************************
 * trn_entry_list_table テーブルのマッピングVO
 *
 *
 ***********************************************************************/
public class TrnEntryListTableMappingVO extends AbstractORMappingBaseVO {
	private static final long serialVersionUID = 5933125377898187977L;

	/**
	 * アプリ名
	 */
	private String entryName;

	/**
	 * コンストラクタです
	 */
	public TrnEntryListTableMappingVO() {
		super.setThisVO(this);
	}

	/**
	 * コンストラクタです
	 */
	public TrnEntryListTableMappingVO(String entryName) {
		super.setThisVO(this);

		this.entryName = entryName;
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
		// app_name is the column mappingDefine pairs with entryName, so both strings must change
		// together.
		super.addUpdatVOColumn("app_name");
		this.entryName = entryName;
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingTable()
	 */
	@Override
	public String mappingTable() {
		return "trn_entry_list_table";
	}

	/* (非 Javadoc)
	 * @see jp.co.prideza.db.ormapping.AbstractORMappingBaseVO#mappingDefine()
	 */
	@Override
	public void mappingDefine() {
		super.addMappingInfo("app_name", "entryName");
	}
}
