/*
 * Runs a background loop that, at times taken from a stored schedule, gets a count from
 * getCountLeaseEndNotice and mails a notice built from it. The loop calls action about every ten
 * seconds. exec works only once the clock has passed m_lNextExecuteTime, and it first calls
 * reLoadConfig, which re-reads the schedule and moves that time to the next future slot. Around
 * the notice work, editDBFlag(true) refuses to start while a DB backup is marked as running and
 * then sets the mark itself. editDBFlag(false) clears the mark afterwards. Any exception that
 * reaches run ends the thread.
 */
package jp.co.prideza.thread;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.prideza.bridge.Bridge;
import jp.co.prideza.common.ExceptionUtil;
import jp.co.prideza.common.io.MailUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.dbcontrol.DBControl;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.exception.ConnectFailedGetNodePC;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilManager;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMailMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;

import org.apache.commons.dbutils.DbUtils;

/**
 * リース期限間近通知を制御するクラス<br>
 * @see
 */
public class LeaseEndNoticeThread extends Thread{

    /**
     * Epoch milliseconds of the next due run, recomputed by every completed reLoadConfig.
     */
    private long m_lNextExecuteTime;//次回実行時間（ミリ秒）
    /**
     * Set only by threadStop. It is volatile so that a call from another thread is seen by the
     * loop in run, which checks it once per pass.
     */
    private volatile boolean m_StopFlg;//ステータスフラグ
    /**
     * False when the schedule is missing, invalid or set to the unused type. action then skips
     * exec, and getNextActionTime reports 0.
     */
    private boolean m_isStart;
    /**
     * Text describing the current schedule, rebuilt by reLoadConfig and written to the debug log
     * on each pass of run.
     */
    private String m_strDispSet = ""; //実行タイミング


    /**
        * コンストラクタ
        */
    public LeaseEndNoticeThread() throws Exception{
        super(StaticFinal.LEASE_END_NOTICE_THREAD_NAME);
        m_StopFlg = false;
        m_isStart = true;
        // The schedule is read at once, so construction throws when it cannot be loaded or is
        // invalid. An unused schedule does not throw but leaves m_isStart false.
        try {
            reLoadConfig();
        } catch ( Exception ex ) {
            Logger.error(this, getClass().getName(), ex);
            throw ex;
        }
    }

    /**
     * Repeats action until m_StopFlg is set and sleeps ten seconds after each pass, so a due time
     * is picked up within about ten seconds plus the length of a run. A stop requested during the
     * sleep takes effect when the sleep ends, or at once if the thread is interrupted.
     */
    public void run() {
        while (!m_StopFlg) {
            Logger.debug(this, LOGResourceController.getString(
                "LEASE_END_NOTICE_THREAD_01", m_strDispSet));

            try {
                action();

                //最低でも10秒スリープ
                sleep(10000);

            } catch (InterruptedException e) {
                // Interruption during the sleep is how the thread can be ended promptly. It only
                // sets the flag, so the loop exits at its next check.
                Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_02"));
                threadStop();
            } catch (ConnectFailedGetNodePC e) {
                Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_03"));
                threadStop();
            } catch (Exception e) {
                // Any other failure also stops the thread rather than retrying, including an
                // invalid schedule found by reLoadConfig inside exec.
                Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_03"));
                threadStop();
            }
        }
        Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_04"));
    }


    /**
     * Only requests a stop and does not interrupt, so run may still finish its current pass and a
     * ten second sleep first.
     */
    public void threadStop() {
        m_StopFlg = true;
    }

    /**
     * Returns 0 instead of a stored time while the schedule is inactive, so a caller can tell that
     * no run is planned.
     */
    public long getNextActionTime() {
        //開始フラグが無効の場合は0を返す
        if (!m_isStart) {
            return 0;
        }

        return m_lNextExecuteTime;
    }

