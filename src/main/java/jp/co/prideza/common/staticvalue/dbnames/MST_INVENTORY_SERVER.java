/*
 * Names table mst_inventory_server and its columns. They hold a server's ID, join path and path,
 * the connection login ID and password, and a flag telling whether data is being taken in.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_INVENTORY_SERVER {

	/**
	 * テーブル名
	 */
	public static final String MST_INVENTORY_SERVER = "mst_inventory_server";

	/**
	 * インベントリーサーバID
	 */
	public static final String INVENTORY_SERVER_ID = "inventory_server_id";

	/**
	 * インベントリーサーバ結合パス
	 */
	public static final String FROM_SERVER_JOIN_PATH = "from_server_join_path";

	/**
	 * インベントリサーバパス
	 */
	public static final String FROM_SERVER_PATH = "from_server_path";

	/**
	 * インベントリサーバー接続ID 
	 */
	public static final String LOGIN_ID = "login_id";

	/**
	 * インベントリサーバ接続パスワード
	 */
	public static final String LOGIN_PASSWORD = "login_password";

	/**
	 * 取り込み状態フラグ
	 */
	public static final String IS_TAKING_IN_DATA = "is_taking_in_data";

}
