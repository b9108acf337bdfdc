package jp.co.prideza.common.staticvalue.dbnames;

/**
 *	セキュリティーレポートに関する定数群
 *
 */
public class TRN_SECURITY_REPORT {
	/**
	 * テーブル名
	 */
	static public final String TRN_SECURITY_REPORT =
			"trn_security_report";

	/**
	 * カラム名 ノード絶対値
	 */
	static public final String NODE_ABSOLUTE =
			"node_absolute";

	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID =
			"group_id";

	/**
	 * カラム名 吸い上げ更新日時
	 */
	static public final String INVENTORY_UPDATE =
			"inventory_update";

	/**
	 * カラム名 パッチ管理(0:未評価/1:非対象/2:更新済/3他)
	 */
	static public final String PATCHINV =
			"patchinv";

	/**
	 * カラム名 ウィルス管理(0:未評価/1:非対象/2:更新済/3他)
	 */
	static public final String VIRUSINV_EXISTS =
			"virusinv_exists";

	/**
	 * カラム名 ウィルス管理(0:未評価/1:非対象/2:未更新/3他)
	 */
	static public final String VIRUSINV_PATTERNDATE =
			"virusinv_patterndate";

	/**
	 * カラム名 P2P管理(0:未評価/1:非対象/2:未対象/3:読み込み不可)
	 */
	static public final String P2PINV_INSTALLED =
			"p2pinv_installed";

	/**
	 * カラム名 フォルダ管理(0:未評価/1:非対象/2:独自ルール)
	 */
	static public final String SHAREFOLDER_POLICY =
			"sharefolder_policy";

	/**
	 * カラム名 スクリーンセーバー管理(0:未評価/1:非対象/2:独自ルール)
	 */
	static public final String SCREENSAVER_POLICY =
			"screensaver_policy";

	/**
	 * カラム名 アカウント管理(0:未評価/1:非対象/2:ロック未設定/3:PW未設定)
	 */
	static public final String ACCOUNT_POLICY =
			"account_policy";

	/**
	 * カラム名 Winny(0:未評価/1:非共有/2:共有)
	 */
	static public final String WINNY_SHARE =
			"winny_share";

}
