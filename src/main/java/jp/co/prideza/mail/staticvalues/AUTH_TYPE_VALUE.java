package jp.co.prideza.mail.staticvalues;

/**
 * 認証種別の設定値を定義しているクラス
 *
 *
 */
public enum AUTH_TYPE_VALUE {

	/** 通常 */
	NORMAL("1"),

	/** POP/SMTP認証 */
	POP_BEFORE_SMTP("2"),

	/** SMTP認証 */
	SMTP_AUTH("3");

	private String val = null;

	/**
	 * コンストラクタ
	 * @param val 値
	 */
	private AUTH_TYPE_VALUE(String val){
		this.val = val;
	}

	/**
	 * 値を取得します。
	 * @return 値
	 */
	public String getValue(){
		return this.val;
	}

	/**
	 * 値を比較します。
	 * @param val 比較対象の値
	 * @return true:一致しているとき　false：一致していないとき
	 */
	public boolean equals(String val){
		// This overloads equals rather than overriding Object.equals. It compares only the code
		// string, so a null argument gives false.
		return this.val.equals(val);
	}
}
