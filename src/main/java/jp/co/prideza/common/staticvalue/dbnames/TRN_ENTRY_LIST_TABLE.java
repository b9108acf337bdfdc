package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_ENTRY_LIST_TABLEのDB名称群
 *
 */
public class TRN_ENTRY_LIST_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_ENTRY_LIST_TABLE =
			"trn_entry_list_table";
	
	/**
	 * カラム名 アプリ名称
	 */
	static public final String APP_NAME =
			"app_name";

}
