/*
 * Runs a direct inventory import in a background thread and reports on it across repeated
 * requests. A start request calls dbNowTakeControl(true), resets the static state, shares the
 * insert-status map from InsertStatusUtil and launches DirectTakeReflectThread with the PADCTime
 * parameter. Any other event polls. While m_isThreadExec is true it returns the shared map and the
 * elapsed time. Once it is false it builds the result from m_blnResult, then resets the static
 * state and calls dbNowTakeControl(false). The thread runs prepareExec and then execSecondStep,
 * and in its finally block clears the import flag through DBTakeUtilManager. All coordination
 * between requests and the thread goes through the static fields.
 */
package jp.co.prideza.event.acquisition.directtake;

import java.sql.Connection;
import java.util.Calendar;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.InsertStatusUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.InsertStatusInfoVO;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.DataTakeInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.WarningCountEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.WarningMessageUtil;
import jp.co.prideza.manager.catalogload.MainCatalogLoadInitMVO;
import jp.co.prideza.manager.catalogload.MainCatalogLoadManager;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;

import org.apache.commons.dbutils.DbUtils;

/**
 * 在庫情報取込（直接取込実行イベントクラス）
 * 
 */
public class DirectTakeReflectSubmitEvent extends ForwardEvent {

  /**
   * 一番最初のイベント
   *
   * @return MessageInfo メッセージを格納したクラス
   */
  public MessageInfo execute() {
    String strEventName = super.getParameter("eventName");
    // Only this exact name starts an import; every other event name is handled as a poll or the
    // final result fetch.
    if (strEventName.equals("DIRECT_TAKE_REFLECT_START_EVENT")) {

      try {
        dbNowTakeControl(true);
      } catch (Exception ex) {
        // If the flag call fails, no thread is started and the static state is left as it was.
        this.msg.setURL("ERR_TO_TOP");
        this.msg.addMessage("MSG_013");
        return this.msg;
      }

      //既に他のスレッドが実行中かを取得する。
      if (m_isThreadExec) {
        this.msg.addMessage("MSG_193");
        this.msg.addMessage("MSG_191");
        this.msg.setURL("ERR_TO_EVENT");
        request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
        return this.msg;
      } else {
        // Clears results and the error text left over from a previous run before the new one
        // starts.
        initMyStatic();

        //進捗状況の退避
        InsertStatusUtil insertStatusUtil = InsertStatusUtil.getInstance(locale);
        m_shmInsertStatusInfo = insertStatusUtil.getMap();
        // The same map object is stored in StaticObject, so progress written there is what later
        // polls return.
        StaticObject.shmInsertStatusInfo = m_shmInsertStatusInfo;

        //PADC総実行時間が格納された文字列
        String strPADCExecTime = super.getParameter("PADCTime");

        //PADC総実行時間をint型に変換する。
        int intPADCExecTime = Integer.parseInt(strPADCExecTime);

        //開始時間を取得
        m_lngThreadStart = Calendar.getInstance().getTimeInMillis();

        //受け取ったデータを使って、スレッドを生成する。
        directTakeSubmitThread =
          new DirectTakeReflectThread(intPADCExecTime);
        // Set before start() so that a poll arriving before run() begins still sees a running
        // import rather than an empty result.
        m_isThreadExec = true;
        directTakeSubmitThread.start();

        InsertStatusInfoMapEVO insertStatusInfoMapEVO =
          new InsertStatusInfoMapEVO();
        insertStatusInfoMapEVO.setInsertStatusInfoVOMap(m_shmInsertStatusInfo);
        request.setAttribute(
          "InsertStatusInfoMapEVO",
          insertStatusInfoMapEVO);
        return this.msg;
      }
    } else {
      // False either when run() has finished, since it clears the flag last, or when no import was
      // started, in which case m_blnResult is false and errMsg is null.
      if (!m_isThreadExec) {
        try {

          try {
            dbNowTakeControl(true);

            this.msg.setURL("DIRECT_TAKE_REFLECT_END_EVENT");
            SubmitResultEVO submitResultEVO = new SubmitResultEVO();
            DataTakeInfoEVO dataTakeInfoEVO = null;

            if (m_blnResult) {
              submitResultEVO.setResult(true);

              // getResult can throw; the catch below then sends SYSTEM_ERR and skips the remaining
              // result attributes.
              dataTakeInfoEVO = getResult();

              //メニュー再表示の処理
              super.refreshMenuInfo();

              //更新後一覧保存
              super.setUpdateAfterList();

            } else {
              submitResultEVO.setResult(false);
              request.setAttribute("errMsg", m_strErrMSG);
            }

            request.setAttribute("SubmitResultEVO", submitResultEVO);
            // Left null on failure, so the view must not assume it exists when SubmitResultEVO
            // reports false.
            request.setAttribute("DataTakeInfoEVO", dataTakeInfoEVO);

          } catch (Exception ex) {
            this.msg.setURL("SYSTEM_ERR");
            return this.msg;
          }

          return this.msg;

        } finally {
          // Runs on every exit from this branch, so the next start finds a clean state even after
          // SYSTEM_ERR.
          initMyStatic();
          try {
            dbNowTakeControl(false);
          } catch (Exception ex) {
            // msg is the same object the try block returned, and this return in finally overrides
            // that one, so a failure here turns any outcome into ERR_TO_TOP with MSG_013.
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
          }
        }
      } else {
        //書き込み状況の取得

        FormatUtil fu = FormatUtil.getInstance();
        // Elapsed time is now minus the thread start; for example, a start at 1,000,000 ms and a
        // poll at 1,065,000 ms give 65,000 ms before formatting.
        String strExecTime =
          fu.getTimeStrByMili(
            DateUtil.getNowCalendarInMili() - m_lngThreadStart);
        InsertStatusInfoMapEVO insertStatusInfoMapEVO =
          new InsertStatusInfoMapEVO();

        insertStatusInfoMapEVO.setInsertStatusInfoVOMap(m_shmInsertStatusInfo);
        insertStatusInfoMapEVO.setExecTime(strExecTime);
        request.setAttribute(
          "InsertStatusInfoMapEVO",
          insertStatusInfoMapEVO);

        return this.msg;
      }
    }
  }