    /**
     *スレッドの実行処理をまとめる
     *
     */
    private void action() throws Exception {
        try {
            // While m_isStart is false, neither exec nor reLoadConfig is called from this loop. A
            // later schedule change is seen only if the public reLoadConfig is called directly.
            if (m_isStart) {
                exec();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private void exec() throws Exception {

        //現在日時を取得
        long lNowTime = Calendar.getInstance().getTimeInMillis();

        //現在日時が実行時間前だった場合は処理しない
        if (lNowTime <= m_lNextExecuteTime) {
            // The comparison uses <=, so a run fires only on the first pass strictly after the
            // stored time. Passes before that return without touching the database.
            return;
        }

        // Reloading before the work moves m_lNextExecuteTime to the next future slot. One due time
        // therefore leads to a single run, even though the loop wakes every ten seconds.
        reLoadConfig();
        // The reload may have switched the schedule to unused, in which case nothing is sent.
        if (!m_isStart) {
            return;
        }
        Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_05"));

        //DBのバックアップ中ではないかを確認、もしバックアップ中であればエラーが発生している
        try {
            // A backup already marked as running makes editDBFlag throw. That is logged as a
            // warning and this slot is skipped, not retried, because the next time has already
            // been advanced.
            editDBFlag(true);
        } catch (Exception ex) {
            Logger.warn(this, ex.getMessage());
            return;
        }

        try {
            execLeaseEndNotice();

        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_06"), ex);
            throw ex;
        } finally {
            try {
                // The mark is cleared whether or not the notice succeeded. If clearing throws,
                // that exception is the one propagated, replacing any from execLeaseEndNotice.
                editDBFlag(false);
            } catch (Exception ex) {
                throw ex;
            }
        }
        Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_THREAD_07"));

    }

    /**
     * Uses one connection for every lookup here and closes it in finally, including on the early
     * returns.
     */
    private void execLeaseEndNotice() throws Exception {
        Connection execCon = null;
        try {
            execCon = DBConnector.getInstance().getConnection();
            String leaseToEntryID = getLeaseToEntryID(execCon);
            // A blank ID means no usable lease-to column was found, so no settings are read and no
            // mail is sent.
            if ("".equals(leaseToEntryID)) {
                return;
            }

            Bridge bridge;
            VOList getVOList1;

            bridge = new Bridge(execCon, LeaseEndNoticeManager.class);
            getVOList1 = bridge.execMethod("getLeaseEndNoticeInfo", null);
            ExceptionUtil.checkExceptionFromVOList(getVOList1);

            LeaseEndNoticeMVO leaseEndNoticeMVO = (LeaseEndNoticeMVO) getVOList1.getObject(0);
            String strStartDay = leaseEndNoticeMVO.getNoticeStartDay();
            // The resolved column ID is put on the settings object, which is then passed to
            // getCountLeaseEndNotice together with its notice start day.
            leaseEndNoticeMVO.setLeaseToEntryID(leaseToEntryID);

            VOList getVOList2 = bridge.execMethod("getLeaseEndNoticeMailInfo", null);
            ExceptionUtil.checkExceptionFromVOList(getVOList2);
            LeaseEndNoticeMailMVO leaseEndNoticeMailMVO = (LeaseEndNoticeMailMVO) getVOList2.getObject(0);
            ArrayList<String> lstToAddress = leaseEndNoticeMailMVO.getToAddress();
            ArrayList<String> lstCcAddress = leaseEndNoticeMailMVO.getCcAddress();
            ArrayList<String> lstBccAddress = leaseEndNoticeMailMVO.getBccAddress();
            VOList getVOList3 = bridge.execMethod("getCountLeaseEndNotice", leaseEndNoticeMVO);
            SimpleVO simpleVO = (SimpleVO) getVOList3.getObject(0);
            int leaseEndCnt = simpleVO.getInt();
            String strLeaseEndCnt = String.valueOf(leaseEndCnt);

            // All three manager calls share one bridge, which is finished once, after the count is
            // read and before the zero-count return.
            bridge.finish();
            if (leaseEndCnt == 0) {
                //リース期限間近USERが存在しない場合は処理なし
                return;
            }

            //////////////////////////////////////////////////////
            // メール送信処理
            //////////////////////////////////////////////////////
            // URLの作成
            String url = "";
            // サーバ情報のサーバ名かポート番号が入ってなければURLは空のまま
            if(StaticObject.acServerInfo != null) {
                // hostname の取得
                String hostName = StaticObject.acServerInfo.getServerName();
                // localhostの場合はサーバのホスト名を取得しに行く
                if(hostName != null && "localhost".equals(hostName)) {
                    try {
                        // The lookup is tried only for the literal name localhost. A failure
                        // leaves the name as localhost, which the check below then rejects.
                        hostName = InetAddress.getLocalHost().getHostName();
                    } catch (Exception ex) {
                        // 取得できなければURLは空のまま
                    }
                }
                // port の取得
                String port = StaticObject.acServerInfo.getPortNumber();
                if(hostName != null
                        && !"localhost".equals(hostName)
                        && port != null && port.length() != 0) {
                    url =
                        "http://"
                        + hostName
                        + ":"
                        + StaticObject.acServerInfo.getPortNumber()
                        + StaticObject.contextPath
                        + "/"
                        + "Servlet";
                }
            }

            // Subject and body come from the LEASE_END_NOTICE template, filled with the notice
            // start day, the count and the link, which may be empty.
            StringBuffer sdMessage = new StringBuffer();
            // 固定処理の文の設定
            MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("LEASE_END_NOTICE", strStartDay, strLeaseEndCnt, url);
            String strSubject = mailMessageUtil.getSubject();
            sdMessage.append(mailMessageUtil.getMessage());


            //SystemInfoMVOのメール送信設定を確認
            if (!StaticObject.systemInfoMVO.getMailSetFlg()) {
                // The message is built before this check. When mail sending is turned off in the
                // system settings, the method returns without sending.
                return;
            }

            // メール送信
            if ((strSubject != null) && (!strSubject.trim().equals(""))) {
                // Mail goes out only with a non-blank subject and at least one To address; Cc and
                // Bcc addresses alone never cause a send. A send failure is logged as a warning
                // and does not stop the thread.
                if (lstToAddress.size() != 0) {
                    try {
                        MailUtil.sendMail(strSubject, sdMessage.toString(), lstToAddress, lstCcAddress, lstBccAddress);
                    } catch (Exception ex) {
                        // メール送信に失敗しても、処理は続行する。
                        // ただし、WARNとして記録する。
                        Logger.warn(this, "Mail Send Err!!" + " #subject=" + strSubject);
                    }
                }
            }

         } catch (Exception ex ) {
             //上記２つのマネージャの実行中での
             //例外を検知
             throw ex;
         } finally {
             if ( execCon != null ) {
                 // closeQuietly suppresses close errors, so a failed close cannot replace the
                 // method's own result or exception.
                 DbUtils.closeQuietly(execCon);
                 execCon = null;
             }
        }
    }
    /**
     * CF単位のDBバックアップの処理開始、処理終了の通知
     * @param p_isStrat 開始ならtrue終了ならfalse
     */
    private void editDBFlag(boolean p_isStrat) throws Exception {

        // Opens its own connection, separate from the one in execLeaseEndNotice, and closes it in
        // finally.
        Connection flagCon = null;

        try {

            // コネクションの取得
            flagCon = DBConnector.getInstance().getConnection();

            Bridge bridge;
            VOList VOList1;

            bridge = new Bridge(flagCon, DBTakeUtilManager.class);

            // Only the start call reads the current state. The end call skips the check and just
            // writes false.
            if (p_isStrat) {
                //開始フラグなら状態を取得して確認
                VOList1 = bridge.execMethod("isNowTakeDB", null);
                ExceptionUtil.checkExceptionFromVOList(VOList1);
                bridge.finish();
                SimpleVO simpleVO1 = (SimpleVO)VOList1.getObject(0);
                // A true result means a backup is in progress. The thrown message is what exec
                // logs as a warning before skipping the run.
                if (simpleVO1.getBoolean()) {
                    //更新フラグが有効と返された場合は例外を発生
                    throw new Exception(SRCResourceController.getString(
                        "LEASE_END_NOTICE_THREAD_01"));
                }
            }

            // 開始・終了フラグをセット
            SimpleVO simpleVO = new SimpleVO();
            // The same manager method sets or clears the mark: true on start after the check has
            // passed, false on end.
            simpleVO.setBoolean(p_isStrat);

            VOList1 = bridge.execMethod("dbNowTakeControl", simpleVO);
            ExceptionUtil.checkExceptionFromVOList(VOList1);
            bridge.finish();

        } catch (Exception e) {
            //SQLException等を投げるのでここで throw e。
            throw e;
        } finally {
            ///コネクションの解放
            if ( flagCon != null ) {
                DbUtils.closeQuietly(flagCon);
                flagCon = null;
            }
        }
    }

    /**
     * スレッドの実行設定内容を再読み込みする
     *
     */
    public void reLoadConfig() throws Exception {

        //コネクション宣言
        Connection reLoadCon = null;

        //スレッドの設定を取得
        LeaseEndNoticeMVO leaseEndNoticeMVO = null;
        try {
            //コネクション取得
            reLoadCon = DBConnector.getInstance().getConnection();

            // The settings are the first entry returned by getLeaseEndNoticeInfo, the same call
            // that execLeaseEndNotice makes.
            Bridge bridge = new Bridge(reLoadCon, LeaseEndNoticeManager.class);

            VOList VOList1 = bridge.execMethod("getLeaseEndNoticeInfo", null);
            ExceptionUtil.checkExceptionFromVOList(VOList1);
            bridge.finish();
            leaseEndNoticeMVO = (LeaseEndNoticeMVO)VOList1.getObject(0);

        } catch (Exception ex) {
            // Any failure while reading the settings deactivates the schedule before rethrowing,
            // so getNextActionTime reports 0 afterwards.
            m_isStart = false;
            throw ex;
        } finally {
            ///コネクションの解放
            if ( reLoadCon != null ) {
                DbUtils.closeQuietly(reLoadCon);
                reLoadCon = null;
            }
        }


        //スレッド実行設定を取得
        String strSetNoticeType = StringUtil.nullToBlank(
            new Integer(leaseEndNoticeMVO.getNoticeType()).toString());
        // The interval text depends on the type: weekly uses the weekday number, monthly uses the
        // day of month, and any other type keeps getIntervalDetail.
        String strSetNoticeInterval = leaseEndNoticeMVO.getIntervalDetail();
        if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_WEEK)) {
            strSetNoticeInterval = StringUtil.nullToBlank(
                new Integer(leaseEndNoticeMVO.getDetailWeek()).toString());
        } else if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_MONTH)) {
            strSetNoticeInterval = StringUtil.nullToBlank(
                new Integer(leaseEndNoticeMVO.getDetailDay()).toString());
        }
        String strSetActiveStartTime = leaseEndNoticeMVO.getIntervalTime();

