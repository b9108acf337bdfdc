package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_CLEANUP_INFOテーブルのDB名称群
 *
 */
public class TRN_CLEANUP_INFO {

	/**
	 * テーブル自身
	 */
	static public final String TRN_CLEANUP_INFO =
			"trn_cleanup_info";
	
	/**
	 * カラム名 クリーンアップ種別
	 */
	static public final String CLEANUP_TYPE =
			"cleanup_type";
	
	/**
	 * カラム名 バックアップ先ディレクトリ
	 */
	static public final String BACKUP_DIRECTORY =
			"backup_directory";

	/**
	 * カラム名 ログインID
	 */
	static public final String LOGIN_ID =
			"login_id";
	
	/**
	 * カラム名 ログインパスワード
	 */
	static public final String LOGIN_PASSWORD =
			"login_password";
}
