package jp.co.prideza.common.staticvalue.dbnames;

/**
 * trn_ledger_detail_tableテーブルの要素を格納したクラス
 *
 */
public class TRN_LEDGER_DETAIL_TABLE {
	/*
	 * テーブル名
	 */
	static public final String TRN_LEDGER_DETAIL_TABLE = 
			"trn_ledger_detail_table";
	
	/*
	 * 帳票種別ID
	 */
	static public final String LEDGER_ID = 
			"ledger_id";
	
	/**
	 * 帳票明細分類ID
	 */
	static public final String LEDGER_DETAIL_ID = 
			"ledger_detail_id";
	
	/**
	 * 帳票明細分類名
	 */
	static public final String CLASSIFICATION_NAME = 
			"classification_name";
	
	/**
	 * 帳票種別名
	 */
	static public final String LEDGER_KIND_NAME = 
			"ledger_kind_name";
}
