/*
 * Names table mst_samac_dic and its software dictionary columns, plus the alias DIC for queries.
 * Most columns are paired with an int length constant.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * The length constants are 32 for sw_id, 512 for sw_url and 300 for every other paired column,
 * while record_id has none. Java names and values differ in places, for example SW_VENDER holds
 * "sw_vendor", so SQL must follow the values.
 */
public class MST_SAMAC_DIC {

	/**
	 * テーブル名
	 */
	public static final String MST_SAMAC_DIC = "mst_samac_dic";

	/**
	 * mst_samac_dicクエリ作成時に使う。<br>
	 * .recordId→"DIC.recordId"にする
	 */
	public static final String ALIAS = "DIC";

	/**
	 * レコードID
	 */
	public static final String RECORD_ID = "record_id";

	/**
	 * ソフトウェアID
	 */
	public static final String SW_ID = "sw_id";
	
	/**
	 * ソフトウェアID長
	 */
	public static final int SW_ID_LENGTH = 32;

	/**
	 * ベンダー
	 */
	public static final String SW_VENDER = "sw_vendor";

	/**
	 * ベンダー長
	 */
	public static final int SW_VENDER_LENGTH = 300;

	/**
	 * ソフトウェア名
	 */
	public static final String SW_NAME = "sw_name";

	/**
	 * ソフトウェア名長
	 */
	public static final int SW_NAME_LENGHE = 300;

	/**
	 * ソフトウェア略称
	 */
	public static final String SW_SNAME = "sw_sname";

	/**
	 * ソフトウェア略称長
	 */
	public static final int SW_SNAME_LENGHTH = 300;

	/**
	 * バージョン
	 */
	public static final String SW_VERSION = "sw_version";

	/**
	 * バージョン長
	 */
	public static final int SW_VERSION_LENGTH = 300;

	/**
	 * エディション情報
	 */
	public static final String SW_EDITION = "sw_edition";

	/**
	 * エディション情報長
	 */
	public static final int SW_EDITION_LENGTH = 300;

	/**
	 * ソフトウェア別名
	 */
	public static final String SW_ALIAS = "sw_alias";

	/**
	 * ソフトウェア別名長
	 */
	public static final int SW_ALIAS_LENGTH = 300;
	
	/**
	 * ソフトウェア種別
	 */
	public static final String SW_TYPE = "sw_type";

	/**
	 * ソフトウェア種別長
	 */
	public static final int SW_TYPE_LENGTH = 300;
	
	/**
	 *  ＵＲＬアドレス
	 */
	public static final String SW_URL = "sw_url";

	/**
	 *  ＵＲＬアドレス長
	 */
	public static final int SW_URL_LENGTH = 512;

}
