package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_NETWORK_DEVICE_ITEM_TABLEのDB名称群
 *
 */
public class TRN_NETWORK_DEVICE_ITEM_TABLE {

    /**
     * テーブル自身
     */
	static public final String TRN_NETWORK_DEVICE_ITEM_TABLE = "trn_network_device_item_table";
	
	/**
	 * ネットワーク機器収集項目ID
	 */
	static public final String ITEM_ID = "item_id";
	
	/**
	 * 表示名
	 */
	static public final String DISP_NAME = "disp_name";
	
	/**
	 * デコードタイプ
	 */
	static public final String DECODE_TYPE = "decode_type";
	
	/**
	 * 表示フラグ
	 */
	static public final String DISP_FLG = "disp_flg";
	
	/**
	 * 検索対象OID
	 */
	static public final String SEARCH_OID = "search_oid";
	
	/**
	 * 削除可能フラグ
	 */
	static public final String DELETABLE_FLG = "deletable_flg";
	
	
}
