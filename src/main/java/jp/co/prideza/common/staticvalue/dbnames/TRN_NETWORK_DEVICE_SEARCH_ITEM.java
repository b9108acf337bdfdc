/*
 * Gives the trn_network_device_search_item table name and its four column names as string
 * constants.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_network_device_search_itemのDB名称群
 *
 */
public class TRN_NETWORK_DEVICE_SEARCH_ITEM {
    /**
     * テーブル自身
     */
	static public final String TRN_NETWORK_DEVICE_SEARCH_ITEM_NAME = "trn_network_device_search_item";
	
	/**
	 * Column name for the OID.
	 */
	static public final String OID = "oid";
	
	/**
	 * Column name for the MIB tree name.
	 */
	static public final String MIB_TREE_NAME = "mib_tree_name";
	
	static public final String DISP_NAME = "disp_name";
	
	static public final String DESCRIPTION = "description";
}
