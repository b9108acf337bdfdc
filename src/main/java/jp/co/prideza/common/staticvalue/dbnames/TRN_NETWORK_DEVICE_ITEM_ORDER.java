package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_network_device_item_orderのDB名称群
 *
 */
public class TRN_NETWORK_DEVICE_ITEM_ORDER {

    /**
     * テーブル自身
     */
	static public final String TRN_NETWORK_DEVICE_ITEM_ORDER = "trn_network_device_item_order";

	/**
	 * グループID
	 */
	static public final String GROUP_ID = "group_id";
	
	/**
	 * ネットワーク機器収集項目ID
	 */
	static public final String ITEM_ID = "item_id";
	
	/**
	 * 表示順
	 */
	static public final String DISP_SEQUENCE = "disp_sequence";
}
