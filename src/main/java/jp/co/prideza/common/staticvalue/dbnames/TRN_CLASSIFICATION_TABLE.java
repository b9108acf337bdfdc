package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_CLASSIFICATION_TABLEのDB名称群
 *
 */
public class TRN_CLASSIFICATION_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_CLASSIFICATION_TABLE =
			"trn_classification_table";
	
	/**
	 * カラム名 帳票明細分類ID
	 */
	static public final String LEDGER_DETAIL_ID =
			"ledger_detail_id";
	
	/**
	 * カラム名 アプリ名称
	 */
	static public final String APP_NAME =
			"app_name";

	/**
	 * カラム名 ピボット名称
	 */
	static public final String PIVOT_NAME =
			"pivot_name";
}
