package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_LEDGER_TABLEのDB名称群
 *
 */
public class TRN_LEDGER_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_LEDGER_TABLE =
			"trn_ledger_table";
	
	/**
	 * カラム名 帳票種別ID
	 */
	static public final String LEDGER_ID =
			"ledger_id";
	
	/**
	 * カラム名 帳票種別名
	 */
	static public final String LEDGER_KIND_NAME =
			"ledger_kind_name";

	/**
	 * カラム名 出力フラグ
	 */
	static public final String DISP_FLG =
			"disp_flg";

}
