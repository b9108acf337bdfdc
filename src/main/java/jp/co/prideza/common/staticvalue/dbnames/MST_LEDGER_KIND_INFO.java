/*
 * Names table mst_ledger_kind_info and its columns: a ledger kind's name, display name, app master
 * kind, description and XP-mode management setting.
 */
package jp.co.prideza.common.staticvalue.dbnames;

/**
 * The XP-mode column value ends in "_flag", unlike the "_flg" columns in other tables.
 */
public class MST_LEDGER_KIND_INFO {

	/**
	 * テーブル名
	 */
	public static final String MST_LEDGER_KIND_INFO = "mst_ledger_kind_info";

	/**
	 * 台帳種別名
	 */
	public static final String LEDGER_KIND_NAME = "ledger_kind_name";

	/**
	 * 台帳表示名
	 */
	public static final String LEDGER_DISP_NAME = "ledger_disp_name";

	/**
	 * アプリマスタ種別
	 */
	public static final String APP_MST_KIND = "app_mst_kind";

	/**
	 * 説明
	 */
	public static final String DESCRIPTION = "description";

	/**
	 * XP管理設定
	 */
	public static final String XPMODE_MANAGE_FLAG = "xpmode_manage_flag";

}
