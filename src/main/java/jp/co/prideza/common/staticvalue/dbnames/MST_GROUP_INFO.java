/*
 * Names table mst_group_info and its columns: group ID, group name, description and ten numbered
 * position columns, position_id1 to position_id10.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * The position slots are separate constants, so code that picks a slot by number must choose the
 * constant itself. GROUP_ID has the same value as MST_EXPORT_FLG.GROUP_ID and
 * TRN_ALERT_INTERVAL.ALERT_GROUP_ID.
 */
public class MST_GROUP_INFO {

	/**
	 * テーブル名
	 */
	public static final String MST_GROUP_INFO = "mst_group_info";

	/**
	 * グループID
	 */
	public static final String GROUP_ID = "group_id";

	/**
	 * グループ名
	 */
	public static final String GROUP_NAME = "group_name";

	/**
	 * 役職ID1
	 */
	public static final String POSITION_ID1 = "position_id1";

	/**
	 * 役職ID2
	 */
	public static final String POSITION_ID2 = "position_id2";

	/**
	 * 役職ID3
	 */
	public static final String POSITION_ID3 = "position_id3";

	/**
	 * 役職ID4
	 */
	public static final String POSITION_ID4 = "position_id4";

	/**
	 * 役職ID5
	 */
	public static final String POSITION_ID5 = "position_id5";

	/**
	 * 役職ID6
	 */
	public static final String POSITION_ID6 = "position_id6";

	/**
	 * 役職ID7
	 */
	public static final String POSITION_ID7 = "position_id7";

	/**
	 * 役職ID8
	 */
	public static final String POSITION_ID8 = "position_id8";

	/**
	 * 役職ID9
	 */
	public static final String POSITION_ID9 = "position_id9";

	/**
	 * 役職ID10
	 */
	public static final String POSITION_ID10 = "position_id10";

	/**
	 * 説明
	 */
	public static final String DESCRIPTION = "description";

}
