/*
 * Names table mst_auto_send_info and its flag columns. Two choose the automatic send channel, mail
 * or net send, and three choose which alerts fire: normal end, warning and failure. Others switch
 * result display, the admin application notice, the password alert and the license warning.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * LICENSE_WARNING_FLAG holds a value ending in "_flg", like its neighbours, so SQL written by hand
 * must follow the values, not the Java names.
 */
public class MST_AUTO_SEND_INFO {

	/**
	 * テーブル名
	 */
	public static final String MST_AUTO_SEND_INFO = "mst_auto_send_info";

	/**
	 * 自動送信→メール送信フラグ
	 */
	public static final String AUTO_SEND_MAIL_FLG = "auto_send_mail_flg";

	/**
	 * 自動送信→net send送信フラグ
	 */
	public static final String AUTO_SEND_NETSEND_FLG = "auto_send_netsend_flg";

	/**
	 * 通常終了アラートフラグ
	 */
	public static final String NORMAL_TERMINATE_FLG = "normal_terminate_flg";

	/**
	 * 警告アラートフラグ
	 */
	public static final String WARN_GENERATE_FLG = "warn_generate_flg";

	/**
	 * 異常終了アラートフラグ
	 */
	public static final String FAILING_FLG = "failing_flg";

	/**
	 * DB項目定義・エントリ情報 登録時の保存結果表示
	 */
	public static final String ENTRY_SEARCH_FLG = "entry_search_flg";

	/**
	 * リリース情報 登録および作成完了時の保存結果表示
	 */
	public static final String DIFF_DATA_SEARCH_FLG = "diff_data_search_flg";

	/**
	 * システム管理者権限申請受付時の通知機能
	 */
	public static final String SITEADMIN_APPLY_FLG = "siteadmin_apply_flg";

	/**
	 * ログインパスワード保存時のアラート表示機能
	 */
	public static final String LOGIN_PWD_FLG = "login_pwd_flg";

	/**
	 * ライセンスエラー表示通知
	 */
	public static final String LICENSE_WARNING_FLAG = "license_warning_flg";

}
