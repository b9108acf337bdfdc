package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_license_soft_replaceテーブルの要素を格納したクラス
 *
 */
public class TRN_LICENSE_SOFT_REPLACE {
    /**
     * テーブル名
     */
	static public final String TRN_LICENSE_SOFT_REPLACE =
			"trn_license_soft_replace";

	/**
	 * ライセンス帳簿ID
	 */
	static public final String LICENSE_ID =
			"license_id";

	/**
	 * ソフト名
	 */
	static public final String APP_NAME =
			"app_name";

	/**
	 * 名称分類
	 */
	static public final String CLASSFICATION_NAME =
			"classification_name";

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
	 * LEDGER_ID置き換え用エイリアス
	 */
	static public final String ALIAS = "LICSR";
}
