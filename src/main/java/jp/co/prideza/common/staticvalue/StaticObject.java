/*
 * Holds application-wide state in public static fields so that servlets, threads and managers
 * share a single instance of each. It covers the manager key and insert status maps, system info
 * and definitions, the DB control, the trial deadline, the server folder paths and the thread
 * objects. Only patchReplaceValues is filled here, by the static initializer when the class loads.
 * Every other field stays null until some caller assigns it, and nothing here guards concurrent
 * access.
 */
package jp.co.prideza.common.staticvalue;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.TrialDeadLine;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.event.base.ServerInfoEVO;
import jp.co.prideza.manager.system.SystemInfoMVO;
import jp.co.prideza.manager.system.systemdefine.SystemDefineValueMVO;
import jp.co.prideza.thread.LeaseEndNoticeThread;
import jp.co.prideza.thread.RegularTakeAfterResultEVO;
import jp.co.prideza.thread.RegularTakeThread;
import jp.co.prideza.thread.TryConnectionThread;

/**
 * クラスを使う上でstaticであるほうが便利なstaticメンバ群
 */
public class StaticObject {

	/**
	 * マネージャキーマスタのフィールド名と表示名を保存しておく連想配列（フィールド名がキー）
	 */
	public static SequencedHashMap<String, SpecialEntryInfoVO> mapManagerKeyInfo;

	/**
	 * 最終更新情報
	 */
	public static SpecialEntryInfoVO lastUpdateInfo;

	/**
	 * ゼロクライアントモードのオンオフ情報を保存しているオブジェクトです
	 */
	public static SpecialEntryInfoVO xpModeInfo;

	/**
	 * インベントリ取込み時のインサートステータス情報を保存します
	 */
	public static SequencedHashMap<String, InsertStatusInfoVO> shmInsertStatusInfo;

	/**
	 * aclogの値でservletから参照される値を保存しておくVOです
	 */
	public static ServerInfoEVO acServerInfo;

	/**
	 * サーブレットコンテキスト
	 */
	public static String contextPath;

	/** [メインフレーム]結果データの置き換え情報を保持する（キーは登録用（なし）、移行完了、削除） **/
	public static SequencedHashMap<String, String> patchReplaceValues = null;
	static {

		// Static initializers run in textual order, so the field is already null at this point and
		// the map is always created.
		if (patchReplaceValues == null) {
			patchReplaceValues = new SequencedHashMap<String, String>();
		}

		// Keys are the status codes as strings, so lookups must use the text, for example "99" and
		// not the integer 99, to get the matching StaticFinal display value.
		patchReplaceValues.put("1", StaticFinal.PATCH_VALUE_SET);
		patchReplaceValues.put("-1", StaticFinal.PATCH_VALUE_NEVERSET);
		patchReplaceValues.put("99", StaticFinal.PATCH_VALUE_OUTSET);
	}

	/** Binaryテーブルのデコード対象アイテムリスト
	 * |カテゴリ:アイテム:type| 　の形式で登録 */
	public static SequencedHashMap<String, String> mapBYTEDecodeItem;

	/** NUMERICテーブルのデコード対象アイテムリスト
	 * |カテゴリ:アイテム:type| 　の形式で登録 */
	public static SequencedHashMap<String, String> mapNUMERICDecodeItem;

	/** システム定義値情報MVO */
	public static SystemDefineValueMVO systemDefineValueMVO;

	/** システム情報MVO */
	public static SystemInfoMVO systemInfoMVO;

	/** DBControlクラスのインスタンス */
	public static DBControl dbControl;

	/** 試用ライセンス期限クラス */
	public static TrialDeadLine trialDeadLine;

	/** [定期実施] 定期実施スレッド */
	public static RegularTakeThread regularTakeThread;

	/** [定期実施] 定期実施結果EVO */
	public static RegularTakeAfterResultEVO regularTakeAfterResultEVO;

	/** [リース満了] リース満了通知スレッド */
	public static LeaseEndNoticeThread leaseEndNoticeThread;

	/** システムを稼働するためのサーバー上のフォルダパスを保持するクラス */
	public static ServerAbsolutePathCollections serverAbsolutePathCollections;

	/** [コネクション試行スレッド] スレッドクラスのオブジェクト */
	public static TryConnectionThread tryConnectionThread;

}
