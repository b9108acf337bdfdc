package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_NARROW_CONDITION_TABLEのDB名称群
 *
 */
public class TRN_NARROW_CONDITION_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_NARROW_CONDITION_TABLE =
			"trn_narrow_condition_table";
	
	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID =
			"group_id";
	
	/**
	 * カラム名 絞り込み条件対象帳票ID
	 */
	static public final String LEDGER_ID =
			"ledger_id";
	
	/**
	 * カラム名 絞り込み条件対象帳票種別名
	 */
	static public final String LEDGER_KIND_NAME =
			"ledger_kind_name";
	
	/**
	 * カラム名 絞り込み条件対象帳票種別名絞り込み順
	 */
	static public final String NARROW_LEDGER_KIND_NAME =
			"narrow_ledger_kind_name";
	
	/**
	 * カラム名 条件の順番
	 */
	static public final String CONDITION_NO =
			"condition_no";
	
	/**
	 * カラム名 条件の値
	 */
	static public final String CONDITION_VALUE =
			"condition_value";
	
	/**
	 * カラム名 条件の単位
	 */
	static public final String CONDITION_UNIT =
			"condition_unit";
	
	/**
	 * カラム名 条件の比較
	 */
	static public final String CONDITION_COMPARE =
			"condition_compare";
	
	/**
	 * カラム名 条件の連接区分
	 */
	static public final String CONDITION_DISTINCTION =
			"condition_distinction";
	
	/**
	 * カラム名 条件の連接条件
	 */
	static public final String CONDITION_CONNECT =
			"condition_connect";
	
	/**
	 * カラム名 条件の値の種類
	 */
	static public final String CONDITION_VALUE_TYPE =
			"condition_value_type";
	
	/**
	 * カラム名 条件の値(2つ目)
	 */
	static public final String CONDITION_VALUE_2 =
			"condition_value_2";
	
	/**
	 * カラム名 条件の単位(2つ目)
	 */
	static public final String CONDITION_UNIT_2 =
			"condition_unit_2";
	
	/**
	 * カラム名 条件の比較(2つ目)
	 */
	static public final String CONDITION_COMPARE_2 = 
			"condition_compare_2";
	
	/**
	 * カラム名 条件の連接区分(2つ目)
	 */
	static public final String CONDITION_DISTINCTION_2 =
			"condition_distinction_2";
	
	/**
	 * カラム名 条件の連接条件(2つ目)
	 */
	static public final String CONDITION_CONNECT_2 =
			"condition_connect_2";
	
	/**
	 * カラム名 条件の値の種類(2つ目)
	 */
	static public final String CONDITION_VALUE_TYPE_2 =
			"condition_value_type_2";
}
