/*
 * Central store of fixed values shared across the program: table, view and column names, string
 * and numeric flag codes, keys for stored objects, file and folder names, length and count limits,
 * stored-procedure call strings and screen labels. There are no methods, and every field is
 * static. Fields set from a literal are compile-time constants, which Java copies into every class
 * that reads them, so changing one means recompiling those classes. Fields set through
 * SRCResourceController.getString are looked up once, when this class is initialized, and keep
 * that result afterward.
 */
package jp.co.prideza.common.staticvalue;

import java.io.File;

import jp.co.prideza.common.text.SRCResourceController;

/**
 * Reading only literal constants does not initialize this class, because their values are already
 * compiled into the reader. The first read of a resource-backed field or a non-final field does,
 * and it runs every getString call in textual order. If any of those lookups throws, class
 * initialization fails and every later use of the class fails with it.
 */
public class StaticFinal {
		/**
		 * A bare table name with no database or schema part, so it resolves against whatever
		 * database the connection currently uses; the other table names here work the same way.
		 */
		public static final String IP_TABLE_NAME        = "ipaddress_info";
		//ソフト[その他]情報
		public static final String SOFT_OTHER_TABLE_NAME        = "soft_other_info";
		/**
		 * Unlike the table names around it, this one carries no _info suffix, so code that builds
		 * or matches names by suffix will not find it.
		 */
		public static final String CUSTOM_TABLE_NAME = "custom";
		//パッチ情報
		public static final String PATCHINV_TABLE_NAME        = "patchinv_info";
		//ユーザ権限IDの定義
		public static final String AUTHORITY_ADMIN      = "A00001";//管理者
		/**
		 * Authority IDs use the form A plus five digits, and only these three values are defined.
		 * They are compared as strings, so "A00002" and "a00002" are different IDs.
		 */
		public static final String AUTHORITY_SITEADMIN      = "A00002";//サイト管理者
		/**
		 * General user is the highest number of the three, but the codes are labels, not a
		 * ranking; privilege checks must compare against specific IDs rather than order them.
		 */
		public static final String AUTHORITY_USER   = "A00003";//一般ユーザ
		//権限の共通フラグ
		public static final String AUTHORITY_COMMON     = "1";
		/**
		 * String and boolean forms of the same common flag are kept side by side: "1" matches true
		 * and "0" matches false. Code that converts a stored string to a boolean must use this
		 * pairing; any other string matches neither.
		 */
		public static final String AUTHORITY_NOT_COMMON = "0";
		/**
		 * Equals true, so it matches the stored value "1" in AUTHORITY_COMMON.
		 */
		public static final boolean AUTHORITY_COMMON_BOOL = true;
		/**
		 * Equals false, so it matches the stored value "0" in AUTHORITY_NOT_COMMON.
		 */
		public static final boolean AUTHORITY_NOT_COMMON_BOOL = false;
		//権限のスーパーバイザーフラグ
		public static final String AUTHORITY_SUPERVISOR     = "1";
		/**
		 * Uses the same "1"/"0" encoding as the common flag, so a supervisor value and a common
		 * value cannot be told apart by value alone; the field they are read from decides which is
		 * meant.
		 */
		public static final String AUTHORITY_NOT_SUPERVISOR = "0";
		/**
		 * Equals true, the boolean twin of AUTHORITY_SUPERVISOR "1".
		 */
		public static final boolean AUTHORITY_SUPERVISOR_BOOL = true;
		/**
		 * Equals false, the boolean twin of AUTHORITY_NOT_SUPERVISOR "0".
		 */
		public static final boolean AUTHORITY_NOT_SUPERVISOR_BOOL = false;
		//サイトグループIDの共通部品グループ
		public static final String COMMON_GROUP         = "COMMON_GROUP";
		//サイトグループIDの非所属グループ
		public static final String NOT_BELONG_GROUP     = "NO_GROUP";
		//ポジションIDの非所属グループ
		public static final String NOT_BELONG_POSITION      = "NO_POSITION";
		//管理サイトグループID
		public static final String ADMIN_GROUP_ID           = "g0000000000";
		//フラグ：ON
		public static final String STR_FLG_ON             = "1";
		//フラグ：OFF
		public static final String STR_FLG_OFF            = "0";
		//フラグ：ON
		public static final char CHAR_FLG_ON              = '1';
		//フラグ：OFF
		public static final char CHAR_FLG_OFF             = '0';
		//フラグ：ON（int値）
		public static final int INT_FLG_ON                  = 1;
		//フラグ：OFF（int値）
		public static final int INT_FLG_OFF                 = 0;
		//接続状態：不明
		public static final String CONNECT_STATUS_UNKNOWN  = "-1";
		//接続状態：OK
		public static final String CONNECT_STATUS_TRUE     = "1";
		//接続状態：NG
		public static final String CONNECT_STATUS_FALSE    = "0";
		//画面表示項目名-Key
		//DBサーバ種別
		public static final String DB_SERVER_TYPE = "DbServerType";
		//SVDB-CreateBulkFileのUNCパス
		public static final String NET_CREATE_BULKFILE_JOINPATH = "NetCreateBulkfileJoinpath";
		//SV-CreateBulkFileのパス（ローカルパス）
		public static final String NET_CREATE_BULKFILE_PATH = "NetCreateBulkfilePath";
		//asset-coordinator.propertiesファイル ログインID
		public static final String LOGIN_ID = "LoginId";
		//asset-coordinator.propertiesファイル ログインパスワード
		public static final String LOGIN_PASSWORD = "LoginPassword";
		//asset-coordinator.propertiesファイル インベントリを取得できない場合の再取得回数
		public static final String RETRY_ACQUISITION_COUNT = "RetryAcquisitionCount";
		/**BulkFileの実行を行う際に必要なサーバーでのパスを取得するためのキー */
		public static final String NET_CREATE_BULKFILE_SERVER_REAL_PATH = "NetCreateBulkfileServerRealPath";
		//インストール済
		public static final String INSTALLED = SRCResourceController.getString("STATIC_FINAL_01");
		//未インストール
		public static final String NOT_INSTALLED            = SRCResourceController.getString("STATIC_FINAL_02");
		//画面でとりあつかう年度の上限
		public static final int YEAR_LIMIT = 50;
		/**
		 * Keys under which shared objects are stored. All seven values below are distinct, so
		 * entries do not overwrite each other, and any new key must differ from all of them,
		 * including by case.
		 */
		public static final String SESSION_LOGIN_USER_INFO_EVO      = "LoginUserInfoEVO";
		/**
		 * Holds the site group currently being managed, separate from the login user entry, so the
		 * two can be replaced independently.
		 */
		public static final String SESSION_NOW_MANAGE_SITE_GROUP_INFO_EVO = "NowManageSiteGroupInfoEVO";
		/**
		 * Stores the menu information object. Its value differs from SESSION_MENU_ID "menuID" only
		 * in the rest of the name, so the two keys cannot collide.
		 */
		public static final String SESSION_MENU_INFO_EVO    = "MenuInfoEVO";
		/**
		 * Stores the list of index keys under "IndexKeyList"; the value uses the same spelling as
		 * the constant name in mixed case.
		 */
		public static final String SESSION_INDEX_KEY_LIST   = "IndexKeyList";
		/**
		 * The only key in this group that starts with a lower-case letter; lookups are
		 * case-sensitive, so "MenuID" would not find it.
		 */
		public static final String SESSION_MENU_ID  = "menuID";
		/**
		 * Stores a list object under "SessionListEVO"; the next key holds the list state after an
		 * update.
		 */
		public static final String SESSION_LIST_EVO = "SessionListEVO";
		/**
		 * Kept separate from SESSION_LIST_EVO, so the list before and the list after an update can
		 * both be stored at the same time.
		 */
		public static final String SESSION_UPDATE_AFTER_LIST_EVO = "UpdateAfterSessionListEVO";
		//イベント計測の接続時に送られる
		public static final String REQUEST_EVENT_CONNECTION  = "RequestEventConnection";
		// 　purposeForPCU用の定数
		// インベントリの種類
		public static final String INV_TYPE_HARD        = "0";
		/**
		 * The three inventory type codes are "0", "1" and "2", the same strings as VIEW_HARD,
		 * VIEW_SOFT and VIEW_PATCH below, so a value from one group is also a valid value in the
		 * other.
		 */
		public static final String INV_TYPE_SOFT        = "1";
		/**
		 * Patch inventory is code "2"; its table name is PATCHINV_TABLE_NAME.
		 */
		public static final String INV_TYPE_PATCH       = "2";
		// ソフト[その他]情報フォーマット区別値
		public static final String SOFT_OTHER_FORMAT_NEW        = "0";
		/**
		 * Here "0" marks the new format and "1" the old one, the reverse of what the
		 * STR_FLG_ON/OFF reading of "1" as on might suggest.
		 */
		public static final String SOFT_OTHER_FORMAT_OLD        = "1";
		// インベントリ新規登録の場面か直接取得の場面かを示すフラグ
		public static final String ALERT_NEW        = "1";
		/**
		 * The opposite of ALERT_NEW is "-1", not "0", so comparing against STR_FLG_OFF would never
		 * match it.
		 */
		public static final String ALERT_OLD        = "-1";

