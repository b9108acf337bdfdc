/*
 * Maps rows of trn_ledger_detail_table onto four String fields whose names equal their column
 * names. mappingTable names the table, mappingDefine pairs each column with the field of the same
 * name through addMappingInfo, and every setter registers its column with addUpdatVOColumn before
 * storing the value. The no-argument constructor registers no columns, while the four-argument
 * constructor registers all four, so an object built from full values already carries every
 * column.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * 台帳詳細テーブル
 */
public class TrnLedgerDetailTableMappingVO extends AbstractORMappingBaseVO{

	private static final long serialVersionUID = -8370712832207664418L;

	/**
	 * @ledger_detail_id 台帳項目番号
	 * @ledger_id 台帳ID
	 * @classification_name 分類名
	 * @ledger_kind_name 台帳種類
	 */
	private String ledger_detail_id;
	private String ledger_id;
	private String classification_name;
	private String ledger_kind_name;

	/**
	 * Builds an empty instance: apart from passing itself to setThisVO, it registers no column
	 * until a setter is called.
	 */
	public TrnLedgerDetailTableMappingVO(){
		super();
		this.setThisVO(this);
	}


	/**
	 * @param ledger_detail_id 台帳項目番号
	 * @param ledger_id 台帳ID
	 * @param classification_name 分類名
	 * @param ledger_kind_name 台帳種類
	 */
	public TrnLedgerDetailTableMappingVO( String ledger_detail_id
										, String ledger_id
										, String classification_name
										, String ledger_kind_name
										){
		super();
		this.setThisVO( this );

		// All four columns are registered before any field is assigned. The call order here
		// differs from mappingDefine's order, but the same four columns are covered.
		this.addUpdatVOColumn( "classification_name" );
		this.addUpdatVOColumn( "ledger_detail_id" );
		this.addUpdatVOColumn( "ledger_id" );
		this.addUpdatVOColumn( "ledger_kind_name" );

		this.ledger_detail_id = ledger_detail_id;
		this.ledger_id = ledger_id;
		this.classification_name = classification_name;
		this.ledger_kind_name = ledger_kind_name;
	}

	@Override
	public String mappingTable() {
		return "trn_ledger_detail_table";
	}

	@Override
	public void mappingDefine() {
		// Column and field strings are identical here; for example "ledger_id" pairs the ledger_id
		// column with the ledger_id field, so renaming a field means editing the second argument
		// too.
		this.addMappingInfo( "ledger_id", "ledger_id" );
		this.addMappingInfo( "ledger_detail_id", "ledger_detail_id" );
		this.addMappingInfo( "classification_name", "classification_name" );
		this.addMappingInfo( "ledger_kind_name", "ledger_kind_name" );

	}

	public String getClassification_name() {
		return this.classification_name;
	}
	public void setClassification_name( String classification_name ) {
		this.addUpdatVOColumn( "classification_name" );
		this.classification_name = classification_name;
	}

	public String getLedger_detail_id() {
		return this.ledger_detail_id;
	}
	public void setLedger_detail_id( String ledger_detail_id ) {
		this.addUpdatVOColumn( "ledger_detail_id" );
		this.ledger_detail_id = ledger_detail_id;
	}
	public String getLedger_id() {
		return this.ledger_id;
	}
	public void setLedger_id(String ledger_id) {
		this.addUpdatVOColumn( "ledger_id" );
		this.ledger_id = ledger_id;
	}

	public String getLedger_kind_name() {
		return this.ledger_kind_name;
	}
	public void setLedger_kind_name( String ledger_kind_name ) {
		this.addUpdatVOColumn( "ledger_kind_name" );
		this.ledger_kind_name = ledger_kind_name;
	}

}
