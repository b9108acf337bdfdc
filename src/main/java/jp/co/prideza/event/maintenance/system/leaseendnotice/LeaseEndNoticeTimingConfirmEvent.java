/*
 * Checks the notice timing entered on the timing screen and stores it in the edit object that the
 * timing input event keeps in the session under EditLeaseEndNoticeEVO. All screen values are
 * written to that object first. Then fields that do not apply to the chosen notice type are
 * cleared, and the fields that do apply are checked. Each check method adds message codes to the
 * shared msg. If any message was added, the request is forwarded to the timing re-input event;
 * otherwise msg is returned unchanged.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * Timing（タイミング選択）クラス
 *
 *
 */
public class LeaseEndNoticeTimingConfirmEvent extends ForwardEvent {

	/* 変数宣言 */
	private MessageInfo m_msg = null;

	/**
	 * 構築する
	 */
	public LeaseEndNoticeTimingConfirmEvent(){
	}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute(){
		/* 変数宣言 */
		LeaseEndNoticeEVO editVO = (LeaseEndNoticeEVO)session.getAttribute("EditLeaseEndNoticeEVO");
														//編集用契約満了の通知EVOをセッションより取り出す
		String strNoticeType = super.getParameter("noticetype");	//タイミング
		String strDetailWeek = super.getParameter("detailWeek");	//日数の選択項目（週間用）
		String strDetailDay = super.getParameter("dataileDay");		// 日数の選択項目（月間用）
		String strTimingHH = super.getParameter("timingHH");		//時間時
		String strTimingMM = super.getParameter("timingMM");		//分
		String strTimingSS = super.getParameter("timingSS");		//秒
		String strStartDay = super.getParameter("noticeStartDay");	//通知開始日

		// Missing week and start day parameters become empty strings because the checks call
		// length() on them.
		if(strDetailWeek == null){
			strDetailWeek = "";
		}
		if(strStartDay == null){
			strStartDay = "";
		}

		editVO.setNoticeType(strNoticeType);					//通知タイミングをEVOに設定する
		editVO.setDetailWeek(strDetailWeek);					//週の日の画面の項目をEVOに設定する
		editVO.setDetailDay(strDetailDay);						//日数の選択項目（月間用）をEVOに設定する
		editVO.setTimingHH(strTimingHH);						//時間時をEVOに設定する
		editVO.setTimingMM(strTimingMM);						//分をEVOに設定する
		editVO.setNoticeStartDay(strStartDay);					//通知開始日をEVOに設定する

		// m_msg refers to the same object as msg, so messages added by the check methods are seen
		// by the count below.
		m_msg = msg;

		// もし画面で『通知なし』がチェックされた場合
		if(strNoticeType.equals(StaticFinal.NOTICE_TYPE_NOTHING)){
			// 通知日・時間・開始日を空で初期化
			editVO.setDetailWeek("");
			editVO.setDetailDay("");
			editVO.setTimingHH("");
			editVO.setTimingMM("");
			editVO.setNoticeStartDay("");
		}

		/*-- 入力チェック --*/
		// もし画面で『毎日』がチェックされた場合
		if(strNoticeType.equals(StaticFinal.NOTICE_TYPE_EVERYDAY)){
			// 通知時間チェック
			timeCheck(strTimingHH,strTimingMM,strTimingSS);
			// 通知日をクリア
			editVO.setDetailWeek("");
			editVO.setDetailDay("");
			// 通知開始日チェック
			startDayCheck(strStartDay);

		}
		// もし画面で『毎週』がチェックされた場合
		if(strNoticeType.equals(StaticFinal.NOTICE_TYPE_WEEK)){
			// 「毎週」が選択された場合は、『週の日』が選択されているか確認する。
			weekCheck(strDetailWeek);

			// 通知時間チェック
			timeCheck(strTimingHH,strTimingMM,strTimingSS);
			// 通知日（月間用）をクリア
			editVO.setDetailDay("");
			// 通知開始日チェック
			startDayCheck(strStartDay);

		}
		// もし画面で『毎月』がチェックされた場合
		if(strNoticeType.equals(StaticFinal.NOTICE_TYPE_MONTH)){
			// 毎月が選択された場合は、『日数』を記述しているか確認する。
			dayCheck(strDetailDay);

			// 通知時間チェック
			timeCheck(strTimingHH,strTimingMM,strTimingSS);
			// 通知日（週間用）をクリア
			editVO.setDetailWeek("");
			// 通知開始日チェック
			startDayCheck(strStartDay);

		}
		// A message from any check makes this an error: the URL becomes ERR_TO_EVENT and the
		// re-input event is named as the next event.
		if(m_msg.getMessage().size() > 0){
			m_msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEASE_END_NOTICE_TIMING_REINPUT_EVENT");
			return m_msg;
		}
		return m_msg;
	}