		//バックアップログファイル名
		public static final String AC_LOG_FILE_NAME = "AssetCoordinator.log";
		//バックアップログファイル名
		public static final String FIX_LOG_FILE_NAME = "fixLog.log";
		//ジョブ終了後実行
		public static final String NEXT_EVENT            = "nextEvent";
		//ジョブ名
		public static final String JOB_SCHEJULE_JOB_NAME    = SRCResourceController.getString("STATIC_FINAL_03");
		//ステップ名
		public static final String JOB_SCHEJULE_STEP_DB_COPY = SRCResourceController.getString("STATIC_FINAL_04");
		//ステップ名
		public static final String JOB_SCHEJULE_SCHEJULE_INSERT_CATALOG = SRCResourceController.getString("STATIC_FINAL_05");
		/**
		 * A bare file name with no directory; a full path has to be built by joining it to a
		 * directory, for example with PATH_SEPARATOR.
		 */
		public static final String CATALOG_DIRECTORY_INI            = "catalog_directory.ini";
		//パス用のセパレータ
		public static final String PATH_SEPARATOR = File.separator;
		//改行文字
		public static final String RETURN_CODE = "\\n";
		//接続テストログファイル用
		public static final String DB_COPY_FILENAME = "dbCopy";
		//登録履歴情報用文字列
		public static final String HISTORY_NOTHING          = "－";
		/**
		 * A resource-backed label, so its text depends on the resources loaded when the class is
		 * initialized, not on this source.
		 */
		public static final String DIRECT_TAKE_TITLE = SRCResourceController.getString("STATIC_FINAL_06");
		//「前回取込日付」の項目名
		public static final String STR_LAST_UPDATE_INVENTORY_NAME = "LastUpdate";
		//マスタアプリケーション名
		public static final String STR_TRN_BASIC_CATALOG_APP_NAME = SRCResourceController.getString("STATIC_FINAL_07");
		/**
		 * A fixed English key that stands beside the resource-backed label
		 * STR_TRN_BASIC_CATALOG_APP_NAME: the label can differ per resource set, while this value
		 * stays the same.
		 */
		public static final String STR_TRN_BASIC_CATALOG_APP_NAME_E = "field_name";
		/**
		 * Resource-backed like the label two lines up; the key comes later in the numbering than
		 * its neighbours, so keys are not in field order.
		 */
		public static final String STR_TRN_BASIC_INSTALL_NUMBER = SRCResourceController.getString("STATIC_FINAL_28");
		//一括取込の取込が一致した場合に、何もしない
		public static final String ACQUISITION_SET             = "ACQUISITION_SET";
		//スキップ　一括取込処理のスキップ
		public static final String ACQUISITION_SKIP            = "skip";
		//インベントリ取得でインベントリが存在しない場合に処理を停止する
		public static final String ACQUISITION_STOP            = "stop"; 
		//Windows XP Mode検知の項目名（DB・XMLで比較）
		public static final String XPMODE_INVENTRY_NAME = "XPmodeINV_Flag";
		//Windows XP Mode検知の項目名（表示用）
		public static final String XPMODE_ITEM_NAME = "Windows XP Mode";
		//Windows XP Mode検知の未管理値
		public static final String XPMODE_NOT_MANAGE_VALUE = "0";
		//Windows XP Mode検知の管理値
		public static final String XPMODE_MANAGE_VALUE = "1";
/*##################### 		ライセンス管理関係　　　　　　　　　　　　　#####################*/
	//ライセンス管理画面に表示する項目
		//ソフトウェア区分
		public static final String LICENSE_APP_CLASSIFICATION = SRCResourceController.getString("STATIC_FINAL_08");
		//インストール済マシン数
		public static final String LICENSE_INSTALLED_MACHINE = SRCResourceController.getString("STATIC_FINAL_09");
		//購入ライセンス数
		public static final String LICENSE_BUY_LICENSE = SRCResourceController.getString("STATIC_FINAL_10");
		//使用可能ライセンス数
		public static final String LICENSE_USABLE_LICENSE = SRCResourceController.getString("STATIC_FINAL_11");

		//対象サイトグループ
		public static final String LICENSE_TARGET_SITE_GROUP = SRCResourceController.getString("STATIC_FINAL_60");
		//ソフト名称表示文字数
		public static final int LICENSE_APP_NAME_DISP_LENGTH = 90;
		//ユーザー辞書用入力項目最大サイズ
		public static final int MY_DIC_INPUT_MAXLENGTH = 300;
		//[その他]用、ソフトウェア名を定義
		public static final String LICENSE_OTHER_SOFT_NAME = SRCResourceController.getString("OTHER_SOFT_NAME");
		/**
		 * The single-item form of LICENSE_OTHER_SOFT_NAME; both come from separate resource keys,
		 * so their texts can be set independently.
		 */
		public static final String LICENSE_OTHER_SOFT_ONE_NAME = SRCResourceController.getString("OTHER_SOFT_ONE_NAME");
		//[その他]用、削除ボタンを定義
		public static final String LICENSE_OTHER_SOFT_DELETE = SRCResourceController.getString("OTHER_SOFT_DELETE");
		//[その他]用、タイトルを定義
		public static final String LICENSE_OTHER_SOFT_TITLE = SRCResourceController.getString("STATIC_FINAL_93");
		//[その他]用、ヘルプ画面タイトルを定義
		public static final String H_LICENSE_OTHER_SOFT_TITLE = SRCResourceController.getString("STATIC_FINAL_99");
		//ソフト選択用、タイトルを定義
		public static final String LICENSE_SOFT_TITLE = SRCResourceController.getString("LICENSE_SOFT_TITLE");
		/**
		 * The value ends with an underscore, like INPUT_FORM_CLASSIFICATION and
		 * INPUT_FROM_NAME_KEYWORD. The constant name says FROM while the value says Form, so
		 * search by the value when tracing uses.
		 */
		public static final String INPUT_FROM_DELETE_FLG = "InputFormDeleteFlg_";
		//ライセンスソフトデータ削除フラグ
		public static final String LICENSE_DEL_OFF = "0";
		/**
		 * License deletion uses the same "1" for on and "0" for off as STR_FLG_ON and STR_FLG_OFF.
		 */
		public static final String LICENSE_DEL_ON = "1";
		//ライセンスソフト項目分類チェック用キーワード
		public static final String INPUT_FORM_CLASSIFICATION = "InputFormClassification_";

		/*############　カタログキー用　キーワード　########*/
		public static final String HTTP = "http";
		/**
		 * "http" is a prefix of "https", so a startsWith test against HTTP also matches an https
		 * value; to tell them apart, test HTTPS first.
		 */
		public static final String HTTPS = "https";

		/*############　NEW,UPDATE,DELETE，NONEの判別用　キーワード　########*/
		public static final String NONE = "NONE";
		/**
		 * These four change markers are upper-case, and equals is case-sensitive, so "new" or
		 * "Update" match none of them. ORDER_MOVE_UP "UP" is a different word, so it cannot be
		 * confused with UPDATE.
		 */
		public static final String NEW = "NEW";
		/**
		 * "UPDATE" also matches the SQL keyword in spelling, so use the constant, not a typed
		 * string, when comparing change kinds.
		 */
		public static final String UPDATE = "UPDATE";
		/**
		 * Marks a record to delete, as opposed to NONE, which leaves it unchanged.
		 */
		public static final String DELETE = "DELETE";

		/*############　ソフトウェア輸入用　キーワード　########*/
		public static final String LICENSE_GROUPID = "groupId";

		/*############　ソフトウェア輸入用　キーワード　########*/
		//Windowsモード対応　フラグ
		public static final String LICENSE_XP_FLG = "licenseXpFlg";

		/*############　移行先サイトグループ保存用　キーワード　########*/
		//Windowsモード対応　移行・非移行
		public static final String LICENSE_TRANSITION_NONE = "licenseTransitionNone";
		/**
		 * Paired with LICENSE_TRANSITION_NONE; the two keys differ only in their ending, so a
		 * comparison against either must use the whole string.
		 */
		public static final String LICENSE_TRANSITION_DIRECT = "licenseTransitionDirect";
/*##########################  ライセンス管理関係 ここまで ##########################*/


		/* pcd用の定数　ここから＞＞＞ */
		//インベントリ情報でNode名になっているものを取得して割り当て
		public static final String NODE_NAME_OF_INVENTORY = "node_absolute";

		//ページングの表示選択項目
		public static final int[] REFERENCE_VIEW_OF_PAGE = {10, 30, 50, 100, 300, 500};
		//ページングの表示選択のデフォルト値
		public static final int REFERENCE_VIEW_OF_PAGE_DEFAULT = 50;

		//数値の展開タイプ
		//カンマ付き文字列で返す。
		public static final int DECODE_TYPE_NORMAL = 0;
		//数値の展開タイプ
		//単位付き（KB,M,GB...）
		public static final int DECODE_TYPE_NUMERIC_NUMBER = 1;
		//数値の展開タイプ
		//単位付き（Byte ,KB, M ...）
		public static final int DECODE_TYPE_BYTE_NUMBER = 2;

		//検索条件の単位展開タイプ
		//文字列
		public static final String DECODE_TYPE_STRING = "0";
		//数値
		public static final String DECODE_TYPE_NUMBER = "1";
		//バイト数値（byte , Kb,M..）
		public static final String DECODE_TYPE_BYTE = "2";

