package jp.co.prideza.common.staticvalue.dbnames;

/**
 * データーベース用クラス(TRN_BELONG_GROUP_NODE_ABSOLUTE)
 *
 */
public class TRN_BELONG_GROUP_NODE_ABSOLUTE{
	/**
	 * 所属グループ ノード絶対値テーブル名
	 */
	static public final String TRN_BELONG_GROUP_NODE_ABSOLUTE =
		"trn_belong_group_node_absolute";

	/**
	 * カラム名 グループID
	 */
	static public final String GROUP_ID = "group_id";

	/**
	 * カラム名 ノード絶対値
	 */
	static public final String NODE_ABSOLUTE = "node_absolute";
}
