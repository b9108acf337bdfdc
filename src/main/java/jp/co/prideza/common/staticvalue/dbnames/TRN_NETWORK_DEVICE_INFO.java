package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_network_device_infoのDB名称群
 *
 */
public class TRN_NETWORK_DEVICE_INFO {
    /**
     * テーブル自身
     */
	static public final String TRN_NETWORK_DEVICE_INFO_NAME =
			"trn_network_device_info";
	
	/**
	 * ネットワーク機器情報ID
	 */
	static public final String ID = "id";
	
	/**
	 * ノード絶対値
	 */
	static public final String NODE_ABSOLUTE = "node_absolute";
	
	/**
	 * 機器分類
	 */
	static public final String DEVICE_CATEGORY = "device_category";
	
	/**
	 * IPアドレス
	 */
	static public final String IP_ADDRESS = "ip_address";
	
	/**
	 * MACアドレス
	 */
	static public final String MAC_ADDRESS = "mac_address";
	
	/**
	 * 機器名
	 */
	static public final String DEVICE_NAME = "device_name";
	
	/**
	 * 取得元PC名
	 */
	static public final String PC_NAME = "pc_name";
	
	/**
	 * ベンダ名
	 */
	static public final String VENDOR_NAME = "vendor_name";
	
	/**
	 * グループID(トータル管理、特定サイト管理、ユーザを表示するカラムで使用)
	 */
	static public final String GROUP_ID = "group_id";
	
	
	/**
	 * 管理者名
	 */
	static public final String ADMIN_NAME = "admin_name";
	
	/**
	 * 設置場所
	 */
	static public final String LOCATION = "location";
	
	/**
	 * マネージャーキー
	 */
	static public final String MANAGER_KEY = "manager_key";
	
}