		/* Unit 数値検索Box　チェック定義付け */
		//次を含む
		public static final String UNIT_COMPARISON_INCLUDE = "1";
		//次を含まない
		public static final String UNIT_COMPARISON_NOT_INCLUDE = "2";
		//より大きい
		public static final String UNIT_COMPARISON_LARGER = "3";
		//より小さい
		public static final String UNIT_COMPARISON_SMALLER = "4";
		//以上
		public static final String UNIT_COMPARISON_MORE = "5";
		//以下
		public static final String UNIT_COMPARISON_LESS = "6";
		//等しい
		public static final String UNIT_COMPARISON_EQUAL = "7";
		//等しくない
		public static final String UNIT_COMPARISON_NOT_EQUAL = "8";
		/* Unit 数値検索Box　チェック定義付け ここまで*/

		/* Boolean 項目検索Box　チェック定義付け */
		//AND
		public static final String BOOLEAN_AND = "AND";
		//OR
		public static final String BOOLEAN_OR = "OR";
		/* Boolean 項目検索Box　チェック定義付け ここまで*/

		//Pingチェックの判定キー
		//IPを判定キーに使用するためのキー
		public static final int PING_NETSEND_CLIENT_METHOD_FOR_IP = 2;
		//PCNAMEを判定キーに使用するためのキー
		public static final int PING_NETSEND_CLIENT_METHOD_FOR_PCNAME = 1;

		//[数値]カラムの項目右寄せ対象単位
		//byte
		public static final String UNIT_BYTE = "Byte";
		//KB
		public static final String UNIT_KB = "KB";
		//MB
		public static final String UNIT_MB = "MB";
		//GB
		public static final String UNIT_GB = "GB";
		//TB
		public static final String UNIT_TB = "TB";
		//ソートの向き

		//**昇順
		public static final String ORDER_ASC = "ASC";
		//**降順
		public static final String ORDER_DESC = "DESC";
		//**カウント
		public static final String ORDER_COUNT = "COUNT";
		/* インベントリ名の文字列フォーマット */
		//所有者名(PC・EV)の文字列フォーマット
		public static final String USER_REGIST_INFO_OWNER_NAME_ON_INVENTORY = "OwnerName";
		//ﾒｰﾙｱﾄﾞﾚｽ(PC・EV)の文字列フォーマット
		public static final String USER_REGIST_INFO_MAIL_ADDRESS_ON_INVENTORY = "MailAddress";
		//OU情報（ポジション1～10、PCユーザー名、メールアドレス、電話番号）の文字列フォーマット
		public static final String OU_INFO_OUINV_POSITION1_ON_INVENTORY = "OUINV_Position1";
		/**
		 * OU position keys follow "OUINV_Position" plus a number from 1 to 10; for example 3 gives
		 * "OUINV_Position3". A key built from an index must use this exact case and no zero
		 * padding.
		 */
		public static final String OU_INFO_OUINV_POSITION2_ON_INVENTORY = "OUINV_Position2";
		/**
		 * Position 3 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION3_ON_INVENTORY = "OUINV_Position3";
		/**
		 * Position 4 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION4_ON_INVENTORY = "OUINV_Position4";
		/**
		 * Position 5 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION5_ON_INVENTORY = "OUINV_Position5";
		/**
		 * Position 6 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION6_ON_INVENTORY = "OUINV_Position6";
		/**
		 * Position 7 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION7_ON_INVENTORY = "OUINV_Position7";
		/**
		 * Position 8 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION8_ON_INVENTORY = "OUINV_Position8";
		/**
		 * Position 9 in the 1 to 10 series.
		 */
		public static final String OU_INFO_OUINV_POSITION9_ON_INVENTORY = "OUINV_Position9";
		/**
		 * The last position, 10; the series has no key for 11.
		 */
		public static final String OU_INFO_OUINV_POSITION10_ON_INVENTORY = "OUINV_Position10";
		/**
		 * After the numbered positions come three non-numbered OU entries with the same "OUINV_"
		 * prefix.
		 */
		public static final String OU_INFO_OUINV_PCUSERNAME_ON_INVENTORY = "OUINV_PcUserName";
		/**
		 * Shares the "MailAddress" ending with USER_REGIST_INFO_MAIL_ADDRESS_ON_INVENTORY, but the
		 * "OUINV_" prefix makes it a separate entry.
		 */
		public static final String OU_INFO_OUINV_MAILADDRESS_ON_INVENTORY = "OUINV_MailAddress";
		/**
		 * The last OU entry; code looping over the OU set must include these three named entries
		 * as well as the ten positions.
		 */
		public static final String OU_INFO_OUINV_TELEPHONENUMBER_ON_INVENTORY = "OUINV_TelephoneNumber";

		//電話番号の文字列フォーマット
		public static final String STR_TELEPHONENUMBER = SRCResourceController.getString("STATIC_FINAL_59");
		//必ず更新しない
		public static final String PC_USER_INFO_NOT_UPDATE = "0";
		//インベントリの値を優先
		public static final String PC_USER_INFO_UPDATE_BY_INVENTORY = "1";
		//所有者検索の値を優先
		public static final String PC_USER_INFO_UPDATE_BY_OU = "2";
		/**
		 * A general input limit of 512, the same number as DB_ENTRY_NAME_LENGTH_LIMIT and
		 * MSG_MAX_VALUE; changing one does not change the others.
		 */
		public static final int INPUT_MAXLENGTH  = 512;
		//DBカラムの長さを退避しておく（各項目の名称の長さ数が格納されている。）
		public static final int DB_COLUMN_LENGTH_LIMIT  = 128;
		//登録クラス入力項目の最大数
		public static final int DB_ENTRY_NAME_LENGTH_LIMIT  = 512;
		//登録管理キーワード入力項目の最大数
		public static final int DB_ENTRY_LEDGER_KEYWORD_NAME_LENGTH_LIMIT  = 128;
		//登録クラス入力項目の最大数
		public static final int DB_ENTRY_VALUE_LENGTH_LIMIT  = 300;
		//メールアドレスの最大文字数
		public static final int INPUT_MAIL_MAX_LEN  = 100;
		//登録クラス入力項目の最大数
		public static final int DB_NODE_LENGTH_LIMIT  = 300;
		//カタログディレクトリの最大数
		public static final int CATALOG_DIRECTORY_LENGTH_LIMIT  = 300;
		//分割エクスポートの件数上限
		public static final int SPRIT_EXPORT_LIMIT  = 200000;
		/**
		 * Fixed sheet name used for export output.
		 */
		public static final String EXPORT_SHEET_NAME = "Sheet1";
		//数値の入力項目の最大数
		public static final int NUMERIC_INPUT_MAX_LENGTH  = 15;
		//エクスポート結果画面のタイトル最大文字数
		public static final int QUICK_VIEWER_TITLE_MAX_LENGTH = 90;
		//絶対ノードの最大長
		public static final int ABSOLUTE_NODE_MAX_LENGTH  = 130;
		//エクスポートの項目数限界
		public static final int EXPORT_COLUMNS_LIMIT  = 256;
		/* ここまで */
		//============================インベントリ取込ランダム検索処理用
		//カタログルートディレクトリ
		public static final String CATALOG_ROOT_DIRECTORY = "CatalogRootDirectory";
		//取込PC数
		public static final String INSERT_STATUS_INFO_NODE_COUNT = "InsertStatusInfo_NodeCount";
		//間隔
		public static final String INSERT_STATUS_INFO_MILI = "InsertStatusInfo_Mili";
		//定期取込スレッドのスレッド名
		public static final String REGULER_TAKE_THREAD_NAME = SRCResourceController.getString("STATIC_FINAL_12");
		//定期取込の頻度を表すエントリーの名称
		public static final String REGULER_FREQ_TYPE_NAME = "freq_type";
		//定期取込の周期を表すエントリーの名称
		public static final String REGULER_FREQ_INTERVAL_NAME = "freq_interval";
		//定期取込の開始時刻を表すエントリーの名称
		public static final String REGULER_ACTIVE_START_TIME_NAME = "active_start_time";
		//定期取込の頻度を表すエントリーの値（何もしない）
		public static final String REGULER_TAKE_THREAD_FREQ_TYPE_NOTHING = "0";
		//定期取込の頻度を表すエントリーの値（毎日）
		public static final String REGULER_TAKE_THREAD_FREQ_TYPE_EVERY_DAY = "4";
		//定期取込の頻度を表すエントリーの値（毎週）
		public static final String REGULER_TAKE_THREAD_FREQ_TYPE_WEEK = "8";
		//定期取込の頻度を表すエントリーの値（毎月）
		public static final String REGULER_TAKE_THREAD_FREQ_TYPE_MONTH = "16";
		//定期取込の毎週の周期（日曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_SUN = "1";
		//定期取込の毎週の周期（月曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_MON = "2";
		//定期取込の毎週の周期（火曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_TUE = "4";
		//定期取込の毎週の周期（水曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_WED = "8";
		//定期取込の毎週の周期（木曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_THU = "16";
		//定期取込の毎週の周期（金曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_FRI = "32";
		//定期取込の毎週の周期（土曜日）
		public static final String REGULER_TAKE_THREAD_FREQ_INTERVAL_SAT = "64";
		//定期取込のスキップメッセージを送る間隔（ミリ秒）
		public static final long REGULER_TAKE_SKIP_MSG_TIME = 10800000L;
		//解凍ツール名
		public static final String UNLHA32_FILENAME = "rlha.exe";
		//エクスポート形式の規定サイズ
		public static final int EXPORT_TYPE_REGULATION  = 102400;
		//カタログメタデータ情報
		public static final String CATALOG_INI_FILE_NAME            = "catalog.ini";
		//除外リスト
		public static final String EXCLUDE_LIST_INI_FILE_NAME            = "exclude_list.ini";
		//ブルクファイルを解凍した時に作成されるベースファイル名
		public static final String TEMP_DATABSE_FOLDER_NAME   = "Database";
		//bulkfileから取得できたかフラグ
		public static final String COLLECTED_INVENTORY_SERVER      = "1";
		/**
		 * Together with COLLECTED_INVENTORY_SERVER "1", this gives the two states of the bulk-file
		 * collection flag.
		 */
		public static final String NOT_COLLECTED_INVENTORY_SERVER      = "0";
		//イベント名
		public static final String EVENT_NAME                         = "eventName";
		//イベントアプリが発生したときの重要度の定数
		public static final String IMPORTANCE_HIGH = "3";
		/**
		 * Importance codes run "1" low, "2" middle and "3" high. With single digits, comparing the
		 * strings gives the same order as comparing the numbers.
		 */
		public static final String IMPORTANCE_MIDDLE = "2";
		/**
		 * The lowest importance level.
		 */
		public static final String IMPORTANCE_LOW = "1";
		//サイト管理者が定義した、定型レポートの利用フラグ（有効）
		public static final String REPORT_SITE_ADMIN_USED_FLG_ON             = "1";
		/**
		 * Same string and boolean pairing as the authority flags: "0" goes with false and "1" with
		 * true.
		 */
		public static final String REPORT_SITE_ADMIN_USED_FLG_OFF            = "0";
		/**
		 * Equals true, the boolean twin of REPORT_SITE_ADMIN_USED_FLG_ON "1".
		 */
		public static final boolean REPORT_SITE_ADMIN_USED_FLG_ON_BOOL = true;
		/**
		 * Equals false, the boolean twin of REPORT_SITE_ADMIN_USED_FLG_OFF "0".
		 */
		public static final boolean REPORT_SITE_ADMIN_USED_FLG_OFF_BOOL = false;
		//インベントリ管理キーのPCユーザ名のエントリ
		public static final String INVENTORY_KEY_PC_USER_NAME = "NetLocalName";
		//インベントリ管理キーのIPアドレスのエントリ
		public static final String INVENTORY_KEY_IP_ADDRESS        = "MyIPAddress";
		//インベントリ管理キーのMACアドレスのエントリ
		public static final String INVENTORY_KEY_MAC_ADDRESS        = "MacAddress";

