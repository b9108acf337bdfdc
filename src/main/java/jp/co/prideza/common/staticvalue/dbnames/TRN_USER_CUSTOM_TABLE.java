/*
 * String constants naming the trn_user_custom_table table and its ledger_id and disp_index
 * columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class TRN_USER_CUSTOM_TABLE {
	public static final String TRN_USER_CUSTOM_TABLE = "trn_user_custom_table";
	public static final String LEDGER_ID = "ledger_id"; 
	public static final String DISP_INDEX	= "disp_index";
}
