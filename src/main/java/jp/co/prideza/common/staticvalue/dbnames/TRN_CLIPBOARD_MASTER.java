package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_CLIPBOARD_MASTERテーブルのDB名称群
 *
 */
public class TRN_CLIPBOARD_MASTER {

	/**
	 * テーブル自身
	 */
	static public final String TRN_CLIPBOARD_MASTER =
			"trn_clipboard_master";
	
	/**
	 * カラム名 更新インデックス
	 */
	static public final String UPDATE_INDEX =
			"update_index";
	
	/**
	 * カラム名 ミラーDB種別
	 */
	static public final String UPDATE_TARGET_DB =
			"update_target_db";
	
	/**
	 * カラム名 更新日
	 */
	static public final String UPDATE_DATE =
			"update_date";

	/**
	 * カラム名 更新題名
	 */
	static public final String UPDATE_TITLE =
			"update_title";
}