		//インベントリ管理キーのPCIDのエントリ
		public static final String INVENTORY_KEY_UNIQUE_ID        = "PCID";
		//インベントリ管理キーのマザーボードIDのエントリ
		public static final String INVENTORY_KEY_MOTHER_BOARD        = "MotherBoardID";
		//タブコード
		public static final String TAB_CODE = "\t";
		//エクスポート先フォルダの名前
		public static final String EXPORT_FOLDER_NAME = "export";
		//初回導入時に作成する管理アカウント
		public static final String FIRST_SETTED_ADMIN_ACCONT = "administrator";
		//登録がされていないポジションID
		public static  final String NOT_EXISTED_POSITION_ID = "NOT_GROUP";
		//入力フォームのチェックフラグ
		public static final String INPUT_FROM_NAME_KEYWORD = "InputFormName_";
		/* 自動生成値セット用定数 */
		//デフォルトログインパスワード
		public static final String DEFAULT_PASSWORD = "";
		/* 設定情報画面で用いる地域定数  */
		//表示順チェックON
		public static final String DISP_SEQUENCE_TURE = "1";
		//表示順チェックOFF
		public static final String DISP_SEQUENCE_FALSE = "0";
		//最大表示項目数
		public static final int MAX_DISP_SEQUENCE = 9999;
		//最大表示項目数(ビット数)
		public static final int MAX_VIEW_COLUMN = 1023;
		//表示順の移動区別（上に移動）
		public static final String ORDER_MOVE_UP = "UP";
		//表示順の移動区別（下に移動）
		public static final String ORDER_MOVE_DOWN = "DW";
		//ハード系情報
		public static final String VIEW_HARD = "0";
		//ソフト系情報
		public static final String VIEW_SOFT = "1";
		//パッチ系情報
		public static final String VIEW_PATCH = "2";
		//パッチ適用状態のキーと表示値
		public static final String PATCH_KEY_NOTSET = "0";
		/**
		 * Patch state keys are "0", "1", "-1" and "99", and each pairs with the display value that
		 * has the same suffix, so SET goes with PATCH_VALUE_SET. Mapping code has to keep all four
		 * pairs aligned.
		 */
		public static final String PATCH_KEY_SET    = "1";
		/**
		 * "-1" (never applied) is separate from "0" (not applied), so a test for "0" alone does
		 * not catch this state.
		 */
		public static final String PATCH_KEY_NEVERSET    = "-1";
		/**
		 * "99" is outside the run of the other keys; a range check from -1 to 1 would miss it.
		 */
		public static final String PATCH_KEY_OUTSET	 = "99";
		/**
		 * Display text for the key "0".
		 */
		public static final String PATCH_VALUE_NOTSET = SRCResourceController.getString("STATIC_FINAL_13");
		/**
		 * Display text for the key "1".
		 */
		public static final String PATCH_VALUE_SET    = SRCResourceController.getString("STATIC_FINAL_14");
		/**
		 * Display text for the key "-1".
		 */
		public static final String PATCH_VALUE_NEVERSET    = SRCResourceController.getString("STATIC_FINAL_15");
		/**
		 * Display text for the key "99".
		 */
		public static final String PATCH_VALUE_OUTSET = SRCResourceController.getString("STATIC_FINAL_16");
		/**
		 * Display name for the management key column, read from resources once when the class is
		 * initialized.
		 */
		public static final String MANAGEMENT_KEY_VIEW_NAME = SRCResourceController.getString("STATIC_FINAL_17");
		/* インベントリ一括取込管理キー重複時に使用する定数郡 */
		//すでに存在しているエントリーノード
		public static final int ALEADY_EXISTED_NODE     		= 0;
		//インベントリ長が上限値をオーバーしている。
		public static final int OVER_INVENTORY_LENGTH      		= 1;
		//値の長さがDBの上限値をオーバーして保存する事ができない。
		public static final int OVER_VALUE_LENGTH      			= 2;
		//インベントリ情報にノードとエントリー名が見つけられなかった
		public static final int NOT_EXIST_NODE_ENTRY_NAME      	= 4;
		//インベントリ情報に前回取込日付のエントリー名が見つけられなかった
		public static final int NOT_EXIST_LAST_UPDATE_ENTRY_NAME	= 5;
		//管理キーが登録されていた　で、削除が行われる。
		public static final int INV_DELETE_WARNING              	= 6;
		//管理キーが登録されていた　で、バックアップ後、削除、更新が行われる。
		public static final int INV_BACKUP_WARNING              	= 7;
		//値の長さがレコードサイズの上限値をオーバーして保存する事ができない。
		public static final int OVER_TOTAL_VALUE_LENGTH      		= 8;

		/* インベントリ一括取込のエラーログフォルダ名 */
		//エラーログフォルダ名
		public static final String WARNING_MSG_FOLDER_NAME         = "warnMsg";
		//エラーログフォルダ名
		public static final String WARNING_MSG_FOLDER_TEMP_NAME    = "warnMsgTemp";
		//インベントリ一括取込エラーログフォルダ名
		public static final String WARNING_INV_MSG_FOLDER_NAME         = "warnInvDelMsg";
		//インベントリ一括取込エラーログフォルダ名
		public static final String WARNING_INV_MSG_FOLDER_TEMP_NAME    = "warnInvDelMsgTemp";

		//レコードサイズの上限値
		public static final int RECORD_MAX_SIZE              = 7940;

		//すでに存在しているエントリーノードログのサブフォルダ名
		public static final String ALEADY_EXISTED_NODE_FOLDER_NAME     = "existedNodes";
		//インベントリ長が上限値をオーバーしている。ログの折り畳みフォルダ名
		public static final String OVER_INVENTORY_LENGTH_FOLDER_NAME     = "overInventoryLength";
		//値の長さがDBの上限値をオーバーして保存する事ができない。ログの折り畳みフォルダ名
		public static final String OVER_VALUE_LENGTH_FOLDER_NAME     = "overValueLength";
		//インベントリ情報にノードとエントリー名が見つけられなかった。ログの折り畳みフォルダ名
		public static final String NOT_EXIST_NODE_ENTRY_NAME_FOLDER         = "notExistNodeEntryName";
		//インベントリ情報に前回取込日付のエントリー名が見つけられなかった。ログの折り畳みフォルダ名
		public static final String NOT_EXIST_LAST_UPDATE_ENTRY_NAME_FOLDER         = "notExistLastUpdateEntryName";
		/* インベントリ一括取込管理キー重複時に使用する定数郡ここまで */
		//インベントリ削除・バックアップ警告ログのフォルダ名
		public static final String INV_DEL_BACK_WARNING_FOLDER_NAME     = "inventoryCleanupWarning";
		//値の長さがレコードサイズの上限値をオーバーして保存する事ができない。ログの折り畳みフォルダ名
		public static final String OVER_TOTAL_VALUE_LENGTH_FOLDER_NAME     = "overTotalLength";
		//インベントリ管理保管用DB操作用定数
		//テーブル、カラム、データベース情報を保管しているシステムビュー名
		public static final String SYSOBJECT = "sys.objects";
		/**
		 * These names have the sys. prefix of system catalog views, which list tables, columns and
		 * databases. They are used together with MASTER, so they describe the server's catalog,
		 * not the application tables.
		 */
		public static final String SYSCOLUMNS = "sys.columns";
		/**
		 * The view that lists databases; queried together with MASTER.
		 */
		public static final String SYSDATABASES = "sys.databases";
		//master database
		public static final String MASTER = "master";
		//範囲検索の最大値
		public static final int ENTRY_SEARCH_HELP_MAX = 1000;
		//アプリケーション登録情報の接頭辞
		public static final String APLREG_ = "APLREG_";
		//メッセージボックスが処理できる最大値
		public static final int MSG_MAX_VALUE = 512;
		//PC名の最大長
		public static final int PC_NAME_MAX_LENGTH = 256;
		//現在利用されているフラグ(検索結果表示カウント表示の管理に使用する共通部品用定数)
		//クリップボード
		public static final String NOW_VIEW_CB = "1";
		//世代
		public static final String NOW_VIEW_GN = "2";

