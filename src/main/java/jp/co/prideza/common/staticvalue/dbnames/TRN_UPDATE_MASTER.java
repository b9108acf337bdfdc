/*
 * Holds the table name trn_update_master and three of its column names as string constants.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class TRN_UPDATE_MASTER {
	public static final String TRN_UPDATE_MASTER = "trn_update_master";
	public static final String UPDATE_TARGET_DB = "update_target_db";
	public static final String UPDATE_DATE = "update_date";
	public static final String UPDATE_TITLE = "update_title";
}
