package jp.co.prideza.mail.staticvalues;

import jp.co.prideza.common.ResourceController;

/**
 * 認証種別に対応する定義値クラス
 *
 *
 */
public enum DEFINE_VALUE {

	/** 文字コード */
	CHAR_CODE("iso-2022-jp"),

	/** SMTP用文字 */
	SMTP("smtp"),

	/** SMTPホスト取得用キー */
	MAIL_SMTP_HOST("mail.smtp.host"),

	/** POP3用文字 */
	POP3("pop3"),

	/** メールSMTP認証利用 */
	MAIL_SMTP_AUTH("mail.smtp.auth"),

	/** 真 */
	TRUE("true");

	private String val = null;

	/**
	 * コンストラクタ
	 * @param val 値
	 */
	private DEFINE_VALUE(String val){
		this.val = val;
	}

	/**
	 * 対応する値を取得します。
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
		// This overloads rather than overrides Object.equals, and compares only the text value.
		return this.val.equals(val);
	}

	/**
	 * 値を文字列で取得します。
	 * @return 値を文字列で取得
	 */
	@Override
	public String toString(){
		return this.val;
	}

	// リソースに文字コードが定義されていればそちらを使用する
	static{
		// This runs once, when the enum class is initialised. If the resource defines a value, it
		// replaces CHAR_CODE's value for getValue and toString.
		String mailHeader = ResourceController.getString("MAIL_RESOURCE", "DEFINE_VALUE_01");
		if(mailHeader != null)
			CHAR_CODE.val = mailHeader;
	}
}
