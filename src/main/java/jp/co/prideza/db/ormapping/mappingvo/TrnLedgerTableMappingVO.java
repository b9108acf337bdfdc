/*
 * Maps rows of trn_ledger_table onto three String fields, ledger_id, ledger_kind_name and
 * disp_flg, each named exactly like its column. The three-argument constructor registers all three
 * columns with addUpdatVOColumn and each setter registers its own, while the no-argument
 * constructor registers none.
 */
package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 *台帳登録テーブル
 */
public class TrnLedgerTableMappingVO extends AbstractORMappingBaseVO{

	private static final long serialVersionUID = 522736935745533503L;

	private String ledger_id;
	private String ledger_kind_name;
	private String disp_flg;

	public TrnLedgerTableMappingVO(){
		super();
		this.setThisVO( this );
	}

	/**
	 * @param ledger_id 台帳ID
	 * @param ledger_kind_name 台帳種類名
	 * @param disp_flg 表示フラグ
	 */
	public TrnLedgerTableMappingVO( String ledger_id, String ledger_kind_name, String disp_flg ){
		super();
		this.setThisVO( this );

		// Columns are registered before the values are assigned, which matches the
		// register-then-store order the setters use.
		this.addUpdatVOColumn( "ledger_id" );
		this.addUpdatVOColumn( "ledger_kind_name" );
		this.addUpdatVOColumn( "disp_flg" );

		this.ledger_id = ledger_id;
		this.ledger_kind_name = ledger_kind_name;
		this.disp_flg = disp_flg;
	}

	@Override
	public String mappingTable() {
		return "trn_ledger_table";
	}

	@Override
	public void mappingDefine() {

		// Column name and field name are the same string in each pair, so the mapping breaks if
		// either one is renamed alone.
		this.addMappingInfo( "ledger_id", "ledger_id" );
		this.addMappingInfo( "ledger_kind_name", "ledger_kind_name" );
		this.addMappingInfo( "disp_flg", "disp_flg" );

	}

	public String getDisp_flg(){
		return this.disp_flg;
	}
	public void setDisp_flg( String disp_flg ) {
		this.addUpdatVOColumn( "disp_flg" );
		this.disp_flg = disp_flg;
	}

	public String getLedger_id() {
		return this.ledger_id;
	}
	public void setLedger_id( String ledger_id ) {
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