		//過去１世代を利用
		public static final String DIFF_HISTORY_1 = "1";
		//過去２世代を利用
		public static final String DIFF_HISTORY_2 = "2";

		//現在のインベントリを利用
		public static final int DIFF_DATA_CURRENT = 1;
		//マスタデータを利用
		public static final int DIFF_DATA_MASTER = 2;
		//クリップボードに保管されたデータを利用
		public static final int DIFF_DATA_CLIPBOARD = 3;
		//履歴データを利用
		public static final int DIFF_DATA_HISTORY = 4;
		//インベントリ分析結果生成用定数
		//最小値、最大値計算に利用する値のタイプ
		public static final String VALUE = "value";
		//数値カラム以外の選択時に文字列の値格納
		public static final String UNIT = "unit";
		//分析するエントリを軸としているデータを何回検索して件数を計算するか
		public static final String CONDITION = "condition";
		//件数計算の際に同じ値の数を数える、数えないで集計が変化する可能性があるため
		public static final String DISTINCT = "distinct";
		//インベントリ分析結果生成用定数　ここまで

		//Excel保存に用いる分析結果の拡張子
		public static final String ANALYZE_RESULT_FILE_EXTENSION = ".dat";
		//エントリ検索結果を出力する際に用いるフォルダ名
		public static final String ENTRY_SEARCH_RESULT_FOLDER = "entrySearchResult";
		//差分データを出力する際に用いるフォルダ名
		public static final String DIFF_DATA_RESULT_FOLDER = "diffDataResult";
		//差分データを出力する際に用いるファイル名
		public static final String DIFF_DATA_RESULT_FILE_NAME = "result";
		//物理削除する際に一時ファイルを出力するフォルダ名
		public static final String DELETE_MANAGER_KEY_PATH = "deleteManagerKey";
		//管理キーファイル名
		public static final String DELETE_INV_KEY_FILE_NAME = "inventoryDeleteKeyList.txt";
		/**
		 * One of three key-list file names, so each kind of deletion gets its own file and the
		 * three lists do not overwrite each other.
		 */
		public static final String DELETE_PC_USER_KEY_FILE_NAME = "pcUserDeleteKeyList.txt";
		/**
		 * The third key-list file, for lease assets; all three names end in .txt.
		 */
		public static final String DELETE_ASSET_LEASE_KEY_FILE_NAME = "assetLeaseDeleteKeyList.txt";

		//所属ログインIDビュー
		public static final String VIEW_BELONG_LOGINID = "belong_loginid";
		//所属ログインID
		public static final String BELONG_LOGINID_COLUMN_LOGIN_ID = SRCResourceController.getString("STATIC_FINAL_18");
		//所属ログイン名
		public static final String BELONG_LOGINID_COLUMN_LOGIN_NAME = SRCResourceController.getString("STATIC_FINAL_19");
		//所属ログインPCユーザー
		public static final String BELONG_LOGINID_COLUMN_LOGIN_PCUSER = SRCResourceController.getString("STATIC_FINAL_20");
		//エラーメッセージ用エスケープ文字
		public static final String ESCAPE = "\\";
		//パレットプラスフォルダパス
		public static final String PLUS_FOLDER_NAME = ESCAPE + "Pallet" + ESCAPE + TEMP_DATABSE_FOLDER_NAME;
		//重複IPフラグ
		public static final String ISSUE_FLG_ON = "1";
		/**
		 * Off is "-1", not "0", so comparing against STR_FLG_OFF or INT_FLG_OFF would report no
		 * match for a cleared flag.
		 */
		public static final String ISSUE_FLG_OFF = "-1";

		//台帳IPアドレス
		public static final String IP_USER_COLUMN_LEDGER_IP = SRCResourceController.getString("STATIC_FINAL_21");
		//ユーザー
		public static final String IP_USER_COLUMN_USER = SRCResourceController.getString("STATIC_FINAL_22");
		//インベントリIPアドレス
		public static final String IP_USER_COLUMN_INVENTORY_IP = SRCResourceController.getString("STATIC_FINAL_23");
		/** 管理キー */
		public static final String IP_USER_COLUMN_INVENTORY_MANAGER_KEY = SRCResourceController.getString("STATIC_FINAL_24");
		
		/**
		 * Resource-backed column label for the alert view.
		 */
		public static final String VIEW_ALERT_COLUMN_NAME = SRCResourceController.getString("STATIC_FINAL_25");
		//検出結果抽出項目（カタログ一覧に必要項目を抽出
		public static final String DECODE_ITEM_CHECK = SRCResourceController.getString("STATIC_FINAL_26");
		
		/** ポジション削除数 */
		public static final int POSITION_MAX_DELETE = 10;
		
		/** メールサブジェクト最大文字数 */
		public static final int MAIL_MAX_SUBJECT_LENGTH = 128;
		/** メールメッセージ本文最大文字数 */
		public static final int MAIL_MAX_MESSAGE_LENGTH = 2048;
		//padc連携処理実行用プログラムファイル名
		public static final String PADC_EXEC_APP_NAME = "DmCons2.exe";
		
		//メイン用　(MASTER)AssetCoordinator DB コネクション用コネクション定義
		public static final String DB_MAIN_TEMP = "AssetCoordinator_temp";
		//メイン用　現在データ　AssetCoordinator DB コネクション用コネクション定義
		public static final String DB_CURRENT_TEMP = "AssetCoordinator_current_temp";
		//メイン用　GN1用　AssetCoordinator DB コネクション用コネクション定義
		public static final String DB_GN1_TEMP = "AssetCoordinator_gn_temp";
		
		//定期取込スレッドのスレッドが立ち上がる時間の分数部分
		public static final String ZERO_MINUTE = SRCResourceController.getString("RECULAR_TAKE_THERAD_07");
		//接続試行スレッドのスレッド名
		public static final String TRY_CONNETION_THREAD_NAME = SRCResourceController.getString("STATIC_FINAL_27");

		// システム・エントリ情報検索画面にてIEのバージョンを判断する為のkey
		public static final  String BROWSER_DETERMINE_SYMBOL = "Trident/";

		// システム・エントリ情報検索画面にてTridentの値からTridentが4.0かを判断する為のkey
		public static final  String BROWSER_IE8_TRIDENT = "4.0";
		// クリップボードの保存期間（過去何日分を削除の対象とするか）
		public static final  String RANGE_OF_DELETE_DAYS = "-10";

		//ログイン時セッションIDが登録されているか否かのkey
		public static final  String NOT_REGIST_SESSION = "sessionReg";

		//PINGALL実行結果の管理キー、PING結果、実行日時のエントリー名
		public static final  String PINGALLRESULT_MANAGEMENT_KEY = SRCResourceController.getString("STATIC_FINAL_29");
		/**
		 * Label for the ping result column; the management key label above and this one come from
		 * consecutive resource keys.
		 */
		public static final  String PINGALLRESULT_MANAGEMENT_RESULT = SRCResourceController.getString("STATIC_FINAL_30");
		
		/**
		 * These three labels are the possible ping outcomes shown for each key: a response, a
		 * failure, or no value.
		 */
		public static final  String PINGALLRESULT_PING = SRCResourceController.getString("STATIC_FINAL_31");
		/**
		 * Shown when the ping failed.
		 */
		public static final  String PINGALLRESULT_PINGFAILED = SRCResourceController.getString("STATIC_FINAL_32");
		/**
		 * Shown when there is no value to report.
		 */
		public static final  String PINGALLRESULT_NOTVALUE = SRCResourceController.getString("STATIC_FINAL_33");
		//IPアドレスの使用可能フォーマット(管理キーチェックに使用
		public static final  String PINGALLRESULT_REG_IPFORMAT =  "\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b";
		
