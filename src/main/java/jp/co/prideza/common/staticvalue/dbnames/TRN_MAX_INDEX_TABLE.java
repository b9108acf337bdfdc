package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_MAX_INDEX_TABLEのDB名称群
 *
 */
public class TRN_MAX_INDEX_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_MAX_INDEX_TABLE =
			"trn_max_index_table";
	
	/**
	 * カラム名 申請ID
	 */
	static public final String MAX_APPLY_ID =
			"max_apply_id";
	
	/**
	 * カラム名 グループID
	 */
	static public final String MAX_GROUP_ID =
			"max_group_id";
	
	/**
	 * カラム名 吸い上げサーバーID
	 */
	static public final String MAX_INVENTORY_SERVER_ID = 
			"max_inventory_server_id";
	
	/**
	 * カラム名 所属位置ID
	 */
	static public final String MAX_POSITION_ID =
			"max_position_id";
	
	/**
	 * カラム名 IPユーザID
	 */
	static public final String MAX_IP_USER_ID =
			"max_ip_user_id";
	
	/**
	 * カラム名 レポートID
	 */
	static public final String MAX_REPORT_ID =
			"max_report_id";
	
	/**
	 * カラム名 帳票明細分類ID
	 */
	static public final String MAX_LEDGER_DETAIL_ID =
			"max_ledger_detail_id";
	
	/**
	 * カラム名 帳票ID
	 */
	static public final String MAX_LEDGER_ID =
			"max_ledger_id";
	
	/**
	 * カラム名 帳票種別ID
	 */
	static public final String MAX_LEDGER_KIND_ID =
			"max_ledger_kind_id";
	
	/**
	 * カラム名 メニューID
	 */
	static public final String MAX_MENU_ID =
			"max_menu_id";

	/**
	 * カラム名　サブネットID
	 */
	static public final String MAX_NETWORK_ADD_ID =
			"max_network_add_id";
}
