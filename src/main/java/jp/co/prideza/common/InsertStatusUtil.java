package jp.co.prideza.common;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.prideza.common.staticvalue.InsertStatusInfoVO;
import jp.co.prideza.common.text.SRCResourceController;

/*********************************************************************
 * 更新状況のメッセージを取得するクラス。<br />
 *
 *  キーとInsertStatusInfoVOを対にしたMapを管理する。<br />
 *
 *
 *
 ********************************************************************/
public class InsertStatusUtil {

	/** DBの更新処理 */
	public static final String MOVE_GENERATION_DB = SRCResourceController.getString("INSERT_STATUS_UTIL_01");

	/** 一括投入ﾌｧｲﾙ(蓄積DB反映用ﾌｧｲﾙ)ｸﾘｴｲﾄ */
	public static final String MAKE_BULK_INSERT_FILE = SRCResourceController.getString("INSERT_STATUS_UTIL_02");

	/** 一括投入処理の実行 */
	public static final String BULK_INSERT_EXEC = SRCResourceController.getString("INSERT_STATUS_UTIL_03");

	/** ﾚﾝﾀﾙﾌﾟﾛﾌﾟﾊﾟﾃｨ編集 */
	public static final String ENTRY_EDIT = SRCResourceController.getString("INSERT_STATUS_UTIL_04");

	/** ﾋﾟﾎﾞｯﾄﾃｰﾌﾞﾙ編集 */
	public static final String EDIT_PIVOT_TABLE = SRCResourceController.getString("INSERT_STATUS_UTIL_05");

	/** セキュリティレポート */
	public static final String SECURITY_REPORT = SRCResourceController.getString("INSERT_STATUS_UTIL_07");

	/** 変更後不要作成データ削除 */
	public static final String DELETE_UNNECESSARY = SRCResourceController.getString("INSERT_STATUS_UTIL_06");

	/** キーとステータス情報のMap */
	private SequencedHashMap<String, InsertStatusInfoVO> m_map;

	/**
	 * コンストラクタ<br />
	 * プライベート
	 */
	private InsertStatusUtil() {}

	/**
	 * インスタンス生成 Locale情報付き <br />
	 * @param p_locale Locale情報
	 * @return InsertStatusUtil更新状況のメッセージを取得するクラス
	 */
	public static InsertStatusUtil getInstance(Locale p_locale) {

		//インスタンス生成
		InsertStatusUtil insertStatusUtil = new InsertStatusUtil();

		//Mapを生成（また格納）
		insertStatusUtil.makeMap(p_locale);

		// Each call builds a new map, so status held by one instance is never shared with another.
		return insertStatusUtil;
	}

	/**
	 * インスタンス生成 Mapを受け取る。<br />
	 * @param p_map  更新状況のステータスを格納したMap
	 * @return InsertStatusUtil 更新状況のメッセージを取得するクラス
	 */
	public static InsertStatusUtil getInstance(SequencedHashMap<String, InsertStatusInfoVO> p_map) {

		//インスタンス生成
		InsertStatusUtil insertStatusUtil = new InsertStatusUtil();

		//引数のMapをセット
		insertStatusUtil.m_map = p_map;

		// The given map is stored as is, not copied. Changes made through this instance or by the
		// caller are seen by both, and a null map makes every later call throw
		// NullPointerException.
		return insertStatusUtil;
	}


	/**
	 * Mapを格納
	 * @param p_locale ロケ－ル
	 */
	private void makeMap(Locale p_locale) {
		//キーを表示順にArrayListへ格納する
		ArrayList<String> lstKey = new ArrayList<String>();

		//各ステータスを順序立てて格納する
		lstKey.add(MOVE_GENERATION_DB);		//DBの更新処理

		lstKey.add(MAKE_BULK_INSERT_FILE);	//一括投入ﾌｧｲﾙ(蓄積DB反映用ﾌｧｲﾙ)ｸﾘｴｲﾄ

		lstKey.add(BULK_INSERT_EXEC);		//一括投入処理の実行

		lstKey.add(ENTRY_EDIT);				//ﾚﾝﾀﾙﾌﾟﾛﾌﾟﾊﾟﾃｨ編集

		lstKey.add(EDIT_PIVOT_TABLE);		//ﾋﾟﾎﾞｯﾄﾃｰﾌﾞﾙ編集

		// SECURITY_REPORT (resource 07) is added before DELETE_UNNECESSARY (06). This add order,
		// not the resource key number, sets the index used by the int-based getters.
		lstKey.add(SECURITY_REPORT);	//セキュリティレポート

		lstKey.add(DELETE_UNNECESSARY);		//変更後不要作成データ削除

		//map初期化
		m_map = new SequencedHashMap<String, InsertStatusInfoVO>();

		//キーの一覧を順に処理してmapを初期化
		for (int i = 0; i < lstKey.size(); i++) {
			//キーを取得
			String strKey = lstKey.get(i);

			//vo生成
			InsertStatusInfoVO insertStatusInfoVO = new InsertStatusInfoVO();

			//内容をそのままステータスのメッセージに
			insertStatusInfoVO.setStatusMessage(strKey);

			//初期化したvoを配列からもって来たキーに対応して格納する
			m_map.put(strKey, insertStatusInfoVO);
		}
	}

