/*
 * Names table trn_alert_interval and its group ID and alert interval number columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class TRN_ALERT_INTERVAL {

	/**
	 * テーブル名
	 */
	public static final String TRN_ALERT_INTERVAL = "trn_alert_interval";

	/**
	 * グループID
	 */
	public static final String ALERT_GROUP_ID = "group_id";

	/**
	 * 間隔時間
	 */
	public static final String ALERT_INTEVEL_NUM = "alert_interval_num";

}
