package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_LEASE_END_NOTICE_MAILテーブルのDB名称群
 *
 */
public class TRN_LEASE_END_NOTICE_MAIL {

	/**
	 * テーブル自身
	 */
	static public final String TRN_LEASE_END_NOTICE_MAIL =
			"trn_lease_end_notice_mail";
	
	/**
	 * カラム名 リース期限終了お知らせメール送信先アドレスのインデックス 
	 */
	static public final String ADDRESS_INDEX =
			"address_index";
	
	/**
	 * カラム名 メールアドレス
	 */
	static public final String MAIL_ADDRESS =
			"mail_address";
	
	/**
	 * カラム名 メールアドレス種別
	 */
	static public final String ADDRESS_TYPE =
			"address_type";
}
