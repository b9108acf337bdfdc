/*
 * Names table mst_description_catalog and its keyword, match flag and ledger kind name columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_DESCRIPTION_CATALOG {

	/**
	 * テーブル名
	 */
	public static final String MST_DESCRIPTION_CATALOG = "mst_description_catalog";

	/**
	 * キーワード
	 */
	public static final String KEYWORD = "keyword";

	/**
	 * マッチフラグ
	 */
	public static final String MATCH_FLG = "match_flg";

	/**
	 * 台帳種別名
	 */
	public static final String LEDGER_KIND_NAME = "ledger_kind_name";

}
