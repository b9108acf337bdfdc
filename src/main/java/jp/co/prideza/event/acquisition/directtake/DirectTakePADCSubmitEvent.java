/*
 * Runs a direct database import in a background thread and reports its outcome on later polling
 * requests. A start request marks the import as in progress and resets the class-wide static
 * fields. It then points the catalog-load fix log at the web application's log directory and
 * launches the inner thread. The thread runs the catalog load's prepare and first step, and stores
 * the row count, elapsed time, per-server error messages or exception in those static fields. Any
 * other event name is a poll: while the thread runs it returns the elapsed time, and once it has
 * finished it builds the result, then resets the statics and clears the in-progress flag.
 */
package jp.co.prideza.event.acquisition.directtake;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.RollFileAppenderImpl;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.catalogload.FirstStepResultMVO;
import jp.co.prideza.manager.catalogload.MainCatalogLoadInitMVO;
import jp.co.prideza.manager.catalogload.MainCatalogLoadManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;

import org.apache.commons.dbutils.DbUtils;
import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;

/**
 * DB直接取込PADCサブミットイベント
 *
 */
public class DirectTakePADCSubmitEvent extends ForwardEvent {

    /**
     * DB直接取込スレッド
     */
    private static DirectTakePADCThread directTakePADCThread;

    /**
     * スレッド実行中
     */
    private static volatile boolean m_isThreadExec;

    /**
     * スレッドエラーオブジェクト
     */
    private static Exception m_exception;

    /**
     * スレッドスタート
     */
    private static long m_lngThreadStart;

    /**
     * 取得カウント
     */
    private static int m_intGetCount;

    /**
     * 実行時間
     */
    private static int m_intExecTime;

    /**
     * エラーメッセージ
     */
    private static SequencedHashMap<String, ArrayList<String>> m_shmErrInfo;

    /**
     * コンストラクタ。
     */
    public DirectTakePADCSubmitEvent() {
        super();
    }

