package jp.co.prideza.common.staticvalue.dbnames;

/**
 * TRN_MY_FAVORITE_TABLEのDB名称群
 *
 */
public class TRN_MY_FAVORITE_TABLE {

	/**
	 * テーブル自身
	 */
	static public final String TRN_MY_FAVORITE_TABLE =
			"trn_my_favorite_table";
	
	/**
	 * カラム名 アカウント(ログイン用ID)
	 */
	static public final String ACCOUNT =
			"account";
	
	/**
	 * カラム名 メニューID
	 */
	static public final String MENU_ID =
			"menu_id";
	
	/**
	 * カラム名 お気に入り情報表示順
	 */
	static public final String INDEX =
			"index";
}
