/*
 * Names table mst_insert_in_progress and its single column now_take_db.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_INSERT_IN_PROGRESS {

	/**
	 * 　テーブル名
	 */
	public static final String MST_INSERT_IN_PROGRESS = "mst_insert_in_progress";

	/**
	 * 　処理タイプ
	 */
	public static final String NOW_TAKE_DB = "now_take_db";

}
