package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_license_ledger_tableテーブルの要素を格納したクラス
 *
 */
public class TRN_LICENSE_LEDGER_TABLE {
    /**
     * テーブル名
     */
	static public final String TRN_LICENSE_LEDGER_TABLE =
			"trn_license_ledger_table";

	/**
	 * ライセンス帳簿ID
	 */
	static public final String LICENSE_ID =
			"license_id";

	/**
	 * 帳簿名称
	 */
	static public final String CLASSIFICATION_NAME =
			"classification_name";

	/**
	 * 購入数
	 */
	static public final String PURCHASE_LICENSE =
			"purchase_licence";

	/**
	 * インストール数
	 */
	static public final String INSTALL_NUMBER =
			"install_number";

	/**
	 * グループID
	 */
	static public final String GROUP_ID =
			"group_id";

	/**
	 * 帳票種別名
	 */
	static public final String LEDGER_KIND_NAME =
			"ledger_kind_name";

	/**
	 * 参照先置き換えフラグ
	 */
	static public final String REPLACE_FLG =
			"replace_flg";

	/**
	 * LEDGER_DETAIL_IDで参照先を置き換える時用
	 */
	static public final String ALIAS = "LIC";
}