   /**
	* 時間のチェック
	* @param p_strTimingHH 通知時間の時
	* @param p_strTimingMM 通知時間の分
	* @param p_strTimingSS 通知時間の秒
	*/
	private void timeCheck(String p_strTimingHH,String p_strTimingMM,String p_strTimingSS) {

		/*変数宣言*/
		int intTimingHH;
		int intTimingMM;

		/*-- 時間の入力項目（入力内容）チェック --*/
		if(p_strTimingHH.length() ==0 || p_strTimingMM.length() ==0 || p_strTimingSS.length()==0){
			msg.addMessage("MSG_074");
			return;
		}
		try{
			intTimingHH = Integer.parseInt(p_strTimingHH);
			intTimingMM = Integer.parseInt(p_strTimingMM);
			// 時間の「時」選択チェック
			if(0 > intTimingHH || 23 < intTimingHH){
				msg.addMessage("MSG_075");
			}
			// 時間の「分」選択チェック
			if(0 > intTimingMM || 59 < intTimingMM){
				msg.addMessage("MSG_076");
			}
		}catch(NumberFormatException ex){
			// If either hours or minutes fail to parse, only MSG_078 is added; a bad hour such as
			// 7a stops parsing before minutes are read.
			msg.addMessage("MSG_078");
		}
		return;
	}

	/**
	 * 週の日の選択項目のチェック
	 * @param p_strDetailWeek
	 */
	private void weekCheck(String p_strDetailWeek){
		if(p_strDetailWeek.length() == 0){
			// 週の日が選択されていない場合
			msg.addMessage("MSG_079");
			return;
		}
	}
	/**
	 * 日数の選択項目のチェック
	 *
	 */

	private void dayCheck(String p_strDetailDay){
		if(p_strDetailDay.length() == 0){
			msg.addMessage("MSG_041");
			return;
		}
		try{
			int intDetailDay = Integer.parseInt(p_strDetailDay);
			// 日数の選択項目（月間用）が1～31以外の不正な値のチェック
			if(intDetailDay<1 || 31<intDetailDay){
				msg.addMessage("MSG_042");
			}
		}catch(NumberFormatException ex){
			msg.addMessage("MSG_043");
		}
		return;
	}

	/**
	 * 通知開始日のチェック
	 * @param p_startDay 開始日
	 */
	private void startDayCheck(String p_startDay){
		// 開始日が入力されていない場合
		if(p_startDay.length() == 0){
			msg.addMessage("MSG_061");
			return;
		}

		// 開始日の値が不正な場合
		try{
			int intStartDay = Integer.parseInt(p_startDay);

			// Start day must be 1 to 99999; 0 or 100000 adds both MSG_395 and MSG_396.
			if(intStartDay < 1 || 99999 < intStartDay){
				msg.addMessage("MSG_395");
				msg.addMessage("MSG_396");
				return;
			}
		}catch(NumberFormatException e){
			msg.addMessage("MSG_397");
			return;
		}
	}
}
