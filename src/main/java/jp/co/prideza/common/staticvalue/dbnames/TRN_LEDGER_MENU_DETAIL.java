/*
 * Gives the trn_ledger_menu_detail table name and its column names as static strings, one constant
 * per name.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_ledger_menu_detailテーブルの要素を格納したクラス
 *
 */
public class TRN_LEDGER_MENU_DETAIL {

	/**
	 * Table name itself.
	 */
	public static String TRN_LEDGER_MENU_DETAIL =
		"trn_ledger_menu_detail";

	/**
	 * Column name for the menu ID.
	 */
	public static String MENU_ID =
		"menu_id";

	/**
	 * Column name for the authority ID, spelled the same as in trn_export_ledger_info.
	 */
	public static String AUTHORITY_ID =
		"authority_id";

	/*** 親メニューID　*/
	public static String PARENT_MENU_ID =
		"parent_menu_id";

	/** メニュータイトル*/
	public static String MENU_TITLE =
		"menu_title";

	/** 帳票種別名カラム名*/
	public static String LEDGER_KIND_NAME =
		"ledger_kind_name";

	/** 単一対応の帳票種別ID(カスタム帳票の時だけ帳票ID) */
	public static String MENU_INDEX = "menu_index";

}
