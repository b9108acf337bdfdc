package jp.co.prideza.common.staticvalue.dbnames;

/**
 * Keep each value exactly as written, even where it differs from the constant name, as with
 * NOTICE_INTERVAL_NUM.
 */
public class MST_LEASE_END_NOTICE {

	/**
	 * テーブル名 定義
	 */

	public static final String MST_LEASE_END_NOTICE = "mst_lease_end_notice";

	/**
	 * 間隔種別 定義
	 */

	public static final String NOTICE_TYPE = "notice_type";

	/**
	 * 実施間隔 定義
	 */
	public static final String NOTICE_INTERVAL = "notice_interval";

	/**
	 * 定期実施時間 定義
	 */
	public static final String NOTICE_START_TIME = "notice_start_time";

	/**
	 * 間隔数 定義
	 */
	public static final String NOTICE_INTERVAL_NUM = "notie_interval_num";
	

}
