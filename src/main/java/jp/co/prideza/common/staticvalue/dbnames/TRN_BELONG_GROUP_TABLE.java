package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_BELONG_GROUP_TABLEのDB名称群
 *
 */
public class TRN_BELONG_GROUP_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_BELONG_GROUP_TABLE =
			"trn_belong_group_table";

	/**
	 * カラム名 アカウント名
	 */
	static public final String ACCOUNT =
			"account";

	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID =
			"group_id";

}