    /**
     * メイン処理。
     * @return MessageInfo
     */
    @Override
    public MessageInfo execute() {

        // confirmSkip defaults to "0" when absent and is handed back on every non-error response.
        String strConfirmSkip = super.getParameter("confirmSkip");
        if (strConfirmSkip == null) {
            strConfirmSkip = "0";
        }

        String strEventName = super.getParameter("eventName");

        // Only this event name starts a thread; every other event name is handled as a status poll
        // of the shared static state.
        if (strEventName.equals("DIRECT_TAKE_PADC_START_EVENT")) {
            // スレッド開始イベント

            // 作業中フラグ更新開始
            try {
                // If setting the in-progress flag fails, no thread is started and the user goes to
                // the top page with MSG_013.
                super.dbNowTakeControl(true);
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }

            // The running check and the thread start happen under the class lock, so two
            // concurrent start requests cannot both launch a thread. The flag is set true before
            // start(), so a poll that arrives before run() begins already sees the import as
            // running.
            synchronized (DirectTakePADCSubmitEvent.class) {
                if (m_isThreadExec) {
                    // スレッド起動中の場合は実行させない
                    msg.addMessage("MSG_190");
                    msg.addMessage("MSG_191");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                    return msg;
                }

                // スレッド実行前に初期化しておく
                initMyStatic();

                // データ修正ログ保存先新規設定
                String strLogPath = context.getRealPath("log");
                // The catalog-load logger's fileAppender is redirected to fixLog.log inside the
                // application's log directory, and activateOptions reopens it on that file in
                // append mode.
                String log4jFixLogPath = strLogPath + StaticFinal.PATH_SEPARATOR + "fixLog.log";

                Category logFixObj = Logger.getLogger("jp.co.prideza.manager.catalogload");
                RollingFileAppender rfa = (RollFileAppenderImpl) logFixObj.getAppender("fileAppender");
                rfa.setFile(log4jFixLogPath);
                rfa.setAppend(true);
                rfa.activateOptions();
                logFixObj.addAppender(rfa);

                // スレッドスタート（現在時刻を指定しておく）
                m_lngThreadStart = Calendar.getInstance().getTimeInMillis();

                // 取込スレッド開始
                directTakePADCThread = new DirectTakePADCThread();
                m_isThreadExec = true;
                directTakePADCThread.start();
            }

            request.setAttribute("confirmSkip", strConfirmSkip);

            return msg;

        } else {

            // スレッドが完了している場合は取込結果を設定
            if (!m_isThreadExec) {
                try {
                    // Once the thread has finished, the results are read from the static fields.
                    super.dbNowTakeControl(true);
                    msg.setURL("DIRECT_TAKE_PADC_END_EVENT");

                    // スレッド内で発生したエラー
                    if (m_exception != null) {
                        // An exception recorded by the thread is rethrown here, so the catch below
                        // sends the user to SYSTEM_ERR.
                        throw m_exception;
                    }

                    PADCResultInfoEVO resultInfoEVO = new PADCResultInfoEVO();
                    // A null error map means the first step reported no per-server errors, so a
                    // successful result carrying the count and the time is built.
                    if (m_shmErrInfo == null) {
                        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
                        submitResultEVO.setResult(true);
                        resultInfoEVO.setSubmitResultEVO(submitResultEVO);

                        // 取込件数が0件の場合
                        if (m_intGetCount == 0) {
                            // Zero imported rows is shown as an error page with MSG_192 rather
                            // than as a result screen. The finally block still runs and resets the
                            // state.
                            msg.addMessage("MSG_192");
                            msg.setURL("ERR_TO_EVENT");
                            request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                            return msg;
                        }
                        resultInfoEVO.setInsertCount(m_intGetCount);
                        resultInfoEVO.setInsertExecTime(m_intExecTime);
                    } else {
                        // When errors occurred, the result is marked failed and carries the error
                        // map keyed by server path.
                        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
                        submitResultEVO.setResult(false);
                        resultInfoEVO.setSubmitResultEVO(submitResultEVO);
                        resultInfoEVO.setErrInfoMap(m_shmErrInfo);
                    }
                    request.setAttribute("PADCResultInfoEVO", resultInfoEVO);
                    request.setAttribute("confirmSkip", strConfirmSkip);
                    return msg;
                } catch (Exception ex) {
                    msg.setURL("SYSTEM_ERR");
                    return msg;
                } finally {
                    // This runs after every return in the try, so the results are delivered only
                    // to the first poll after completion and a new start can then proceed. If
                    // clearing the flag fails, the return here replaces the earlier one and the
                    // URL is overwritten with ERR_TO_TOP.
                    initMyStatic();
                    // 作業中フラグ解除
                    try {
                        super.dbNowTakeControl(false);
                    } catch (Exception ex) {
                        msg.setURL("ERR_TO_TOP");
                        msg.addMessage("MSG_013");
                        return msg;
                    }
                }
            }

            // スレッドが作動中の場合はメッセージへスレッド経過時間を設定
            FormatUtil fu = FormatUtil.getInstance();
            // Elapsed time is the current time minus the recorded start, in milliseconds; for
            // example, a start 90000 ms ago gives 90000 to getTimeStrByMili.
            String strExecTime = fu.getTimeStrByMili((DateUtil.getNowCalendarInMili() - m_lngThreadStart));
            request.setAttribute("execTime", strExecTime);
            request.setAttribute("confirmSkip", strConfirmSkip);
            return msg;
        }
    }

    /**
     * 静的変数を初期化
     */
    private void initMyStatic() {
        // Called before each thread start and after each completed result is delivered, so no
        // values carry over from a previous run.
        directTakePADCThread = null;
        m_isThreadExec = false;
        m_exception = null;
        m_lngThreadStart = 0;
        m_shmErrInfo = null;
        m_intGetCount = 0;
        m_intExecTime = 0;
    }

    /**
     * DB直接取込スレッド
     */
    public class DirectTakePADCThread extends Thread {

