/*
 * Names table trn_basic_catalog and its node, app name and app value columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/** 固有項目定義情報カタログテーブル定数定義 */
public class TRN_BASIC_CATALOG {

	public static final String TRN_BASIC_CATALOG = "trn_basic_catalog";
	public static final String NODE_ABSOLUTE = "node_absolute";
	public static final String APP_NAME = "app_name";
	public static final String APP_VALUE = "app_value"; 
	
}
