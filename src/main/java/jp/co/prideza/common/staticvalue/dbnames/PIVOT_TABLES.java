/*
 * Column names for the fixed pivot tables of unique item definitions, grouped by process, user,
 * app and security policy.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/** 固有項目定義情報固定ピボットテーブルカラム定義 */
public class PIVOT_TABLES {
	
	//プロセス
	public static final String NODE_ABSOLUTE = "node_absolute";
	/**
	 * APP_NAME, APP_VALUE and NODE_ABSOLUTE hold the same values as in TRN_BASIC_CATALOG.
	 */
	public static final String APP_NAME = "app_name";
	public static final String APP_VALUE = "app_value";

	//ユーザー
	public static final String USER_NAME = "user_name";

	//アプリ
	public static final String DISPLAY_NAME = "display_name";
	public static final String PACKAGE_NAME = "package_name";
	public static final String PUBLISHER = "publisher";

	//セキュリティポリシー
	public static final String POLICY = "policy";
	public static final String VERSION = "version";

}
