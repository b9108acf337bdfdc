package jp.co.prideza.mail.staticvalues;

/**
 * メール設定ファイルの設定値を定義しているクラス
 *
 *
 */
public enum KEYS {
	/** SMTP */
	SMTP("smtp"),
	/** 認証種別 */
	AUTH_TYPE("authtype"),
	/** POP3 */
	POP3("pop3"),
	/** ユーザ */
	USER("name"),
	/** ID */
	ID("id"),
	/** パスワード */
	PASSWORD("password"),
	/** 送信元アドレス */
	FROM_ADDRESS("from"),
	/** 送信先アドレス */
	TO_ADDRESS("to");

	private String val = null;

	/**
	 * コンストラクタ
	 * @param val 値
	 */
	private KEYS(String val){
		// Each value is a key name from mailsetting.ini. It is matched case-sensitively against
		// the trimmed text before "=".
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
		// This overloads rather than overrides Object.equals, and a null argument gives false.
		return this.val.equals(val);
	}
}