		/* 以下からセキュリティレポート関連 */
		//セキュリティレポート用特殊統計項目名
		public static final  String SECURITY_REPORT_MANAGEMENT_GROUP    = SRCResourceController.getString("STATIC_FINAL_34");
		/**
		 * Security report item labels. Most of them share a suffix with a procedure string below,
		 * for example SECURITY_REPORT_PATCHINV and SECURITY_PROC_TRN_SECURITY_REPORT_PATCHINV.
		 */
		public static final  String SECURITY_REPORT_INVENTORY_UPDATE    = SRCResourceController.getString("STATIC_FINAL_35");
		/**
		 * Matches the procedure constant with the PATCHINV suffix.
		 */
		public static final  String SECURITY_REPORT_PATCHINV            = SRCResourceController.getString("STATIC_FINAL_36");
		/**
		 * Matches the procedure constant with the VIRUSINV_EXISTS suffix.
		 */
		public static final  String SECURITY_REPORT_VIRUSINV_EXISTS     = SRCResourceController.getString("STATIC_FINAL_37");
		/**
		 * Matches the procedure constant with the VIRUSINV_PATTERNDATE suffix; the missing space
		 * before the equals sign has no effect.
		 */
		public static final  String SECURITY_REPORT_VIRUSINV_PATTERNDATE= SRCResourceController.getString("STATIC_FINAL_38");
		/**
		 * Its suffix P2PINV_INSTALLED differs from the procedure constant's P2PINSTALLED, so a
		 * search for one suffix will not find the other.
		 */
		public static final  String SECURITY_REPORT_P2PINV_INSTALLED    = SRCResourceController.getString("STATIC_FINAL_39");
		/**
		 * Matches the procedure constant with the SHARE_ suffix.
		 */
		public static final  String SECURITY_REPORT_SHARE_WINNY         = SRCResourceController.getString("STATIC_FINAL_40");
		/**
		 * Matches the procedure constant with the SCREENSAVER suffix.
		 */
		public static final  String SECURITY_REPORT_SCREENSAVER         = SRCResourceController.getString("STATIC_FINAL_41");
		/**
		 * Matches the procedure constant with the SHAREFOLDER suffix.
		 */
		public static final  String SECURITY_REPORT_SHAREFOLDER         = SRCResourceController.getString("STATIC_FINAL_42");
		/**
		 * Matches the procedure constant with the ACCOUNT suffix.
		 */
		public static final  String SECURITY_REPORT_ACCOUNT             = SRCResourceController.getString("STATIC_FINAL_43");
		/**
		 * These statistical labels for all PCs and the average have no procedure constant of their
		 * own.
		 */
		public static final  String SECURITY_STATISTICAL_ALLPC          = SRCResourceController.getString("STATIC_FINAL_44");
		/**
		 * Label for the average in the statistics.
		 */
		public static final  String SECURITY_STATISTICAL_AVERAGE        = SRCResourceController.getString("STATIC_FINAL_45");
		//セキュリティレポートタイトル
		public static final  String SECURITY_REPORT_TITLE        		= SRCResourceController.getString("STATIC_FINAL_51");
		
