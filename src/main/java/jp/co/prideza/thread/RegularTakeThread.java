/*
 * Runs a background thread that wakes every 10 seconds and, once the scheduled time has passed,
 * performs a catalog load and starts an export thread. reLoadConfig reads the acquisition timing
 * from the database and computes m_lNextExecuteTime, with a daily, weekly or monthly rule. exec
 * surrounds the work with a database "taking now" flag: it sets the flag first and clears it in a
 * finally block. In that same finally block it runs the automatic mail step and publishes the
 * result object to StaticObject. Any exception that reaches run stops the loop for good.
 */
package jp.co.prideza.thread;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Locale;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.InsertStatusUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.log.RollFileAppenderImpl;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.manager.catalogload.MainCatalogLoadInitMVO;
import jp.co.prideza.manager.catalogload.MainCatalogLoadManager;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;

import org.apache.commons.dbutils.DbUtils;
import org.apache.log4j.Category;
import org.apache.log4j.RollingFileAppender;

/**
 * 定期取得用スレッドクラス.
 */
public class RegularTakeThread extends Thread {

	/**
	 * 次回実行日時(m_lNextExecuteTime).
	 */
	private long m_lNextExecuteTime;

	/**
	 * 終了フラグ(終了:true, 継続使用:false).
	 */
	private volatile boolean m_StopFlg;

	/** 初期化判定.*/
	private boolean m_isStart;

	/** 表示用設定値 .*/
	private String m_strDispSet = "";

	/**
	 * コンストラクタ.
	 * @throws Exception : 例外.
	 */
	public RegularTakeThread() throws Exception {
		// The name comes from StaticFinal, so the thread can be found by name; the first schedule
		// is computed right away.
		super(StaticFinal.REGULER_TAKE_THREAD_NAME);
		m_StopFlg	= false;
		m_isStart	= true;
		try {
			reLoadConfig();
		} catch (Exception e) {
			// A bad or unreadable configuration fails construction, so no thread object exists
			// without a computed first run time.
			Logger.error(this, this.getClass().getName(), e);
			throw e;
		}
	}

