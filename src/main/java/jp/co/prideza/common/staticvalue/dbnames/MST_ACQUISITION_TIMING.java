/*
 * Holds as string constants the name of table mst_acquisition_timing and its columns: the
 * frequency type, interval and start time of the scheduled run, plus the last inventory counter
 * and two inventory times.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_ACQUISITION_TIMING {

	/**
	 * テーブル名 定義
	 */

	public static final String MST_ACQUISITION_TIMING = "mst_acquisition_timing";

	/**
	 * 実施間隔区分 定義
	 */

	public static final String FREQ_TYPE = "freq_type";

	/**
	 * 実施間隔数 定義
	 */
	public static final String FREQ_INTERVAL = "freq_interval";

	/**
	 * 定期実施時間 定義
	 */
	public static final String ACTIVE_START_TIME = "active_start_time";

	/**
	 * 前回インベントリ時の情報カウンタ
	 */
	public static final String LAST_TIME_INVENTORY_COUNTER = "last_time_inventory_counter";

	/**
	 * 先回のインベントリ 
	 */
	public static final String FIRST_TIME_INVENTORY_TIME = "first_time_inventory_time";

	/**
	 * 最終インベントリ
	 */
	public static final String SECOND_TIME_INVENTORY_TIME = "second_time_inventory_time";

}
