/*
 * Names table mst_manager_key_info and its two columns, the manager key and its display name.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_MANAGER_KEY_INFO {

	/**
	 * テーブル名
	 */
	public static final String MST_MANAGER_KEY_INFO = "mst_manager_key_info";

	/**
	 * マネージャキー
	 */
	public static final String MANAGER_KEY = "manager_key";

	/**
	 * マネージャ表示名
	 */
	public static final String MANAGER_DISP_NAME = "manager_disp_name";

}
