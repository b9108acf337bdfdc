package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_ENTRY_SEARCH_TABLEのDB名称群
 *
 */
public class TRN_ENTRY_SEARCH_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_ENTRY_SEARCH_TABLE =
			"trn_entry_search_table";
	
	/**
	 * カラム名 登録内容検索インデックス
	 */
	static public final String ENTRY_INDEX =
			"entry_index";
	
	/**
	 * カラム名 アプリ名称
	 */
	static public final String APP_NAME =
			"app_name";
	
	/**
	 * カラム名 アプリ名称値
	 */
	static public final String APP_VALUE =
			"app_value";
	
	/**
	 * カラム名 存在チェックフラグ
	 */
	static public final String EXIST_CHECK_FLG =
			"exist_check_flg";
	
	/**
	 * カラム名 一致フラグ
	 */
	static public final String MATCH_FLG =
			"match_flg";
	
	/**
	 * カラム名 自由文字フラグ
	 */
	static public final String FREE_STRING_FLG =
			"free_string_flg";
	
	/**
	 * カラム名 データベース比較演算子
	 */
	static public final String OPERATOR =
			"operator";
}
