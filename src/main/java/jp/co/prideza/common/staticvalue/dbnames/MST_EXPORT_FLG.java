/*
 * Names table mst_export_flg. Its columns key export permission by authority ID and group ID, and
 * also keep the last error bit, the last exception and a show-message setting.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_EXPORT_FLG {

	/**
	 *  テーブル名
	 */
	public static final String MST_EXPORT_FLG = "mst_export_flg";

	/**
	 * 権限ID
	 */
	public static final String AUTHORITY_ID = "authority_id";

	/**
	 * グループID
	 */
	public static final String GROUP_ID = "group_id";

	/**
	 * エクスポート可否
	 */
	public static final String EXPORT_FLG = "export_flg";

	/**
	 * 前回エラービット
	 */
	public static final String LAST_ERROR = "last_error";

	/**
	 * 更新時メッセージ表示有無
	 */
	public static final String SHOW_MESSAGE = "show_message";

	/**
	 * 更新時の例外
	 */
	public static final String LAST_EXCEPTION = "last_exception";

}
