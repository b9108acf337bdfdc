/*
 * String constants naming the trn_view_ledger_table table and six of its columns. Each value is
 * the constant's own name in lower case, so code can refer to the columns by field.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class TRN_VIEW_LEDGER_TABLE {
	public static final String TRN_VIEW_LEDGER_TABLE = "trn_view_ledger_table";
	public static final String GROUP_ID = "group_id";
	public static final String LEDGER_KIND_NAME = "ledger_kind_name";
	public static final String LEDGER_ID = "ledger_id";
	public static final String DISP_SEQUENCE = "disp_sequence";
	public static final String PURCHASE_LICENCE = "purchase_licence";
	public static final String INSTALL_NUMBER = "install_number";
}
