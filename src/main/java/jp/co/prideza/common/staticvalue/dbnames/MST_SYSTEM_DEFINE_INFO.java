/*
 * Names table mst_system_define_info, where each column holds one limit. They cover custom info,
 * generated reports, clipboards, diff data and entry search results, ledger kinds, groups and
 * saved analysis result files.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_SYSTEM_DEFINE_INFO {

	/**
	 * テーブル名
	 */
	public static final String MST_SYSTEM_DEFINE_INFO = "mst_system_define_info";

	/**
	 * カスタム情報可能数
	 */
	public static final String CUSTOM_LIMIT = "custom_limit";

	/**
	 * 帳票生成数
	 */
	public static final String GENERATE_LIMIT = "generate_limit";

	/**
	 * クリップボードの個数
	 */
	public static final String CLIPBOARD_LIMIT = "clipboard_limit";

	/**
	 * 差分データ抽出数
	 */
	public static final String DIFF_DATA_SEARCH_LIMIT = "diff_data_search_limit";

	/**
	 * エントリ情報抽出数
	 */
	public static final String ENTRY_SEARCH_LIMIT = "entry_search_limit";

	/**
	 * 台帳種別数
	 */
	public static final String LEDGER_KIND_LIMIT = "ledger_kind_limit";

	/**
	 * グループ数
	 */
	public static final String GROUP_LIMIT = "group_limit";

	/**
	 * 解析結果ファイル保存数
	 */
	public static final String ANALYSIS_RESULT_FILE_LIMIT = "analysis_result_file_limit";

}
