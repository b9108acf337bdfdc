/*
 * Names table mst_smcmng_dic and its use flag, expiry date, extension mode and alert flag columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_SMCMNG_DIC {

	/**
	 * テーブル名
	 */
	public static final String MST_SMCMNG_DIC = "mst_smcmng_dic";

	/**
	 * 使用可否フラグ
	 */
	public static final String USE_FLAG = "use_flag";

	/**
	 * 有効期限
	 */
	public static final String EXPIRY_DATE = "expiry_date";

	/**
	 * 延長モード
	 */
	public static final String EXTENSION_MODE = "extension_mode";

	/**
	 * アラートフラグ
	 */
	public static final String ALERT_FLAG = "alert_flag";
}
