package jp.co.prideza.db.ormapping.mappingvo;

import jp.co.prideza.db.ormapping.AbstractORMappingBaseVO;

/**
 * <p>
 * RDB のテーブル「mst_insert_in_progress」をマッピングしたVOです。
 * </p>
 * 
 *
 */
public class MstInsertInProgressMappingVO extends AbstractORMappingBaseVO {

	// ---------------------------------------------------------- Constructor

	/**
	 * MstInsertInProgressMappingVO を生成します。 <br/>
	 */
	public MstInsertInProgressMappingVO() {
		super();
		// Same construction order as the other VOs: super() and then setThisVO(this).
		setThisVO(this);
	}

	// ---------------------------------------------------------- Methods

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String mappingTable() {
		return "mst_insert_in_progress";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mappingDefine() {
		addMappingInfo("now_take_db", "now_take_db");
	}
	
	/**
	 * 資産台帳DB取得状態フラグを取得します。
	 * @return 資産台帳DB取得状態フラグ
	 */
	public int getNow_take_db(){
		// This returns an int from an Integer field. A null column, or a VO that was never set,
		// gives 0.
		return now_take_db == null ? 0 : now_take_db;
	}
	
	/**
	 * 資産台帳DB取得状態フラグを設定します。
	 * @param now_take_db 資産台帳DB取得状態フラグ
	 */
	public void setNow_take_db(int now_take_db){
		// The parameter is an int, so after this call the flag is never null.
		addUpdatVOColumn("now_take_db");
		this.now_take_db = now_take_db;
	}

	// ---------------------------------------------------------- Attributes
	/**
	 * シリアルバージョンUID<br/>
	 */
	private static final long serialVersionUID = 1944465713645630574L;

	/**
	 * 資産台帳DB取得状態フラグ<br/>
	 */
	private Integer now_take_db;
}