  /**
   * staticの初期化を行う。
   */
  private void initMyStatic() {
    // Resets every static field to its initial value; it does not stop a thread that may still be
    // running.
    directTakeSubmitThread = null;
    m_isThreadExec = false;
    m_blnResult = false;
    m_lngThreadStart = 0;
    m_strErrMSG = null;
    m_shmInsertStatusInfo = null;
  }

  /**
   * 取込結果を渡す処理。
   *
   * @return DataTakeInfoEVO
   * @throws Exception
   */
  private DataTakeInfoEVO getResult() throws Exception {

    DataTakeInfoEVO dataTakeInfoEVO = new DataTakeInfoEVO();
    FormatUtil fu = FormatUtil.getInstance();

    //在庫情報取込結果の取得
    try {
      // The bridge is finished right after the single call, before its result is read.
      makeBridge(AcquisitionTimingManager.class);
      VOList getVOList = super.execMethod("getAcquisitionTiming");
      super.finish();

      // Only the first element of the returned list is used.
      AcquisitionMVO acquisitionMVO =
        (AcquisitionMVO) getVOList.getObject(0);

      //取込番号
      dataTakeInfoEVO.setCount(
        acquisitionMVO.getLastTimeInvantoryCounter() + "");

      //PADC実行時間
      dataTakeInfoEVO.setPADCTime(
        fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime()));

      //DB書き込み時間
      dataTakeInfoEVO.setDBTime(
        fu.getTimeStrByMili(acquisitionMVO.getSecondTimeInventoryTime()));

      //取込合計時間
      dataTakeInfoEVO.setTime(
        fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime()
          + acquisitionMVO.getSecondTimeInventoryTime()));
    } catch (Exception ex) {
      Logger.error(
        this,
        LOGResourceController.getString(
          "COMMON_MSG_01",
          getClass().getName()),
        ex);
      // The exception is logged and rethrown so that execute() can route to SYSTEM_ERR.
      throw ex;
    }

    //DB名
    DBDetailVO currentVO = StaticObject.dbControl.getCurrentDBDetailVO();
    dataTakeInfoEVO.setDBTitle(currentVO.getDBTitle());

    //DB更新日時
    dataTakeInfoEVO.setDBDate(fu.getDateTimeFormat(currentVO.getUpdateDate()));

    //警告件数
    WarningMessageUtil util = new WarningMessageUtil();
    WarningCountEVO warningCountEVO = util.getWarningCountEVO();
    dataTakeInfoEVO.setWarningCountEVO(warningCountEVO);

    return dataTakeInfoEVO;
  }

  /** PADC実行のスレッドのクラス */
  private static DirectTakeReflectThread directTakeSubmitThread;
  /** スレッド実行中か否かを判定するフラグ */
  private static boolean m_isThreadExec = false;
  /** スレッドの実行結果 */
  private static boolean m_blnResult = false;
  /** スレッド開始のミリ秒 */
  private static long m_lngThreadStart = 0;
  /** エラーメッセージ */
  private static String m_strErrMSG = null;
  /** 実行状況の情報 */
  private static SequencedHashMap<String, InsertStatusInfoVO> m_shmInsertStatusInfo =
    null;

  /**
   * Inner thread that does the import; it reports only through the outer class's static fields.
   */
  public class DirectTakeReflectThread extends Thread {

    /** PADC総実行時間 */
    private int tm_intPADCExecTime = 0;

    /**
     * コンストラクタ
     *
     */
    private DirectTakeReflectThread() {
    }

    /**
     * コンストラクタ（引数有り）
     *
     * @param p_intPADCExecTime int PADC総実行時間
     */
    public DirectTakeReflectThread(int p_intPADCExecTime) {
      tm_intPADCExecTime = p_intPADCExecTime;
    }

    /**
     * スレッド実行
     */
    public void run() {
      // The flag is already set by the starter; m_blnResult is written before the flag is cleared,
      // so a poll that sees the flag false reads the final result.
      m_isThreadExec = true;
      m_blnResult = execute();
      if (!m_blnResult) {
        Logger.warn(
          this,
          LOGResourceController.getString(
            "DIRECT_TAKE_REFLECT_SUBMIT_EVENT_01"));
      }
      m_isThreadExec = false;
    }

    /**
     * PADC実行。
     *
     * @return boolean 処理結果
     */
    private boolean execute() {

      Connection threadCon = null;

      try {
        try {
          //PADCを実行
          MainCatalogLoadInitMVO mainCatalogLoadInitMVO =
            new MainCatalogLoadInitMVO();
          // The init object carries the servlet path, a fixed title and the same start time that
          // polls measure against.
          mainCatalogLoadInitMVO.setServerPath(
            StaticObject.serverAbsolutePathCollections.getServletPath());
          mainCatalogLoadInitMVO.setTitle(
            StaticFinal.DIRECT_TAKE_TITLE);
          mainCatalogLoadInitMVO.setStartTime(m_lngThreadStart);

          threadCon = DBConnector.getInstance().getConnection();

          Bridge bridge =
            new Bridge(threadCon, MainCatalogLoadManager.class, mainCatalogLoadInitMVO);

          SimpleVO simpleVO = new SimpleVO();
          simpleVO.setInt(tm_intPADCExecTime);
          // Each step's result is passed to checkExceptionFromVOList before the next step, so a
          // failure reported by prepareExec can stop the run before execSecondStep.
          VOList getVOList = bridge.execMethod("prepareExec", null);
          ExceptionUtil.checkExceptionFromVOList(getVOList);

          getVOList = bridge.execMethod("execSecondStep", simpleVO);
          ExceptionUtil.checkExceptionFromVOList(getVOList);

          bridge.finish();

        } catch (Exception ex) {

          // The error text is kept in a static field for the final request's errMsg attribute.
          m_strErrMSG = ex.toString();
          Logger.error(this, m_strErrMSG + getClass().getName(), ex);
          // This returns false, but the finally block still runs and clears the flag.
          return false;
        }
      } finally {
        //取込中フラグを解除する
        Connection flgCon = null;
        try {
          // A separate connection is used so clearing the flag does not depend on the state of the
          // import connection.
          flgCon = DBConnector.getInstance().getConnection();
          Bridge bridge =
            new Bridge(flgCon, DBTakeUtilManager.class);
          
          SimpleVO simpleVO = new SimpleVO();
          // false clears the in-progress flag that the start request set.
          simpleVO.setBoolean(false);
          VOList getVOList =
            bridge.execMethod("dbNowTakeControl", simpleVO);
          ExceptionUtil.checkExceptionFromVOList(getVOList);

          bridge.finish();
        } catch (Exception ex) {
          m_strErrMSG = ex.toString();
          Logger.error(this, m_strErrMSG + getClass().getName(), ex);
          // A failure while clearing the flag also yields false, even after a successful import,
          // and overwrites any earlier error text.
          return false;
        } finally {
          // Both connections are closed here whether or not the flag reset worked; threadCon is
          // only closed after the flag has been cleared.
          if (flgCon != null) {
            DbUtils.closeQuietly(flgCon);
            flgCon = null;
          }
          if (threadCon != null) {
            DbUtils.closeQuietly(threadCon);
            threadCon = null;
          }
        }

      }

      // Reached only when both the import and the flag reset succeed.
      return true;
    }
  }
}
