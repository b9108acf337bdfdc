package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_EXPORT_LEDGER_INFOテーブル
 * 出力条件の情報を格納するテーブル
 *
 */
public class TRN_EXPORT_LEDGER_INFO {
	/**
	 * テーブル名
	 */
	public static final String TRN_EXPORT_LEDGER_INFO =
		"trn_export_ledger_info";

	/**
	 * 権限ID
	 */
	public static final String AUTHORITY_ID =
		"authority_id";

	/**
	 * グループID
	 */
	public static final String GROUP_ID =
		"group_id";

	/**
	 * 帳票種別名称
	 */
	public static final String LEDGER_KIND_NAME =
		"ledger_kind_name";

	/**
	 * 出力フラグ
	 */
	public static final String EXPORT_FLG =
		"export_flg";

	/**
	 * 帳票出力種別
	 */
	public static final String LEDGER_EXPORT_KIND =
		"ledger_export_kind";

	/**
	 * カスタム帳票種別id
	 */
	public static final String CUSTOM_INDEX = "custom_index";
}
