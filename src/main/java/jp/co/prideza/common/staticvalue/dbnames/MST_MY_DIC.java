/*
 * Names table mst_my_dic and its software dictionary columns, plus the alias MY for prefixing
 * those columns in queries.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * Each software column mirrors one in MST_SAMAC_DIC with an added "m_" prefix, for example
 * m_sw_vendor for sw_vendor. record_id is shared between the two, and no length constants are kept
 * here.
 */
public class MST_MY_DIC {

	/**
	 * テーブル名
	 */
	public static final String MST_MY_DIC = "mst_my_dic";

	/**
	 * mst_my_dicクエリ作成時に使う。<br>
	 * .recordId→"MY.recordId"にする
	 */
	public static final String ALIAS = "MY";

	/**
	 * レコードID
	 */
	public static final String RECORD_ID = "record_id";
	
	/**
	 * ベンダー
	 */
	public static final String M_SW_VENDOR = "m_sw_vendor";
	
	/**
	 * ソフトウェア名
	 */
	public static final String M_SW_NAME = "m_sw_name";

	/**
	 * ソフトウェア略称
	 */
	public static final String M_SW_SNAME = "m_sw_sname";

	/**
	 * バージョン
	 */
	public static final String M_SW_VERSION = "m_sw_version";
	
	/**
	 * エディション情報
	 */
	public static final String M_SW_EDITION = "m_sw_edition";
	
	/**
	 * ソフトウェア別名
	 */
	public static final String M_SW_ALIAS = "m_sw_alias";

	/**
	 * ソフトウェア種別
	 */
	public static final String M_SW_TYPE = "m_sw_type";

	/**
	 *  ＵＲＬアドレス
	 */
	public static final String M_SW_URL = "m_sw_url";
	
}
