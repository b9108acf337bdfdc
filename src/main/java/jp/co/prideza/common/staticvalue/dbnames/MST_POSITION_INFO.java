/*
 * Names table mst_position_info and its position ID, position name and description columns.
 */
package jp.co.prideza.common.staticvalue.dbnames;

public class MST_POSITION_INFO {

/**
 * テーブル名
 */
public static final String MST_POSITION_INFO = "mst_position_info";

/**
 * 役職ID
 */
public static final String POSITION_ID = "position_id";

/**
 * 役職名
 */ 
public static final String POSITION_NAME = "position_name";

/**
 * 説明
 */
public static final String DESCRIPTION = "description";

}
