package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_DIFF_DATA_SEARCH_TABLEのDB名称群
 *
 */
public class TRN_DIFF_DATA_SEARCH_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_DIFF_DATA_SEARCH_TABLE =
			"trn_diff_data_search_table";
	
	/**
	 * カラム名 差集合検索インデックス
	 */
	static public final String DIFF_SEARCH_INDEX =
			"diff_search_index";
	
	/**
	 * カラム名 帳票ID
	 */
	static public final String LEDGER_ID =
			"ledger_id";
	
	/**
	 * カラム名 DB種別
	 */
	static public final String DB_TYPE =
			"db_type";
	
	/**
	 * カラム名 更新インデックス
	 */
	static public final String UPDATE_INDEX =
			"update_index";
}