        int nSetHour = -1;
        int nSetMinute = -1;

        // リース期限間近通知の設定が入っていない場合はエラー
        if (strSetNoticeType == null || strSetNoticeType.equals("")
            || strSetNoticeInterval == null || strSetNoticeInterval.equals("")
            || strSetActiveStartTime == null || strSetActiveStartTime.equals("")) {

            // A missing type, interval or start time deactivates the schedule and throws, which
            // stops the thread when the call comes from exec.
            m_isStart = false;
            m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_08");

            throw new Exception(SRCResourceController.getString("LEASE_END_NOTICE_THREAD_02"));
        }
        // 時間の設定を取得
        // 「未使用」の場合は設定を確認しない
        if (!strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_NOTHING)) {
            try {
                // The start time must be hour:minute; for example 09:30 gives hour 9 and minute
                // 30. A missing colon or a non-numeric part fails parsing and deactivates the
                // schedule. For the unused type nothing is parsed, and hour and minute stay -1,
                // which that branch never reads.
                String[] arr = strSetActiveStartTime.split(":");
                nSetHour = Integer.parseInt(arr[0]);
                nSetMinute = Integer.parseInt(arr[1]);

            } catch (Exception ex) {
                m_isStart = false;
                m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_09");
                throw new Exception(SRCResourceController.getString("LEASE_END_NOTICE_THREAD_03"));
            }
        }

        Calendar calNow = Calendar.getInstance();
        int nYear = calNow.get(Calendar.YEAR);
        int nMonth = calNow.get(Calendar.MONTH);
        int nDate = calNow.get(Calendar.DATE);
        int nHour = calNow.get(Calendar.HOUR_OF_DAY);
        int nMinute = calNow.get(Calendar.MINUTE);
        int nWeek = calNow.get(Calendar.DAY_OF_WEEK);
        // calResult starts at the current moment, and each branch below moves it to the next run
        // time.
        Calendar calResult = Calendar.getInstance();



        //「未使用」を選択した場合は開始フラグを切る
        if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_NOTHING)) {
            // The unused type raises no error; it only deactivates the schedule. The stored next
            // time becomes the current moment, which getNextActionTime hides by returning 0.
            m_isStart = false;
            m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_10");
        }
        //「毎日」を選択した場合
        else if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_EVERYDAY)) {
            // setResultTime compares minutes since midnight. At 14:30 with a 09:00 setting, 870 >
            // 540 is true, so the run is 09:00 tomorrow. At 08:00, 480 > 540 is false, so the run
            // is 09:00 today.
            if (setResultTime(nHour, nMinute, nSetHour, nSetMinute)) {
                //現在の時間が設定の時間を過ぎている場合、次の日の設定した時間になる
                calResult.add(Calendar.DATE, 1);
                int year = calResult.get(Calendar.YEAR);
                int month = calResult.get(Calendar.MONTH);
                int date = calResult.get(Calendar.DATE);
                calResult.set(year, month, date, nSetHour, nSetMinute, 0);

            } else {
                //設定の時間がまだ過ぎていない場合、同じ日の設定した時間になる
                calResult.set(nYear, nMonth, nDate, nSetHour, nSetMinute, 0);
            }

            // ここまでで設定時間が確定。
            // 以降、時間が過ぎていないかどうかの判定を行う。
            long lngCalResult = calResult.getTimeInMillis();
            long lngNowResult = calNow.getTimeInMillis();
            // This catches a setting equal to the current minute. With both at 09:00,
            // setResultTime returns false, but 09:00:00 today is no later than now once any second
            // of that minute has passed, so the run moves to tomorrow.
            if (lngNowResult >= lngCalResult) {
                //設定の時間の方が小さい場合、次の日の設定した時間になる
                calResult.add(Calendar.DATE, 1);
            }

            m_isStart = true;
            m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_11");
        }
        //「毎週」を選択した場合
        else if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_WEEK)) {

            int nSetWeek = -1;

            try {
                //間隔の設定を取得
                if (strSetNoticeInterval.equals("1")){
                    // The values are compared directly with Calendar.DAY_OF_WEEK, where 1 is
                    // Sunday and 7 is Saturday. Anything outside 1 to 7 is rejected by throwing
                    // into the catch below.
                    nSetWeek = 1;
                } else if (strSetNoticeInterval.equals("2")) {
                    nSetWeek = 2;
                } else if (strSetNoticeInterval.equals("3")) {
                    nSetWeek = 3;
                } else if (strSetNoticeInterval.equals("4")) {
                    nSetWeek = 4;
                } else if (strSetNoticeInterval.equals("5")) {
                    nSetWeek = 5;
                } else if (strSetNoticeInterval.equals("6")) {
                    nSetWeek = 6;
                } else if (strSetNoticeInterval.equals("7")) {
                    nSetWeek = 7;
                } else {
                    throw new Exception();
                }

                //現在日時に対して設定された曜日が大きいか
                //差分で判断する
                int nDiffDate = nWeek - nSetWeek;

                // The days to add come from the gap between today and the target weekday. Thursday
                // (5) aiming for Monday (2) gives a gap of 3, so 7 - 3 = 4 days are added. Monday
                // aiming for Thursday gives -3, so 3 days are added. The same weekday adds 0.
                if (nDiffDate > 0) {
                    //進める日数を設定
                    int n = 7 - nDiffDate;
                    //次の設定された曜日の日数を足す
                    calResult.add(Calendar.DATE, n);
                } else {
                    //次の設定された曜日の日数を足す
                    calResult.add(Calendar.DATE, Math.abs(nDiffDate));
                }
                int year = calResult.get(Calendar.YEAR);
                int month = calResult.get(Calendar.MONTH);
                int date = calResult.get(Calendar.DATE);
                calResult.set(year, month, date, nSetHour, nSetMinute, 0);

                // ここまでで設定時間が確定。
                // ここで時間が過ぎていないかどうかの判定を行う。
                long lngCalResult = calResult.getTimeInMillis();
                long lngNowResult = calNow.getTimeInMillis();
                // If today's slot on the target weekday has already passed, the run moves a full
                // week ahead to the same weekday and time.
                if (lngNowResult >= lngCalResult) {
                    //設定の時間の方が小さい場合、次の週の設定した時間になる
                    calResult.add(Calendar.WEEK_OF_MONTH, 1);
                }

            } catch (Exception ex) {
                m_isStart = false;
                m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_09");
                throw new Exception(SRCResourceController.getString("LEASE_END_NOTICE_THREAD_04"));
            }
            m_isStart = true;
            m_strDispSet = "TYPE：毎週";
        }
        //「毎月」を選択した場合
        else if (strSetNoticeType.equals(StaticFinal.NOTICE_TYPE_MONTH)) {

            try {
                int setDate = Integer.parseInt(strSetNoticeInterval);

                // If today's day of month is past the setting, the search starts in the next
                // month. On the setting day itself, the time check below decides.
                if (nDate > setDate) {
                    // 設定日時が現在日付より小さいなら来月を見る
                    calResult.add(Calendar.MONTH, 1);
                }
                int year = calResult.get(Calendar.YEAR);
                int month = calResult.get(Calendar.MONTH);
                int nMaxDay = calResult.getActualMaximum(Calendar.DATE);
                // 大きいなら最終日とする
                if (setDate > nMaxDay) {
                    // A setting beyond the length of the month is clamped to the last day. A
                    // setting of 31 in a 30-day month gives the 30th, and in a common-year
                    // February the 28th.
                    setDate = nMaxDay;// その月の最終日に丸める
                }
                calResult.set(year, month, setDate, nSetHour, nSetMinute, 0);

            } catch (Exception ex) {
                m_isStart = false;
                m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_09");
                throw new Exception(SRCResourceController.getString("LEASE_END_NOTICE_THREAD_05"));
            }

            // ここまでで設定時間が確定。
            // ここで時間が過ぎていないかどうかの判定を行う。
            long lngCalResult = calResult.getTimeInMillis();
            long lngNowResult = calNow.getTimeInMillis();
            if (lngNowResult >= lngCalResult) {
                //設定の時間の方が小さい場合、次の月の設定した時間になる
                calResult.add(Calendar.MONTH, 1);
                // The day is clamped again from the original setting. For example, 31 checked on
                // 31 January after the set time moves the run to the last day of February.
                calResult.set(Calendar.DATE, Math.min(Integer.parseInt(strSetNoticeInterval), calResult.getActualMaximum(Calendar.DATE)));
            }
            m_isStart = true;
            m_strDispSet = "TYPE：毎月";
        }
        else {
            // Any other type value counts as invalid, so the schedule is deactivated and an
            // exception is thrown.
            m_isStart = false;
            m_strDispSet = LOGResourceController.getString("LEASE_END_NOTICE_THREAD_09");
            throw new Exception(SRCResourceController.getString("LEASE_END_NOTICE_THREAD_06"));
        }

        if (m_isStart) {
            String strYear = String.valueOf(calResult.get(Calendar.YEAR));
            // Calendar months start at zero, so one is added for display. This text is appended
            // only when a run is actually scheduled.
            String strMonth = String.valueOf(calResult.get(Calendar.MONTH) +1);
            String strDay = String.valueOf(calResult.get(Calendar.DATE));
            String strHour = String.valueOf(calResult.get(Calendar.HOUR_OF_DAY));
            String strMin = String.valueOf(calResult.get(Calendar.MINUTE));
            m_strDispSet += LOGResourceController.getString(
                "LEASE_END_NOTICE_THREAD_12", strYear, strMonth, strDay, strHour, strMin);
        }

        //次回実行時間を保持
        m_lNextExecuteTime = calResult.getTimeInMillis();
    }
    /**
     *  時間の大小関係の比較処理。引数の数値は正の整数限定。
     * @param nHour1 現在時間の時
     * @param nMinute1 現在時間の分
     * @param nHour2 設定時間の時
     * @param nMinute2 設定時間の分
     * @return true 設定時間の方が小さい場合（現在時間＞設定時間） false 設定時間の方が大きい（現在時間＜設定時間）
     */
    private boolean setResultTime(int nHour1, int nMinute1, int nHour2, int nMinute2) {

        // Both times become minutes since midnight, so 9:05 becomes 545. Equal times return false,
        // and the everyday branch then settles that case with a full timestamp check.
        int nTime1 = nHour1 * 60 + nMinute1;
        int nTime2 = nHour2 * 60 + nMinute2;

        if (nTime1 > nTime2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * リース期限間近どの状態をリース状態の「借手」に設定しているかの判断処理<br>
     */
    private String getLeaseToEntryID(Connection execCon) throws Exception {
        // Returns the detail ID of the ledger entry classified under the lease-to value, but only
        // if its ledger kind is trn_asset_lease_detail and the ID names a column that exists in
        // that table of the main database. An empty result, a null entry or a blank ID also
        // returns a blank string.
        try {
            Bridge bridge1 = new Bridge(execCon, LedgerManager.class);
            SimpleVO simpleVO1 = new SimpleVO();
            simpleVO1.setString(StaticFinal.STR_LEASE_TO);

            VOList getVOList1 = bridge1.execMethod("getLedgerDetailByClassificationName", simpleVO1);
            if (getVOList1.isEmpty()) {
                return "";
            }
            LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)getVOList1.getObject(0);
            if (ledgerDetailMVO == null) {
                return "";
            }
            String leaseToEntryID = ledgerDetailMVO.getLedgerDetailID();
            // trn_asset_lease_detailを参照して無ければブランクを返す
            if (!"trn_asset_lease_detail".equals(ledgerDetailMVO.getLedgerKindName())){
                return "";
            }

            if (leaseToEntryID == null || leaseToEntryID.equals("")) {
                //有効名が取得できなかった場合は空返却
                return "";
            }
            DBDetailMVO dbDetailMVO = new DBDetailMVO();
            dbDetailMVO.setDBName((new DBControl()).getMainIdentificationName());
            dbDetailMVO.setTableName("trn_asset_lease_detail");
            ArrayList<String> columnList = new ArrayList<String>();
            columnList.add(leaseToEntryID);
            dbDetailMVO.setColumnName(columnList);
            Bridge bridge = new Bridge(execCon, DBManager.class);
            VOList getVOList2 = bridge.execMethod("isExistColumn", dbDetailMVO);
            SimpleVO simpleVO2 = (SimpleVO)getVOList2.getObject(0);
            // A missing column gives a blank result, so the caller sends nothing instead of
            // counting against an absent column.
            if (!simpleVO2.getBoolean()) {
                return "";
            }

            return leaseToEntryID;

        } catch (Exception ex) {
            // The failure is logged with this class name and rethrown, so exec fails and run stops
            // the thread.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
