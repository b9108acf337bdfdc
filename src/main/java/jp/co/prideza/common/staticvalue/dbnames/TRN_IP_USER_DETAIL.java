package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_IP_USER_DETAILテーブル
 * IPユーザの詳細情報を格納したテーブルに関する定数群
 *
 */
public class TRN_IP_USER_DETAIL {

	/**
	 * テーブル名(trn_ip_user_detail)
	 */
	static public final String TRN_IP_USER_DETAIL = "trn_ip_user_detail";

	/**
	 * IPユーザID
	 */
	static public final String IP_USER_ID = "ip_user_id";

	/**
	 * IPアドレス
	 */
	static public final String IP_ADDRESS = "ip_address";

	/**
	 * IPユーザ名称
	 */
	static public final String IP_USER_NAME = "ip_user_name";

}
