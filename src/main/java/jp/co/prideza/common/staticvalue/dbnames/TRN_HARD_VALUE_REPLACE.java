package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_HARD_VALUE_REPLACEテーブルのDB名称群
 *
 */
public class TRN_HARD_VALUE_REPLACE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_HARD_VALUE_REPLACE =
			"trn_hard_value_replace";
	
	/**
	 * カラム名 帳票明細分類ID
	 */
	static public final String LEDGER_DETAIL_ID =
			"ledger_detail_id";	
	
	/**
	 * カラム名 アプリ値
	 */
	static public final String APP_VALUE =
			"app_value";
	
	/**
	 * カラム名 置き換え値
	 */
	static public final String REPLACE_VALUE =
			"replace_value";

	
}
