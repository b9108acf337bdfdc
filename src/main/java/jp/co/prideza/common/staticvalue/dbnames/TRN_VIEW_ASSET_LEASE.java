/*
 * String constants naming the trn_view_asset_lease table and four of its columns; the field that
 * shares the class name holds the table name itself.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class TRN_VIEW_ASSET_LEASE {
	public static final String TRN_VIEW_ASSET_LEASE = "trn_view_asset_lease";
	public static final String APP_NAME = "app_name";
	public static final String CLASSIFICATION_NAME = "classification_name";
	public static final String DISP_SEQUENCE = "disp_sequence";
	public static final String DISP_FLG = "disp_flg";
}
