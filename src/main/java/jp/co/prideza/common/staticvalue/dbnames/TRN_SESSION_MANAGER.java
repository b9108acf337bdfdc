package jp.co.prideza.common.staticvalue.dbnames;

/**
 * セッション情報を扱うテーブル「TRN_SESSION_MANAGER」
 *
 */
public class TRN_SESSION_MANAGER {
    /** 
     * テーブル名
     */
	static public final String TRN_SESSION_MANAGER =
			"trn_session_manager";

	/** 
	 * セッションIDカラム
	 */
	static public final String SESSION_ID =
			"session_id";

	/**
	 * IPアドレスカラム
	 */
	static public final String IP_ADDRESS =
			"ip_address";

	/**
	 * セッション登録日付カラム
	 */
	static public final String REGISTRATION_DATE =
			"registration_date";

}
