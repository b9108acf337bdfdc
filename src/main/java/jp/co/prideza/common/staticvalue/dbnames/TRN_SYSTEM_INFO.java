package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_system_infoテーブルの要素を格納したクラス
 *
 */
public class TRN_SYSTEM_INFO {

	/**
	 * テーブル自身
	 */
	static public final String TRN_SYSTEM_INFO = "trn_system_info";
	
	/**
	 * カラム名 マネージャーキー
	 */
	static public final String MANAGER_KEY = "manager_key";
	
	/**
	 * カラム名 クイック設定順フラグ
	 */
	static public final String QUICK_SET_ORDER = "quick_set_order";
	
	/**
	 * カラム名 登録内容検索実行フラグ
	 */
	static public final String ENTRY_SEARCH_EXEC_FLG = "entry_search_exec_flg";
	
	/**
	 * カラム名 差分検索実行フラグ
	 */
	static public final String DIFF_DATA_SEARCH_EXEC_FLG = "diff_data_search_exec_flg";
	
	/**
	 * カラム名 メール機能使用フラグ
	 */
	static public final String MAIL_SET_FLG = "mail_set_flg";
	
	/**
	 * カラム名 取り込みサーバリトライ回数
	 */
	static public final String INVENTORY_SERVER_RETRY = "inventory_server_retry";
	
	/**
	 * カラム名 取り込みサーバリトライ間隔
	 */
	static public final String INVENTORY_SERVER_TIME = "inventory_server_time";
	
	/**
	 * カラム名 管理者タイムアウト
	 */
	static public final String ADMIN_TIMEOUT = "admin_timeout";
	
	/**
	 * カラム名 グループ管理者タイムアウト
	 */
	static public final String SITEADMIN_TIMEOUT = "siteadmin_timeout";
	
	/**
	 * カラム名 ユーザータイムアウト
	 */
	static public final String USER_TIMEOUT = "user_timeout";
	
	/**
	 * カラム名 ping、netsendによるクライアントPC指定方法
	 */
	static public final String PING_NETSEND_CLIENT_METHOD = "ping_netsend_client_method";
	
	/**
	 * カラム名 管理者外部接続IPアドレス
	 */
	static public final String ADMIN_IP_ADDRESS = "admin_ip_address";
	
	/**
	 * カラム名 管理者外部接続PC名
	 */
	static public final String ADMIN_PCNAME = "admin_pcname";
	
	/**
	 * カラム名 PCユーザ詳細情報の更新方法
	 */
	static public final String PC_USER_UPDATE_METHOD = "pc_user_update_method";
	
	/**
	 * カラム名 ライセンス警告通知回数
	 */
	static public final String LICENSE_WARNING_COUNT = "license_warning_count";
	
	/**
	 * カラム名 ソフトリスト+その他情報項目値の変化履歴を表示するかどうか
	 */
	static public final String SOFT_OTHER_INFO_TYPE = "soft_other_info_type";
	
	/**
	 * カラム名 SNMP巡回ツールの定期的な実行
	 */
	static public final String NETWORK_DEVICE_METHOD = "network_device_method";
	
}
