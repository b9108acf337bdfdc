/*
 * Validates the schedule entered on the execution timing screen and copies it into
 * EditServerTimingEVO in the session. The interval code decides which fields are checked and which
 * are blanked. "0" clears week, day and time; "4" checks only the time; "8" checks the weekday and
 * time; "16" checks the day of month and time. The check methods add codes to the shared msg, and
 * any message at all sends the user back to SERVER_TIMING_REINPUT_EVENT with the entered values
 * kept in the session object.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 実行タイミング確認イベント
 */
public class ServerTimingConfirmEvent extends ForwardEvent {

    /**
     * Once execute runs, this refers to the same MessageInfo as msg, so it sees the codes the
     * check methods add.
     */
    private MessageInfo m_msg = null;

    public MessageInfo execute()  {

        //セッションから編集VOを取得する
        ServerTimingEVO editVO = (ServerTimingEVO) session.getAttribute("EditServerTimingEVO");

        //画面から項目の取得
        String strInterval = super.getParameter("interval");
        String strDetailWeek = super.getParameter("detailWeek");
        // The parameter is read under the name "dataileDay".
        String strDetailDay = super.getParameter("dataileDay");
        String strTimingHH = super.getParameter("timingHH");
        String strTimingMM = super.getParameter("timingMM");
        String strTimingSS = super.getParameter("timingSS");
        // A missing week parameter is stored as "", so weekCheck can call length on it.
        if( strDetailWeek == null ){
            strDetailWeek = "";
        }

        //編集VOへセット
        editVO.setInterval(strInterval);
        editVO.setDetailWeek(strDetailWeek);
        editVO.setDetailDay(strDetailDay);
        editVO.setTimingHH(strTimingHH);
        editVO.setTimingMM(strTimingMM);

        m_msg = msg;

        //それぞれの選択によってチェックと格納
        if(strInterval.equals("0")){
            editVO.setDetailWeek("");
            editVO.setDetailDay("");
            editVO.setTimingHH("");
            editVO.setTimingMM("");
        }

        if(strInterval.equals("4")){
            //インターバル時刻のチェック
            timeCheck(strTimingHH, strTimingMM, strTimingSS);
            editVO.setDetailWeek("");
            editVO.setDetailDay("");
        }
        //週のチェック
        if(strInterval.equals("8")){
            //インターバルの週のチェック
            weekCheck(strDetailWeek);
            //インターバル時刻のチェック
            timeCheck(strTimingHH, strTimingMM, strTimingSS);
            editVO.setDetailDay("");
        }
        if(strInterval.equals("16")){
            //	インターバル日のチェック
            dayCheck(strDetailDay);
            //インターバル時刻のチェック
            timeCheck(strTimingHH, strTimingMM, strTimingSS);
            editVO.setDetailWeek("");
        }

        // The checks do not stop at the first problem; e.g. hour "25" with minute "60" adds both
        // MSG_075 and MSG_076.
        if(m_msg.getMessage().size() > 0){
            m_msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "SERVER_TIMING_REINPUT_EVENT");
            return m_msg;
        }

		return m_msg;
	}

    //インターバルの時刻チェック(秒は未入力のみチェック)
    private void timeCheck(String p_strTimingHH, String p_strTimingMM, String p_strTimingSS){
        // The seconds field is only tested for emptiness; it is neither parsed nor stored.
        if(p_strTimingHH.length() == 0 || p_strTimingMM.length() == 0 || p_strTimingSS.length() == 0){
            msg.addMessage("MSG_074");
            return;
        }

        try{
            int intTimingHH = Integer.parseInt(p_strTimingHH);
            int intTimingMM = Integer.parseInt(p_strTimingMM);

            if(intTimingHH < 0 || 23 < intTimingHH){
                msg.addMessage("MSG_075");
            }
            if(intTimingMM < 0 || 59 < intTimingMM){
                msg.addMessage("MSG_076");
            }
        }
        catch (NumberFormatException ex) {
            // Both values are parsed before the range tests, so a non-numeric hour or minute gives
            // MSG_078 alone, without any range message.
            msg.addMessage("MSG_078");
            return;
        }
    }

    //インターバルの週チェック
    private void weekCheck(String p_strDetailWeek){
        if(p_strDetailWeek.length() == 0){
            msg.addMessage("MSG_079");
            return;
        }
    }

    //インターバルの日チェック
    private void dayCheck(String p_strDetailDay){

        if(p_strDetailDay.length() == 0){
            msg.addMessage("MSG_041");
            return;
        }
        try{
            int intDetailDay = Integer.parseInt(p_strDetailDay);
            // Any value from 1 to 31 passes, e.g. "31", whatever the month.
            if(intDetailDay < 1 || 31 < intDetailDay){
                msg.addMessage("MSG_042");
                return;
            }
        }
        catch (NumberFormatException ex) {
            msg.addMessage("MSG_043");
            return;
        }
    }
}