	/**
	 * スレッド実行
	 * ・スレッドが実行されている間、済実行処理を呼び出す.<br />
	 * ・10秒周期で本スレッドは停止する.<br />
	 */
	public void run() {
		// m_StopFlg is volatile, so a threadStop call from another thread ends the loop after the
		// current action and sleep.
		while(!m_StopFlg) {
			Logger.debug(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_01", m_strDispSet));
			try {
			    // action runs before the sleep, so a run that is already due starts as soon as the
			    // thread starts rather than 10 seconds later.
			    action();
				sleep(10 * 1000);
			} catch (InterruptedException ie) {
				Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_02"));
				// An interrupt during sleep ends the loop instead of waking early for another
				// check.
				this.threadStop();
			} catch (ConnectFailedGetNodePC e) {			// 例外メッセージ取得機器にアクセスできない場合
			    Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_03"));
			    this.threadStop();
			} catch (Exception e) {
			    Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_03"));
			    // Every other exception also stops the thread, including the configuration errors
			    // thrown by reLoadConfig inside exec, so an invalid setting ends scheduling until
			    // a new thread is created.
			    this.threadStop();
			}
		}
		Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_04"));
	}

	/**
	 * スレッドを終了する.
	 * ・「m_StopFlg」フラグを「true」にする.<br />
	 */
	public void threadStop() {
		this.m_StopFlg = true;
	}

	/**
	 * 次回実行日時(m_lNextExecuteTime)のゲッター.
	 * @return m_lNextExecuteTime : 次回実行日時
	 */
	public long getNextActionTime() {
		// When scheduling is disabled or invalid, callers get 0 instead of a stale time.
		if (!m_isStart) {
			return 0;
		}
		return m_lNextExecuteTime;
	}

	/**
	 * 実行処理.
	 * @throws Exception : 例外
	 */
	private void action() throws Exception {
		try {
			// Once m_isStart is false, exec is never reached again from this loop, so the
			// configuration is not reloaded and the thread only sleeps.
			if (m_isStart) {
				this.exec();
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * メイン処理実行（自動取得処理）.
	 * @throws Exception 例外
	 */
	private void exec() throws Exception {
		// 現在時刻を取得する
		long lNowTime =  Calendar.getInstance().getTimeInMillis() ;

		// 現在時刻が次回実行予定日時より前の場合、本処理は終了する
		if (lNowTime <= m_lNextExecuteTime) {
			// The fixed 10-second poll means a run starts up to about 10 seconds after the
			// scheduled time.
			return;
		}

		// 取得処理実行設定を参照して、処理を実行しない場合、本処理を終了する。
		this.reLoadConfig();
		// reLoadConfig recomputes m_lNextExecuteTime from the current time, so the next due time
		// moves into the future before the work starts; a later failure still does not repeat this
		// run.
		if (!m_isStart) {
			return;
		}
		// 「fixLog.log」へのログ取得設定を行う。
		// fixLog.log のパスを取得して、ログ出力対象とする
		String strLogPath = StaticObject.serverAbsolutePathCollections.getLogFolderPath();
		// The file fixLog.log is placed in the server log folder, joined with the platform path
		// separator.
		StringBuilder log4jFixLogPath = new StringBuilder(String.valueOf(strLogPath)).append(StaticFinal.PATH_SEPARATOR).append("fixLog.log");
		Category logFixObj = org.apache.log4j.Logger.getLogger("jp.co.prideza.thread");
		// The appender named fileAppenderThread must already be configured on this category and be
		// a RollFileAppenderImpl, or the cast or the setFile call fails.
		RollingFileAppender rfa = (RollFileAppenderImpl)logFixObj.getAppender("fileAppenderThread");
		rfa.setFile(log4jFixLogPath.toString());
		rfa.setAppend(true);
		// activateOptions makes the new file path and append mode take effect before the start
		// message is logged.
		rfa.activateOptions();
		logFixObj.addAppender(rfa);
		// 開始記録
		Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_05"));
		// DBフラグ開始
		try {
			// If another acquisition already holds the database flag, editDBFlag throws and this
			// run is skipped with a warning, and the flag is left as it is.
			editDBFlag(true);
		} catch (Exception e) {
			Logger.warn(this, e.getMessage());
			return;
		}
		// This object is kept only when the catalog load throws; it is then marked as an error so
		// the mail step can report it.
		RegularTakeAfterResultEVO regularTakeAfterResultEVO = new RegularTakeAfterResultEVO();
		try {
			// The shared result is cleared first, so readers never see the previous run's outcome
			// while this run is in progress.
			StaticObject.regularTakeAfterResultEVO = null;
			// カタログロード
			regularTakeAfterResultEVO = this.execCatalogLoad();
			// エクスポートロード実行
			this.execExportLoad();
		} catch (Exception e) {
			regularTakeAfterResultEVO.setIsTakeErr(true);
			regularTakeAfterResultEVO.setErrMSG(e.getMessage());
			Logger.error(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_06"), e);
			// The exception is rethrown only after the finally block, so mail, publishing and flag
			// clearing still happen before run stops the thread.
			throw e;
		} finally {
			// 自動メール送信
			Connection autoMailCon = null;
			try {
				autoMailCon = DBConnector.getInstance().getConnection();
				RegularTakeAfterUtil regularTakeAfterUtil = RegularTakeAfterUtil.getInstance(autoMailCon);
				// Mail failures are only logged, so they cannot prevent the flag from being
				// cleared below.
				regularTakeAfterUtil.execAutoSend(regularTakeAfterResultEVO);
			} catch (Exception e) {
				Logger.error(this, "Auto Mail Send Err!!" , e);
			} finally {
				DbUtils.closeQuietly(autoMailCon);
				// The result is published only when there is something to report: an error, found
				// differences, or found entries.
				if (regularTakeAfterResultEVO != null && (regularTakeAfterResultEVO.isTakeErr() || regularTakeAfterResultEVO.isFindDiffData() || regularTakeAfterResultEVO.isFindEntrySerch())) {
					StaticObject.regularTakeAfterResultEVO = regularTakeAfterResultEVO;
				}
				try {
					// Clearing the flag here on every path keeps a failed run from blocking later
					// runs through the check in editDBFlag.
					editDBFlag(false);
				} catch (Exception e) {
					throw e;
				}
			}
		}
		// 完了記録
		Logger.info(this, LOGResourceController.getString("REGULAR_TAKE_THREAD_07"));
	}

	/**
	 * ExportLoad実装処理.
	 */
	private void execExportLoad() {
		// エクスポートロードの実行
		ExportThread expThread = new ExportThread();
		// The export runs on its own thread and exec does not join it, so exec finishes and clears
		// the DB flag independently of the export.
		expThread.start();
	}

	/**
	 * CatalogLoad実装処理.
	 * @return RegularTakeAfterResultEVO : 取得処理後の結果VO
	 * @throws Exception : 例外
	 */
	private RegularTakeAfterResultEVO execCatalogLoad() throws Exception {
		// DBコネクションを取得する
		Connection execCon = null;
		try {
			// コネクションを取得する
			execCon = DBConnector.getInstance().getConnection();
			/** 		以下カタログロード処理			*/
			// 機器を一覧データベースから取得
			InsertStatusUtil insertStatusUtil = InsertStatusUtil.getInstance(Locale.JAPAN);
			// The insert-status map is refreshed in StaticObject before each load, built with the
			// Japanese locale.
			StaticObject.shmInsertStatusInfo = insertStatusUtil.getMap();

			// カタログロード初期化VOを生成する
			MainCatalogLoadInitMVO mainCatalogLoadInitMVO = new MainCatalogLoadInitMVO();
			mainCatalogLoadInitMVO.setServerPath(StaticObject.serverAbsolutePathCollections.getServletPath());
			mainCatalogLoadInitMVO.setTitle(StaticFinal.JOB_SCHEJULE_JOB_NAME);

			// ブリッジを生成する
			Bridge bridge = new Bridge(execCon, MainCatalogLoadManager.class, mainCatalogLoadInitMVO);

			// 準備処理を実行する
			VOList getVOList = bridge.execMethod("prepareExec", null);
			// Exceptions raised inside the bridged manager come back inside the VOList; this check
			// turns them into a thrown exception, so execute runs only if prepareExec succeeded.
			ExceptionUtil.checkExceptionFromVOList(getVOList);

			// 本処理を実行する
			getVOList = bridge.execMethod("execute", null);
			ExceptionUtil.checkExceptionFromVOList(getVOList);

			RegularTakeAfterResultEVO regularTakeAfterResultEVO = new RegularTakeAfterResultEVO();
			RegularTakeAfterUtil regularTakeAfter = RegularTakeAfterUtil.getInstance(execCon);
			// Both post-load checks reuse the same connection and run only after a successful
			// load; their booleans drive the publishing rule in exec.
			regularTakeAfterResultEVO.setIsFindEntrySerch(regularTakeAfter.execRegularEntrySerch());
			regularTakeAfterResultEVO.setIsFindDiffData(regularTakeAfter.execRegularDiffData());
			// finish is skipped when any earlier step throws; the connection is still closed in
			// the finally block.
			bridge.finish();
			return regularTakeAfterResultEVO;
		} catch (Exception e) {
			throw e;
		} finally {
			if (execCon != null) {
				// コネクションを解放する
				DbUtils.closeQuietly(execCon);
				execCon = null;
			}
		}
	}

	/**
	 * フラグ更新処理.
	 * @param p_isStrat : 開始フラグ(開始処理:true, 終了処理:false)
	 * @throws Exception : 例外
	 */
	private void editDBFlag(boolean p_isStrat) throws Exception {
		// コネクション取得
		Connection flagCon = null;
		try {
			// コネクション取得
			flagCon = DBConnector.getInstance().getConnection();
			Bridge bridge = new Bridge(flagCon, DBTakeUtilManager.class);
			if (p_isStrat) {
				// 処理実行
				VOList getVOList = bridge.execMethod("isNowTakeDB", null);
				// The first VO returned by isNowTakeDB says whether an acquisition is already
				// marked as running.
				ExceptionUtil.checkExceptionFromVOList(getVOList);
				bridge.finish();
				SimpleVO simpleVO = (SimpleVO) getVOList.getObject(0);
				if (simpleVO.getBoolean()) {
					// 既に取得処理中
					throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_01"));
				}
			}
			//signの設定
			SimpleVO simpleVO = new SimpleVO();
			// The same call sets the flag on start (true) and clears it on finish (false).
			simpleVO.setBoolean(p_isStrat);
			// 処理実行
			VOList getVOList = bridge.execMethod("dbNowTakeControl", simpleVO);
			ExceptionUtil.checkExceptionFromVOList(getVOList);
			bridge.finish();
		} catch (Exception e) {
			throw e;
		} finally {
			if (flagCon != null) {
				DbUtils.closeQuietly(flagCon);
				flagCon = null;
			}
		}
	}

	/**
	 * 設定値取得処理.
	 * ・処理実行前に毎回設定値の取得処理を行う.<br />
	 * @throws Exception : 例外
	 */
	public void reLoadConfig() throws Exception {
		Connection reLoadCon = null;
		AcquisitionMVO acquisitionMVO = null;
		try {
			reLoadCon = DBConnector.getInstance().getConnection();
			Bridge bridge = new Bridge(reLoadCon, AcquisitionTimingManager.class);
			VOList getVOList = bridge.execMethod("getAcquisitionTiming", null);
			ExceptionUtil.checkExceptionFromVOList(getVOList);
			bridge.finish();
			// The first object in the list is expected to be the AcquisitionMVO.
			acquisitionMVO = (AcquisitionMVO) getVOList.getObject(0);
		} catch (Exception e) {
			// A database failure disables scheduling as well, so action will not call exec
			// afterwards.
			m_isStart = false;
			throw e;
		} finally {
			if (reLoadCon != null) {
				DbUtils.closeQuietly(reLoadCon);
				reLoadCon = null;
			}
		}
		// The type and interval are built from ints, so their strings are never blank; the
		// emptiness check below can only reject the start time.
		String strSetFreqType		= StringUtil.nullToBlank(new Integer(acquisitionMVO.getFreqType()).toString());
		String strSetFreqInterval	= StringUtil.nullToBlank(new Integer(acquisitionMVO.getFreqInterval()).toString());
		String strSetActiveStartTime		= StringUtil.nullToBlank(acquisitionMVO.getActionStartTime());

		int nSetHour = -1;
		int nSetMinute = -1;
		// 設定値の確認
		if (	(strSetFreqType == null || strSetFreqType.equals("")) ||
		    	(strSetFreqInterval == null || strSetFreqInterval.equals("")) ||
		    	(strSetActiveStartTime == null || strSetActiveStartTime.equals(""))) {
			m_isStart = false;
			m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_08");
			throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_02"));
		}
		// 実施時間の判定
		try {
			// The start time is expected as hour:minute, e.g. "9:05" gives 9 and 5; a value with
			// no colon fails on arr[1] and is reported as a bad setting.
			String[] arr = strSetActiveStartTime.split(":");
			nSetHour = Integer.parseInt(arr[0]);
			nSetMinute = Integer.parseInt(arr[1]);
		} catch (Exception e) {
			m_isStart = false;
			m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_09");
			throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_03"));
		}
		// 現在のカレンダの取得
		Calendar calNow = Calendar.getInstance();
		int nYear = calNow.get(Calendar.YEAR);
		int nMonth = calNow.get(Calendar.MONTH);
		int nDate = calNow.get(Calendar.DATE);
		int nHour = calNow.get(Calendar.HOUR_OF_DAY);
		int nMinute = calNow.get(Calendar.MINUTE);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the weekly mapping below
		// relies on.
		int nWeek = calNow.get(Calendar.DAY_OF_WEEK);
		// 計算後のカレンダ取得
		Calendar calResult = Calendar.getInstance();

		// フラグの判定

		// 自動取得しない
		if (strSetFreqType.equals("0")) {
			// Type 0 turns scheduling off without an exception; m_lNextExecuteTime still receives
			// the current time at the end.
			m_isStart = false;
			m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_10");
		// 毎日処理
		} else if (strSetFreqType.equals("4")) {
			// For example, at 09:30 with a setting of 09:00, 570 > 540, so tomorrow at 09:00 is
			// chosen.
			if (this.setResultTime(nHour, nMinute, nSetHour, nSetMinute)) {
				//翌日
				calResult.add(Calendar.DATE, 1);
				int year = calResult.get(Calendar.YEAR);
				int month = calResult.get(Calendar.MONTH);
				int date = calResult.get(Calendar.DATE);
				calResult.set(year, month, date, nSetHour, nSetMinute, 0);
			} else {
				//当日
				calResult.set(nYear, nMonth, nDate, nSetHour, nSetMinute, 0);
			}
			// 実施時間との比較
			long lngCalResult = calResult.getTimeInMillis();
			// The check below also covers the same minute, e.g. 09:00:20 with a setting of 09:00,
			// where the built time is already past.
			long lngNowResult = calNow.getTimeInMillis();
			// 実施時間 <= 現在時刻 の場合
			if (lngNowResult >= lngCalResult) {
				// 翌日分を追加
				calResult.add(Calendar.DATE, 1);
			}
			m_isStart = true;
			m_strDispSet =  LOGResourceController.getString("REGULAR_TAKE_THREAD_11");
		// 毎週
		} else if (strSetFreqType.equals("8")) {
			int nSetWeek = -1;
			/**
			 * 設定値(strSetFreqInterval)	変換
			 * 1(日曜)
			 * 2(月曜)
			 * 4(火曜)
			 * 8(水曜)
			 * 16(木曜)
			 * 32(金曜)
			 * 64(土曜)
			 */
			try {
				// Each single-day bit value maps to a DAY_OF_WEEK number (1→1, 2→2, 4→3 … 64→7);
				// any combined value such as 3 is rejected.
				if (strSetFreqInterval.equals("1")) {
					nSetWeek = 1;
				} else if (strSetFreqInterval.equals("2")) {
					nSetWeek = 2;
				} else if (strSetFreqInterval.equals("4")) {
					nSetWeek = 3;
				} else if (strSetFreqInterval.equals("8")) {
					nSetWeek = 4;
				} else if (strSetFreqInterval.equals("16")) {
					nSetWeek = 5;
				} else if (strSetFreqInterval.equals("32")) {
					nSetWeek = 6;
				} else if (strSetFreqInterval.equals("64")) {
					nSetWeek = 7;
				} else {
					throw new Exception();
				}

				// 日付の変換
				// 曜日の差分から設定曜日までの日数を求める
				int nDiffDate = nWeek - nSetWeek;
				// Example: today Thursday (5), set Monday (2): the difference is 3, so 4 days are
				// added and the date lands on the next Monday.
				if (nDiffDate > 0) {
					int n = 7 - nDiffDate;
					// 翌週の設定曜日
					calResult.add(Calendar.DATE, n);
				} else {
					// 今週の設定曜日
					calResult.add(Calendar.DATE, Math.abs(nDiffDate));
				}
				int year = calResult.get(Calendar.YEAR);
				int month = calResult.get(Calendar.MONTH);
				int date = calResult.get(Calendar.DATE);
				calResult.set(year, month, date, nSetHour, nSetMinute, 0);
				// 実施時間との比較
				long lngCalResult = calResult.getTimeInMillis();
				// If the set day is today and the time has passed, one week is added, which moves
				// the date forward by 7 days.
				long lngNowResult = calNow.getTimeInMillis();
				// 実施時間 <= 現在時刻 の場合
				if (lngNowResult >= lngCalResult) {
					// 翌週分を追加
					calResult.add(Calendar.WEEK_OF_MONTH, 1);
				}
			} catch (Exception e) {
				// Unknown interval codes are reported as a bad setting, the same way as a bad
				// start time.
				m_isStart = false;
				m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_09");
				throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_04"));
			}
			m_isStart = true;
			m_strDispSet = "TYPE\uff1a\u6bce\u9031";
		} else if (strSetFreqType.equals("16")) {
			try {
				// For the monthly type, the interval is the day of the month, e.g. 15.
				int setDate = Integer.parseInt(strSetFreqInterval);
				// 設定値が現在の日付より小さい場合＝来月の日付
				if (nDate > setDate) {
					// Example: today is the 20th with a setting of 15, so the date moves into next
					// month before the day is set.
					calResult.add(Calendar.MONTH, 1);
				}
				// 月の最終日を上回っている場合には最終日にセットする
				int year = calResult.get(Calendar.YEAR);
				int month = calResult.get(Calendar.MONTH);
				int nMaxDay = calResult.getActualMaximum(Calendar.DATE);
				// A setting of 31 in a 30-day month runs on the 30th.
				if (setDate > nMaxDay) {
					setDate = nMaxDay;
				}
				calResult.set(year, month, setDate, nSetHour, nSetMinute, 0);
			} catch (Exception e) {
				m_isStart = false;
				m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_09");
				throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_05"));
			}
			long lngCalResult = calResult.getTimeInMillis();
			// If the built time is not after now, the set day one month later is used, clamped to
			// that month. A day clamped to 28 February therefore becomes 31 March.
			long lngNowResult = calNow.getTimeInMillis();
			// 実施時間 <= 現在時刻 の場合
			if (lngNowResult >= lngCalResult) {
				// 来月分を追加
				calResult.add(Calendar.MONTH, 1);
				calResult.set(Calendar.DATE, Math.min(Integer.parseInt(strSetFreqInterval), calResult.getActualMaximum(Calendar.DATE)));
			}
			m_isStart = true;
			m_strDispSet = "TYPE\uff1a\u6bce\u6708";
		} else {
			// Any frequency type other than 0, 4, 8 or 16 disables scheduling and throws.
			m_isStart = false;
			m_strDispSet = LOGResourceController.getString("REGULAR_TAKE_THREAD_09");
			throw new Exception(SRCResourceController.getString("REGULAR_TAKE_THREAD_06"));
		}
		// 初期化判定時には、画面表示メッセージ
		if (m_isStart) {
			// Calendar months are zero-based, so one is added for display.
			String strYear	= String.valueOf(calResult.get(Calendar.YEAR));
			String strMonth = String.valueOf(calResult.get(Calendar.MONTH) + 1);
			String strDay	= String.valueOf(calResult.get(Calendar.DATE));
			String strHour	= String.valueOf(calResult.get(Calendar.HOUR_OF_DAY));
			String strMin	= String.valueOf(calResult.get(Calendar.MINUTE));
			m_strDispSet += LOGResourceController.getString("REGULAR_TAKE_THREAD_12", strYear, strMonth, strDay, strHour, strMin);
		}
		// 算出した日時を比較対象とする
		this.m_lNextExecuteTime = calResult.getTimeInMillis();
	}

	/**
	 * 設定時刻判定処理.
	 * @param nHour1 : 時間1(現在時刻)
	 * @param nMinute1 : 分1(現在時刻)
	 * @param nHour2 : 時間2(実施時刻)
	 * @param nMinute2 : 分2(実施時刻)
	 * @return true : 時間1>時間2 false : 時間1<=時間2
	 */
	private boolean setResultTime(int nHour1, int nMinute1, int nHour2, int nMinute2) {
		// Both times become minutes since midnight, e.g. 09:30 → 570; an equal minute returns
		// false and so stays on today.
		int nTime1 = nHour1 * 60 + nMinute1;
		int nTime2 = nHour2 * 60 + nMinute2;
		if (nTime1 > nTime2) {
			return true;
		} else {
			return false;
		}
	}
}
