package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_network_device_narrow_itemのDB名称群
 *
 */
public class TRN_NETWORK_DEVICE_NARROW_ITEM {
    /**
     * テーブル自身
     */
	static public final String TRN_NETWORK_DEVICE_NARROW_ITEM = "trn_network_device_narrow_item";
	
	/**収集項目ID*/
	static public final String ITEM_ID = "item_id";
	
	/**表示順*/
	static public final String CONDITION_NO = "condition_no";
	
	/**条件値*/
	static public final String CONDITION_VALUE = "condition_value";
	
	/**大小単位*/
	static public final String CONDITION_UNIT = "condition_unit";
	
	/**比較値*/
	static public final String CONDITION_COMPARE = "condition_compare";
	
	/**連接区分*/
	static public final String CONDITION_DISTINCTION = "condition_distinction";
	
	/**連接条件*/
	static public final String CONDITION_CONNECT = "condition_connect";
	
	/**条件値2*/
	static public final String CONDITION_VALUE_2 = "condition_value_2";
	
	/**大小単位2*/
	static public final String CONDITION_UNIT_2 = "condition_unit_2";
	
	/**比較値2*/
	static public final String CONDITION_COMPARE_2= "condition_compare_2";
	
	/**連接区分2*/
	static public final String CONDITION_DISTINCTION_2 = "condition_distinction_2";
	
	/**連接条件2*/
	static public final String CONDITION_CONNECT_2 = "condition_connect_2";
	
}
