/*
 * Holds as string constants the names of database views, plus one network device search-item
 * table, for the rest of the program to refer to instead of literals.
 */
package jp.co.prideza.common.staticvalue;

/**
 * VIEW_ASSET_LEASE holds the same value as the table name in TRN_ASSET_LEASE_DETAIL.
 */
public class DBNames {

	// view名称定義一覧

	/**
	 * 個人端末情報
	 */
	public static final String VIEW_PCUSER = "trn_pc_user_detail";

	/**
	 * リース物件詳細情報
	 */
	public static final String VIEW_ASSET_LEASE = "trn_asset_lease_detail";

	/**
	 * セキュリティ問題報告画面
	 */
	public static final String VIEW_SECURITY_REPORT = "trn_security_report";

	/**
	 * SBC概要
	 */
	public static final String VIEW_WIN_STORE_APL = "win_store_apl";

	/**
	 * SBC概要
	 */
	public static final String VIEW_NETWORK_DEVICE_INFO = "trn_network_device_info";

	/**
	 * ソフトウェアその他情報
	 */
	public static final String VIEW_SOFT_OTHER = "soft_other_info";
	
	/**
	 * 外字対応
	 */
	public static final String TRN_NETWORK_DEVICE_SEARCH_ITEM = "trn_network_device_search_item";

}
