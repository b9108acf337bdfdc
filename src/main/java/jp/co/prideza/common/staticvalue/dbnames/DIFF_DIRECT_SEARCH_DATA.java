package jp.co.prideza.common.staticvalue.dbnames;

/**
 * Table and column names for diff_direct_search_data; each value must match the schema.
 */
public class DIFF_DIRECT_SEARCH_DATA {

	/**
	 * テーブル名 定義
	 */
	public static final String DIFF_DIRECT_SEARCH_DATA = "diff_direct_search_data";

	/**
	 * session_id 定義
	 */
	public static final String SESSION_ID = "session_id";
	/**
	 * node_Absolute 定義
	 */
	public static final String NODE_ABSOLUTE = "node_absolute";

	/**
	 * data 定義
	 */
	public static final String DATA = "data";
}