	/**
	 * Mapを取得する
	 *
	 * @return SequencedHashMap<String, InsertStatusInfoVO>
	 */
	public SequencedHashMap<String, InsertStatusInfoVO> getMap() {
		// Returns the live map, so edits made through it change this instance's status.
		return this.m_map;
	}

	/**
	 * 概要：指定されたキーに対応する値を返します。
	 * 備考：SequencedHashMapのget(String p_strKey)をコールします。
	 *
	 * @param p_strKey 取得する値のキー文字列
	 * @return 指定されたキーが返すオブジェクト
	 */
	public InsertStatusInfoVO get(String p_strKey) {
		return this.m_map.get(p_strKey);
	}

	/**
	 * 指定された位置（インデックス）のキーを返します。
	 *
	 * @param index
	 * @return
	 */
	public String get(int index) {
		// Returns the key, not the value. For locale-built instances the key is the status message
		// text; use getValue for the value.
		return this.m_map.get(index);
	}

	/**
	 * 指定された位置（インデックス）の値を返します。
	 *
	 * @param index
	 */
	public InsertStatusInfoVO getValue(int index) {
		return this.m_map.getValue(index);
	}

	/**
	 * 引数のキーに対応する値にオブジェクトをセットし、 もし既に対応する値があれば上書きする。
	 * @param p_strKey 対応する値にセットするキー
	 * @param p_insertStatusInfoVO キーに対応させる値
	 */
	public void setInsertStatusInfoVO(String p_strKey,
								   InsertStatusInfoVO p_insertStatusInfoVO) {

		//引数の情報を代入
		this.m_map.put(p_strKey, p_insertStatusInfoVO);
	}

	/**
	 * 引数のキーに対応した値の、ステータスメッセージを取得し返します。
	 *
	 * @param p_strKey キー
	 */
	public String getStatusMessage(String p_strKey) {
		// The looked-up value is dereferenced directly, so a key mapped to no value throws
		// NullPointerException instead of returning a default.
		return this.get(p_strKey).getStatusMessage();
	}
	/**
	 * 指定された位置（インデックス）のステータスメッセージを返します。
	 * @param index
	 * @return String ステータスメッセージ
	 */
	public String getStatusMessage(int index) {
		// For locale-built instances, the index follows the add order in makeMap.
		return this.getValue(index).getStatusMessage();
	}

	/**
	 *  引数のキーに対応する値を取得し その中の処理済み件数を返します。
	 * @param p_strKey キー
	 * @return 処理済み件数
	 */
	public int getProcessedCount(String p_strKey) {
		return this.get(p_strKey).getProcessedCount();
	}
	/**
	 *  指定された位置（インデックス）の値を取得し その中の処理済み件数を返します。
	 * @param index
	 * @return int 処理済み件数
	 */
	public int getProcessedCount(int index) {
		return this.getValue(index).getProcessedCount();
	}
	/**
	 *  引数のキーに対応する値を取得し その中の総数を返します。
	 * @param p_strKey キー
	 * @return 総数
	 */
	public int getTotalCount(String p_strKey) {
		return this.get(p_strKey).getTotalCount();
	}
	/**
	 *  指定された位置（インデックス）の値を取得し その中の総数を返します。
	 * @param index
	 * @return int 総数
	 */
	public int getTotalCount(int index) {
		return this.getValue(index).getTotalCount();
	}
	/**
	 *  引数のキーに対応する値を取得し その中の処理が完了しているか判定した値を返します。
	 * @param p_strKey キー
	 * @return boolean true 完了済み
	 */
	public boolean isFinished(String p_strKey) {
		return this.get(p_strKey).isFinished();
	}
	/**
	 *  指定された位置（インデックス）の値を取得し その中の処理が完了しているか判定した値を返します。
	 * @param index
	 * @return boolean true 完了済み
	 */
	public boolean isFinished(int index) {
		return this.getValue(index).isFinished();
	}


	/**
	 * Mapの要素数を返す
	 *
	 * @return size 現在管理しているMapの要素数
	 */
	public int size() {
		return m_map.size();
	}




}
