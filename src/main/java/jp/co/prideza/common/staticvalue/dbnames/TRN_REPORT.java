package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_REPORTのDB名称群
 *
 */
public class TRN_REPORT {

	/**
	 * テーブル自身
	 */
	static public final String TRN_REPORT =
			"trn_report";
	
	/**
	 * カラム名 レポートID
	 */
	static public final String REPORT_ID =
			"report_id";
	
	/**
	 * カラム名 サイト管理者使用フラグ
	 */
	static public final String SITE_ADMIN_USED =
			"site_admin_used";
	
	/**
	 * カラム名 共通使用フラグ
	 */
	static public final String COMMON_USED =
			"common_used";
	
	/**
	 * カラム名 記入アカウント
	 */
	static public final String WRITTEN_ACCOUNT =
			"written_account";
	
	/**
	 * カラム名 記入日
	 */
	static public final String WRITTEN_DATE =
			"written_date";
	
	/**
	 * カラム名 期限
	 */
	static public final String LIMIT_DATE =
			"limit_date";
	
	/**
	 * カラム名 重要度コード
	 */
	static public final String IMPORTANCE_CD =
			"importance_cd";
	
	/**
	 * カラム名 題名
	 */
	static public final String TITLE =
			"title";
	
	/**
	 * カラム名 詳細
	 */
	static public final String DETAIL =
			"detail";
}
