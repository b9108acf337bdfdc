package jp.co.prideza.common.staticvalue.dbnames;

/**
 * カスタム帳票に関する情報を格納するテーブル「TRN_CUSTOM_LEDGER_INFO」
 *
 */
public class TRN_CUSTOM_LEDGER_INFO {
	/**
	 * テーブル名(trn_custom_ledger_info)
	 */
	static public final String TRN_CUSTOM_LEDGER_INFO ="trn_custom_ledger_info";

	/**
	 * グループIDカラム
	 */
	static public final String GROUP_ID ="group_id";

	/**
	 * カスタム帳票種別ID
	 */
	static public final String CUSTOM_INDEX ="custom_index";

	/**
	 * カスタム帳票種別名称
	 */
	static public final String CUSTOM_NAME ="custom_name";

	/**
	 * 対象帳票種別名称
	 */
	static public final String LEDGER_KIND_NAME ="ledger_kind_name";

	/**
	 * カスタム帳票の説明
	 */
	static public final String DESCRIPTION ="description";
}