        /**
         * スレッド実行
         */
        @Override
        public void run() {
            // The running flag is set before the thread starts and again here, and cleared after
            // execute returns. Execute catches every Exception, so the flag is cleared after failures too.
            m_isThreadExec = true;
            execute();
            m_isThreadExec = false;
        }

        /**
         * 直接取込PADC実行
         */
        private void execute() {

            Connection threadCon = null;

            try {

                MainCatalogLoadInitMVO mainCatalogLoadInitMVO = new MainCatalogLoadInitMVO();
                mainCatalogLoadInitMVO.setServerPath(StaticObject.serverAbsolutePathCollections.getServletPath());
                mainCatalogLoadInitMVO.setTitle(StaticFinal.DIRECT_TAKE_TITLE);

                // One connection serves both bridge calls and is closed in the outer finally,
                // whatever the outcome.
                threadCon = DBConnector.getInstance().getConnection();
                Bridge bridge = new Bridge(threadCon, MainCatalogLoadManager.class, mainCatalogLoadInitMVO);
                // prepareExec runs before execFirstStep, and each returned VOList is checked
                // before the next step continues.
                VOList getVOList = bridge.execMethod("prepareExec", null);
                ExceptionUtil.checkExceptionFromVOList(getVOList);

                getVOList = bridge.execMethod("execFirstStep", null);
                ExceptionUtil.checkExceptionFromVOList(getVOList);
                bridge.finish();

                // The first object returned by execFirstStep holds the row count, the first-step
                // time and the per-server error map.
                FirstStepResultMVO firstStepResultMVO = (FirstStepResultMVO) getVOList.getObject(0);
                m_intGetCount = firstStepResultMVO.getCount();
                m_intExecTime = firstStepResultMVO.getFirstStepTime();

                // 取込エラーが発生した場合、エラー情報を設定
                Map<InventoryServerMVO, List<String>> hmErr = firstStepResultMVO.getMapErrMsg();
                if (hmErr != null && !hmErr.isEmpty()) {
                    Iterator<InventoryServerMVO> itErr = hmErr.keySet().iterator();
                    m_shmErrInfo = new SequencedHashMap<String, ArrayList<String>>();

                    while (itErr.hasNext()) {
                        InventoryServerMVO inventoryServerMVO = itErr.next();
                        ArrayList<String> lstMsg = (ArrayList) hmErr.get(inventoryServerMVO);
                        // Each server's key is its join path concatenated directly with its server
                        // path, with no separator added.
                        String strTargetPath = inventoryServerMVO.getFromServerJoinPath()
                                + inventoryServerMVO.getFromServerPath();
                        m_shmErrInfo.put(strTargetPath, lstMsg);
                    }
                }

            } catch (Exception ex) {
                jp.co.prideza.common.log.Logger.error(this, ex.toString(), ex);
                // The exception is kept for the next poll to rethrow. Count, time and errors keep
                // whatever was set before the failure.
                m_exception = ex;
            } finally {
                // The in-progress flag is cleared on a separate fresh connection, even when the
                // import failed.
                Connection localControlCon = null;
                try {
                    localControlCon = DBConnector.getInstance().getConnection();
                    Bridge bridge = new Bridge(localControlCon, DBTakeUtilManager.class);
                    SimpleVO simpleVO = new SimpleVO();
                    simpleVO.setBoolean(false);
                    VOList getVOList = bridge.execMethod("dbNowTakeControl", simpleVO);
                    ExceptionUtil.checkExceptionFromVOList(getVOList);
                    bridge.finish();
                } catch (Exception ex) {
                    jp.co.prideza.common.log.Logger.error(this, ex.toString() + getClass().getName(), ex);
                } finally {
                    // Both connections are closed quietly, so failures while closing are ignored.
                    if (localControlCon != null) {
                        DbUtils.closeQuietly(localControlCon);
                        localControlCon = null;
                    }
                    if (threadCon != null) {
                        // Connectionクローズ
                        DbUtils.closeQuietly(threadCon);
                        threadCon = null;
                    }
                }
            }
        }
    }
}
