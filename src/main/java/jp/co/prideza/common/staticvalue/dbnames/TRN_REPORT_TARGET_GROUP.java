package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_REPORT_TARGET_GROUPのDB名称群
 *
 */
public class TRN_REPORT_TARGET_GROUP {

	/**
	 * テーブル自身
	 */
	static public final String TRN_REPORT_TARGET_GROUP =
			"trn_report_target_group";
	
	/**
	 * カラム名 レポートID
	 */
	static public final String REPORT_ID =
			"report_id";
	
	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID =
			"group_id";
}
