package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_SUPERVISOR_GROUP_TABLEのDB名称群
 *
 */
public class TRN_SUPERVISOR_GROUP_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_SUPERVISOR_GROUP_TABLE =
			"trn_supervisor_group_table";
	
	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID =
			"group_id";
	
	/**
	 * カラム名 アカウント(ログイン用ID)
	 */
	static public final String ACCOUNT =
			"account";
}