		//プロージャー関連
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT                    = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_trn_security_report(?)}";
		/**
		 * Uses JDBC call escape syntax, meant to be passed to prepareCall; each ? is one parameter
		 * that must be set before execution. The procedure name includes its database and schema,
		 * so the call works whatever the connection's current database is.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_LASTUPDATE         = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_LASTUPDATE(?)}";
		/**
		 * One ? means exactly one parameter must be set before the call is executed.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_PATCHINV           = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_PATCHINV(?)}";
		/**
		 * Same one-parameter call form; the database part is fixed inside the string, so moving to
		 * another database name means editing every one of these strings.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_VIRUSINV_EXISTS        = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_VIRUSINV_EXISTS(?)}";
		/**
		 * One-parameter call for the VIRUSINV_PATTERNDATE item.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_VIRUSINV_PATTERNDATE   = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_VIRUSINV_PATTERNDATE(?)}";

		/**
		 * One-parameter call for the P2PINSTALLED item.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_P2PINSTALLED       = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_P2PINSTALLED(?)}";
		/**
		 * One-parameter call for the SHARE_ item.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_SHARE_WINNY        = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_SHARE_WINNY(?)}";
		/**
		 * One-parameter call for the SCREENSAVER item.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_SCREENSAVER        = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_SCREENSAVER(?)}";
		/**
		 * One-parameter call for the SHAREFOLDER item.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_SHAREFOLDER        = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_SHAREFOLDER(?)}";
		/**
		 * One-parameter call for the ACCOUNT item, the last per-item procedure in this group.
		 */
		public static final  String SECURITY_PROC_TRN_SECURITY_REPORT_ACCOUNT            = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_ACCOUNT(?)}";
		//全件統計のテーブルの値を比較する為の現在時刻を作成するプロージャー
		public static final  String SECURITY_PROC_CHANGE_CURRENT_DATE                     = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_Change_CurrentDate(?)}";
		
		
		//指定のフィールド名からセキュリティレポータの●に当たるフィールドとそのパーセンテージを取得するプロージャー
		public static final  String SECURITY_PROC_GET_PERCENT_MARU                     = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_getPercentOfMaruValue(?,?,?,?,?,?,?,?,?,?)}";
		//指定フィールドのマルフィールドのフィールド名をgroupnameとして受け取るキー
		public static final  String SECURITY_PROC_GET_PERCENT_MARU_FIELD_GROUPNAME                     = "groupname";
		//セキュリティレポータの●に当たるフィールド名をfieldnameとして受け取るキー
		public static final  String SECURITY_PROC_GET_PERCENT_MARU_FIELD_ENTRYNAME                     = "fieldname";
		//そのパーセンテージをvalueとして受け取るキー
		public static final  String SECURITY_PROC_GET_PERCENT_MARU_FIELD_PERCENT                     = "value";
		/* 以上からセキュリティレポート関連 */

		//自動生成台帳種別タイプ		
		//固有情報台帳
		public static final String ASSET_LEDGER_KIND_TYPE = "asset_ledger";
		//カスタム台帳
		public static final String CUSTOM_LEDGER_KIND_TYPE = "custom_ledger";
		//ユーザ情報台帳
		public static final String USER_LEDGER_KIND_TYPE = "user_ledger";
		//ネットワーク台帳
		public static final String NETWORK_LEDGER_KIND_TYPE = "w_network_ledger";

		//ユーザ情報系台帳のプリフィックス
		public static final String  USER_LEDGER_PREFIX = "trn";
		//管理者フォルダ
		public static final String ADMIN_FOLDER = "administrator";
		//サイト管理者フォルダ
		public static final String SITEADMIN_FOLDER = "siteAdministrator";

		/**
		 * Display names for three of the four ledger kinds above; NETWORK_LEDGER_KIND_TYPE has no
		 * resource-backed name here.
		 */
		public static final String ASSET_LEDGER_JP = SRCResourceController.getString("STATIC_FINAL_48");
		/**
		 * Display name for the custom ledger kind.
		 */
		public static final String CUSTOM_LEDGER_JP = SRCResourceController.getString("STATIC_FINAL_49");
		/**
		 * Display name for the user ledger kind.
		 */
		public static final String USER_LEDGER_JP = SRCResourceController.getString("STATIC_FINAL_50");


		//所属ログインIDビュー
		public static final String VIEW_BELONG_LOGINID_JP = SRCResourceController.getString("STATIC_FINAL_46");
		
		/**
		 * Differs from VIEW_BELONG_LOGINID "belong_loginid" only by the "view_" prefix; the two
		 * are separate names and must not be swapped.
		 */
		public static final String VIEW_BELONG_LOGINID_LEDGER = "view_belong_loginid";
		//pcユーザー
		public static final String IP_USER_DETAIL_JP = SRCResourceController.getString("STATIC_FINAL_47");
		/**
		 * Begins with USER_LEDGER_PREFIX "trn" followed by an underscore, so a startsWith test on
		 * "trn" picks it up. VIEW_BELONG_LOGINID_LEDGER does not match that test.
		 */
		public static final String IP_USER_DETAIL_LEDGER = "trn_ip_user_detail";
		/* 自動生成台帳用定数 ここまで*/

		//エクスポート時のオフセット
		public static final int EXPORT_OFFSET = 0;
		//エクスポート時のリミット件数
		public static final int EXPORT_LIMIT = 1000;
		//エクスポート時のインデックス
		public static final int EXPORT_INDEX = 0;
		//情報系台帳の台帳名MenuID
		public static final String LEDGER_EXPORT_MENU_ID          = SRCResourceController.getString("STATIC_FINAL_52");
		//空文字
		public static final String CONST_EMPTY             = "";
		//情報系台帳 検索結果重複排除のチェックボックスのname属性値
		public static final String CHECK_DISTINCT = SRCResourceController.getString("STATIC_FINAL_54");
		//管理者用グループID
		public static final String GROUP_ADMIN = SRCResourceController.getString("STATIC_FINAL_53");
		//導入台数分析で検索条件としているデフォルトのエントリID
		public static final String INSTALL_NUMBER_LEDGER_ID ="t0000000546";
		//数値型を表すためのキーワード
		public static final String DECODE_TYPE_NUMBERIC_EN = "number";
		//数値型を表すためのキーワード
		public static final String DECODE_TYPE_NUMBERIC_JA = SRCResourceController.getString("STATIC_FINAL_55");

		
		/**
		 * These narrow-type codes are 0, 1 and 2. They have no final, so they are not compile-time
		 * constants: every reader gets the current field value at run time, and a switch case
		 * label cannot use them.
		 */
		public static int NARROW_TYPE_NOTHING = 0;
		/**
		 * Code 1 in the 0 to 2 narrow-type series.
		 */
		public static int NARROW_TYPE_MAINTENANCE = 1;
		/**
		 * Code 2, the last value in the narrow-type series.
		 */
		public static int NARROW_TYPE_XPMODE = 2;
		
		//リース契約満了日通知スレッドのスレッド名
		public static final String LEASE_END_NOTICE_THREAD_NAME = SRCResourceController.getString("STATIC_FINAL_56");

		//リース契約満了日通知スレッドのスレッドを判断するキーワード
		public static String NOTICE_TYPE_NOTHING = "0";
		/**
		 * Notice codes run "0" to "3", unlike the regular-take frequency codes "0", "4", "8" and
		 * "16"; the two sets must not be mixed. These fields are non-final, like the narrow-type
		 * codes.
		 */
		public static String NOTICE_TYPE_EVERYDAY = "1";
		/**
		 * Weekly notice code "2"; the weekly regular-take frequency is "8", so the two codes
		 * differ.
		 */
		public static String NOTICE_TYPE_WEEK = "2";
		/**
		 * Monthly notice code "3"; the monthly regular-take frequency is "16".
		 */
		public static String NOTICE_TYPE_MONTH = "3";

		//通知の毎週の周期（日曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_SUN = "1";
		//通知の毎週の周期（月曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_MON = "2";
		//通知の毎週の周期（火曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_TUE = "3";
		//通知の毎週の周期（水曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_WED = "4";
		//通知の毎週の周期（木曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_THU = "5";
		//通知の毎週の周期（金曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_FRI = "6";
		//通知の毎週の周期（土曜日）
		public static final String REGULER_TAKE_THREAD_NOTICE_INTERVAL_SAT = "7";
		
		//1通のメール送信最大宛先数
		public static final int MAX_NOTICE_MAIL_COUNT = 100;

		//通知メールアドレス区切り
		public static final String NOTICE_MAIL_ADDRESS_DELIM = ";";

		// リース契約満了日通知対象ユーザ宛先区分
		//TO
		public static final String ADDRESS_TYPE_TO = "1";
		//CC
		public static final String ADDRESS_TYPE_CC = "2";
		//BCC
		public static final String ADDRESS_TYPE_BCC = "3";

		//リース管理上の「リース者（契約先）」の「インベントリ等との照合」用基点ユーザ名
		public static final String STR_LEASE_TO = SRCResourceController.getString("STATIC_FINAL_57");
		//リース契約満了日のフォーマット
		public static final String LEASE_DAY_FORMAT = "yyyy/MM/dd";


		//画面上の平成表示表記（平成に変換）
		public static final String STR_HEISEI = SRCResourceController.getString("STATIC_FINAL_58");
		//画面上の平成表示（年判断用）
		public static final String STR_HEISEI_TOP = "H";

		//リース契約満了日のフォーマットチェック用のフォーマット
		public static final String LEASE_DAY_CHECK_ALERT_FORMAT = "yyyy/mm/dd";

		//管理キー削除フラグ
		public static String INV_DEL_NOTHING = "0";
		/**
		 * Non-final like the notice codes. The three deletion modes are "0", "1" and "2", which
		 * cover no action, no backup, and backup.
		 */
		public static String INV_DEL_BACKUPNOTHING = "1";
		/**
		 * The highest deletion code, "2".
		 */
		public static String INV_DEL_BACKUP = "2";

		//初期設定内容を記憶しているファイルへのパス
		public static final String GENERAL_INI_PATHNAME = "\\Pallet\\Inifile\\General.ini";
		
		// ネットワーク機器情報用のkey(General.iniから拾う　ここから)
		public static final String NETTYPE_NAME   = "nettype";
		/**
		 * These values are matched exactly, including the slash in "TCP/IP" and mixed case such as
		 * "MotherBoard". The constant names are spelled with three Ts, unlike NETTYPE_NAME, so a
		 * search on the name must use that spelling.
		 */
		public static final String NETTTYPE_PCNAME   = "pc";
		/**
		 * Contains a slash, so it cannot be used unchanged as part of a file name.
		 */
		public static final String NETTTYPE_IPADDRESS   = "TCP/IP";
		/**
		 * Starts with an upper-case letter; equals will not match "universal".
		 */
		public static final String NETTTYPE_PCID   = "Universal";
		/**
		 * Same word as the start of INVENTORY_KEY_MOTHER_BOARD "MotherBoardID", but the two are
		 * separate values.
		 */
		public static final String NETTTYPE_MOTHER   = "MotherBoard";
		/**
		 * The fifth network type; its value is unrelated in spelling to INVENTORY_KEY_MAC_ADDRESS
		 * "MacAddress".
		 */
		public static final String NETTTYPE_MAC   = "NetWare";
		// 自動選択方式で設定されたデスクトップIDを登録する際に使用するキー
		public static final String STR_DESKTOP_ID = "DesktopID";

		// ネットワーク機器情報用のkey(ここまで)

		//「OSのバージョン」が「Vista」であると判断する閾値
		public static final double VISTA_OS_VERSION = 6.0;

		// JSPファイルに設定するセッションから取得できるデータのキー(jsp版共通部品でのみ使用)
		//メールアドレス
		public static final String STR_MAIL_ADDRESS = SRCResourceController.getString("STATIC_FINAL_64");
		//対象グループ
		public static final String STR_TARGET_GROUP = SRCResourceController.getString("STATIC_FINAL_65");
		//SV権限
		public static final String SV_AUTHORITY = SRCResourceController.getString("STATIC_FINAL_66");
		
		
		//■
		public static final String BLACK_SQUARE = SRCResourceController.getString("STATIC_FINAL_61");
		//入力上の注意  1
		public static final String INDEX_TYPE_1 = SRCResourceController.getString("STATIC_FINAL_62");
		//：
		public static final String EM_SIZE_COLON = SRCResourceController.getString("STATIC_FINAL_63");

		//SAPL　DisplayNameと同属性
		//SAPL（直接取得データ）
		/** SAPLインベントリ用TBL名 */
		public static final String WIN_STORE_APL_TABLE_NAME = "win_store_apl";
		/**
		 * The prefix ends in an underscore and every suffix below begins with one, so direct
		 * joining puts two underscores together.
		 */
		public static final String SAPL_ = "SAPL_";
		/**
		 * The only suffix in mixed case; the others are all upper-case.
		 */
		public static final String SAPL_DisplayName = "_DisplayName";
		/**
		 * Upper-case suffix for the name entry.
		 */
		public static final String SAPL_NAME = "_NAME";//SAPL IF
		/**
		 * Upper-case suffix for the users entry.
		 */
		public static final String SAPL_USERS = "_USERS";
		/**
		 * Upper-case suffix for the publisher entry.
		 */
		public static final String SAPL_PUBLISHER = "_PUBLISHER";
		/**
		 * Upper-case suffix for the policy entry.
		 */
		public static final String SAPL_POLICY = "_POLICY";
		/**
		 * Upper-case suffix for the version entry, the last of the six.
		 */
		public static final String SAPL_VERSION = "_VERSION";
		/**
		 * Resource-backed labels for the same items as the suffixes above, in keys 67 to 73.
		 */
		public static final String STR_DISPLAY_NAME = SRCResourceController.getString("STATIC_FINAL_67");
		/**
		 * Label for the package name.
		 */
		public static final String STR_PACKAGE_NAME = SRCResourceController.getString("STATIC_FINAL_68");
		/**
		 * Label for the publisher.
		 */
		public static final String STR_PUBLISHER = SRCResourceController.getString("STATIC_FINAL_69");
		/**
		 * The constant name is spelled CONUT; references must use that spelling.
		 */
		public static final String STR_USER_CONUT = SRCResourceController.getString("STATIC_FINAL_70");
		/**
		 * Label for the user name.
		 */
		public static final String STR_USER_NAME = SRCResourceController.getString("STATIC_FINAL_71");
		/**
		 * Label for the policy.
		 */
		public static final String STR_POLICY = SRCResourceController.getString("STATIC_FINAL_72");
		/**
		 * Label for the version, the last of the resource keys 67 to 73.
		 */
		public static final String STR_VERSION = SRCResourceController.getString("STATIC_FINAL_73");
		//SAPL画面表示
		public static final String STR_VALID = SRCResourceController.getString("STATIC_FINAL_74");
		/**
		 * Paired with STR_VALID; both labels come from consecutive resource keys.
		 */
		public static final String STR_INVALID = SRCResourceController.getString("STATIC_FINAL_75");
		//SAPL表示数
		public static final String STR_SAPL_RECORD_CNT = "100";

		/* ヘッダー画面で用いる地域定数  */
		//HTML上の表現名（ログイン）
		public static final String HEADER_LOGIN_NAME = SRCResourceController.getString("HEADER_LOGIN_01");
		/**
		 * Header labels come from the HEADER_LOGIN_ keys, not the STATIC_FINAL_ keys used
		 * elsewhere.
		 */
		public static final String HEADER_LOGIN_AUTH = SRCResourceController.getString("HEADER_LOGIN_02");
		/**
		 * Header label for the administrator authority.
		 */
		public static final String HEADER_AUTH_ADMIN = SRCResourceController.getString("HEADER_LOGIN_03");
		/**
		 * Header label for the SV entry.
		 */
		public static final String HEADER_SV = SRCResourceController.getString("HEADER_LOGIN_04");
		/**
		 * Header label for the group.
		 */
		public static final String HEADER_GROUP = SRCResourceController.getString("HEADER_LOGIN_05");

		
		
		/*SVアカウント共通IP */
		public static final String IP_ADDRESS = SRCResourceController.getString("STATIC_FINAL_76");
		
		//構成変更画面用
		public static final String GROUP_NAME = "ACGROUP";
		/**
		 * Has the same value as GROUP_NAME, "ACGROUP", so the two are interchangeable in
		 * comparisons. ACGROUP further down is "acGroup", which equals will not match.
		 */
		public static final String AC_GROUP = "ACGROUP";
		/**
		 * Upper-case "ACUSER"; it does not equal ACUSER's "acUser".
		 */
		public static final String AC_USER = "ACUSER";
		/**
		 * The value is spelled "RESULTVALE" without a U; matching must use the constant, not the
		 * English word.
		 */
		public static final String RESULT_VALUE = "RESULTVALE";
		/**
		 * Spelled "NODEVALE", the same way as RESULT_VALUE.
		 */
		public static final String NODE_VALUE = "NODEVALE";

		/*ソフトウェアライブラリインポート画面用 */
		public static final String DEVICE_CATEGORY = SRCResourceController.getString("STATIC_FINAL_77");
		/**
		 * Column labels for the import screen, all from consecutive resource keys 78 to 85.
		 */
		public static final String MAC_ADDRESS = SRCResourceController.getString("STATIC_FINAL_78");
		/**
		 * Label for the device name.
		 */
		public static final String DEVICE_NAME = SRCResourceController.getString("STATIC_FINAL_79");
		/**
		 * Label for the PC name.
		 */
		public static final String PC_NAME = SRCResourceController.getString("STATIC_FINAL_80");
		/**
		 * Label for the vendor name.
		 */
		public static final String VENDOR_NAME = SRCResourceController.getString("STATIC_FINAL_81");
		/**
		 * Label for the group ID.
		 */
		public static final String GROUP_ID = SRCResourceController.getString("STATIC_FINAL_82");
		/**
		 * Label for the location.
		 */
		public static final String LOCATION = SRCResourceController.getString("STATIC_FINAL_83");
		/**
		 * Label for the ID.
		 */
		public static final String ID = SRCResourceController.getString("STATIC_FINAL_84");
		/**
		 * Label for the unregistered state; REGISTERED comes from a separate key further down.
		 */
		public static final String UNREGISTERED = SRCResourceController.getString("STATIC_FINAL_85");
		
		//一時保管画面ネットワーク検索画面用
		public static final String SELECTION = SRCResourceController.getString("STATIC_FINAL_86");
		/**
		 * Labels for the network search screen, from resource keys 86 to 89.
		 */
		public static final String LEDGER_REGISTRATION = SRCResourceController.getString("STATIC_FINAL_87");
		/**
		 * Label for the network device name.
		 */
		public static final String NETWORK_DEVICE_NAME = SRCResourceController.getString("STATIC_FINAL_88");
		/**
		 * Label for the registered state.
		 */
		public static final String REGISTERED = SRCResourceController.getString("STATIC_FINAL_89");


		//******************** デフォルト設定　************************//
		public static final String DEFAULT_SEARCH_METHOD = "1,2,3,4";
		/**
		 * Defaults are stored as strings. For example, DEFAULT_SEARCH_METHOD split on "," gives
		 * four items "1" to "4", and Boolean.parseBoolean on DEFAULT_CHECK gives false.
		 */
		public static final String DEFAULT_CHECK = "false"; 
		/**
		 * A bare executable name with no directory.
		 */
		public static final String NET_SEARCH = "netsearch.exe";
		/**
		 * The local host name used as a default host.
		 */
		public static final String LOCALHOST = "localhost";
		/**
		 * The port is a string, so Integer.parseInt gives 8080.
		 */
		public static final String DEFAULT_PORT = "8080";
		/**
		 * "acGroup" is mixed case, so it does not equal AC_GROUP's "ACGROUP".
		 */
		public static final String ACGROUP = "acGroup"; 
		/**
		 * "acUser" is mixed case, so it does not equal AC_USER's "ACUSER".
		 */
		public static final String ACUSER = "acUser"; 
		/** カタログUIの自動検索フラグのデフォルト値 */
		public static final boolean DEFAULT_SEARCH_FLG = true;
		//******************** デフォルト設定 ここまで ************************//
		//ネットワーク機器をIPアドレスで検索するための識別子
		public static final String SEARCH_NETWORK_DEVICE_BY_IP_ADDRESS = "1";
		//ネットワーク機器をコンピュータ名で検索するための識別子
		public static final String SEARCH_NETWORK_DEVICE_BY_COMPUTER_NAME = "2";

		//一時保管画面ネットワーク検索画面用 ここまで
		//一時保管画面ネットワーク登録用対応実装
		public static final String NETWORK_DEVICE = "trn_network_device_info";
		//デフォルトのコミュニティ名
		public static final String DEFAULT_COMMUNITY_NAME = "public";
		//コミュニティ名を自動設定するための区別値
		public static final String ADD_ITEM_AUTO = "0";
		//コミュニティ名を登録するための区別値
		public static final String ADD_ITEM_INPUT = "1";
		//コミュニティ文字列初期数
		public static final int NUMBER_ITEM_INIT = 10;
		//コミュニティ名の最大長
		public static final int COMMUNITY_NAME_MAX_LENGH = 256;

		//ネットワーク機器一時保管画面で表示している地域定数の退避（複数から同時に探索要求が来たときに処理の後半でセッションのインスタンスのみでは、値が変わってしまうため）
		//コミュニティ名
		public static final String COMMUNITY_NAME = "コミュニティ名";

		//タイトルネットワーク機器ネームの退避（複数から同時に探索要求が来たときに処理の後半でセッションのインスタンスのみでは、値が変わってしまうため）
		//種別
		public static final String NETWORK_DEVICE_DEVICECATEGORY = "種別";
		/**
		 * These labels are fixed Japanese text, not resource lookups, so they stay the same
		 * whatever resource set is loaded.
		 */
		public static final String NETWORK_DEVICE_MACADDRESS = "MACアドレス";
		/**
		 * Fixed label for the network device name.
		 */
		public static final String NETWORK_DEVICE_DEVICENAME = "ネットワーク機器名";
		/**
		 * Fixed label for the computer name.
		 */
		public static final String NETWORK_DEVICE_PCNAME = "コンピューター名";
		/**
		 * Fixed label for the vendor name.
		 */
		public static final String NETWORK_DEVICE_VENDORNAME = "ベンダー名";
		
		//サイトグループ
		public static final String NETWORK_DEVICE_ADMINNAME = "管理者";
		/**
		 * Fixed text like the labels above; it does not change with the resources.
		 */
		public static final String NETWORK_DEVICE_LOCATION = "設置場所";
		
		//一時保管ネットワーク機器用編集可能項目用の共通定数
		public static final int NETWORK_DEVICE_INPUT_MAXLENGH = 300;

		/**
		 * Has the same "g" plus ten digits form as ADMIN_GROUP_ID "g0000000000" and differs only
		 * in the last digit, so the two must not be swapped.
		 */
		public static final String DEFAULT_GROUP_ID = "g0000000001";
		/**
		 * Same text as NETWORK_DEVICE_ADMINNAME, so a name comparison cannot tell the default
		 * group from that label.
		 */
		public static final String DEFAULT_GROUP_NAME = "管理者";

		//ネットワーク用テーブルのキーカラム名
		public static final String OID_COLUMN_NAME = "oid";
		
		/**
		 * Fixed heading text, unaffected by the resources.
		 */
		public static final String NETWORK_EQUIPMENT_ACQUISITION_INFORMATION = "ネットワーク機器 取得情報";
		/**
		 * Fixed label for the display name.
		 */
		public static final String NETWORK_DISPLAY_NAME = "表示名";
		
		//ネットワーク機器.iniファイルで未設定な情報を更新しない
		public static final String UPDATE_SELECT = "0";
		//ネットワーク機器.iniファイルで未設定でも更新する
		public static final String UPDATE_ALL = "1";
		//oidテーブルのカラム名につける接頭文字
		public static final String OID_NAME_PREFIX = "n__________";

		//現在データのデータベース名
		public static final String DB_CURRENT = "AssetCoordinator_current";
		// ピボットIPaddressインフォテーブル
		public static final String TBL_PIVOT_IPADDRESS_INFO        = "pivot_ipaddress_info";
		/**
		 * A table name in the same pivot_ form as TBL_PIVOT_IPADDRESS_INFO.
		 */
		public static final String TBL_PIVOT_OS_INFO        = "pivot_os_info";
		/**
		 * Column names are coded identifiers in "e" plus ten digits form. Only the constant name
		 * shows their role, so they must match the pivot table's actual column names exactly.
		 */
		public static final String COL_IP_ADDRESS        = "e0000000384";
		/**
		 * Another coded column name in the same form.
		 */
		public static final String COL_PC_NAME        = "e0000000371";
		

		//pcd用定数　ここまで＜＜＜＜

		//■AC_G用定数　ここから＞＞＞
		//ソフトウエア更新からのインポート（取得エラー回数格納ファイル）
		public static final String SW_IMPORT_SOC_NAME        = "work.dat";
		/**
		 * The same base name "work" as SW_IMPORT_SOC_NAME but a different extension, so the two
		 * files can sit side by side in one folder.
		 */
		public static final String SW_IMPORT_DEST_NAME        = "work.txt";
		
		
		//■AC_G用定数 ここまで＜＜＜

}
