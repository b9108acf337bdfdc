package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_DECODE_ITEM_TABLEのDB名称群
 *
 */
public class TRN_DECODE_ITEM_TABLE {

	/**
	 * テーブル自身
	 */
	static public String TRN_DECODE_ITEM_TABLE =
			"trn_decode_item_table";
	
	/**
	 * カラム名 帳票種別ID
	 */
	static public String LEDGER_ID =
			"ledger_id";
	
	/**
	 * カラム名 デコードする項目の種類
	 */
	static public String DECODE_TYPE = 
			"decode_type";	

}
