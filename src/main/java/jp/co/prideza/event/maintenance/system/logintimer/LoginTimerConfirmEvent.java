/*
 * Converts the hour and minute inputs for the three roles into millisecond timeouts, stores them
 * in the session EditLoginTimerEVO and rejects any role whose hour and minute are both "0". The
 * values are written to the EVO before the zero checks, so the re-input screen sees what was
 * entered. Checks run in the order admin, site admin, user, and the first failing one decides the
 * message.
 */
package jp.co.prideza.event.maintenance.system.logintimer;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ログインタイマ変更確認画面表示イベントクラスです。<BR>
 */
public class LoginTimerConfirmEvent extends ForwardEvent {

	/**
	 * ログインタイマ変更入力確認画面表示イベントを実行します。<BR>
	 * 
	 * リクエストより変更後のタイマ値を取得し、セッション上のログインタイマ情報EVOに設定します。<BR>
	 * 内容に不備がない場合は確認画面へ遷移します。<BR>
	 * 各項目の値に不備がある場合はエラー画面へ移行します。<BR>
	 */
	@Override
	public MessageInfo execute() {

		// 入力された時間・分
		String strAdminTime = super.getParameter( "adminTime" );
		// Each role has an hour field and a minute field, which are combined below.
		String strAdminMinute = super.getParameter( "adminMinute" );

		String strSiteAdminTime = super.getParameter( "siteAdminTime" );
		String strSiteAdminMinute = super.getParameter( "siteAdminMinute" );

		String strUserTime = super.getParameter( "userTime" );
		String strUserMinute = super.getParameter( "userMinute" );

		// 変更後のタイマ値（ミリ秒）
		int intAdminTime = ( Integer.parseInt( strAdminTime ) * 1000 * 60 * 60 )
								+ ( Integer.parseInt( strAdminMinute ) * 1000 * 60 );
		// Hours times 3,600,000 plus minutes times 60,000. For example, 1 hour and 30 minutes
		// gives 3,600,000 + 1,800,000 = 5,400,000 ms.
		int intSiteAdminTime = ( Integer.parseInt( strSiteAdminTime ) * 1000 * 60 * 60 ) +
				( Integer.parseInt( strSiteAdminMinute ) * 1000 * 60 );
		int intUserTime = ( Integer.parseInt( strUserTime ) * 1000 * 60 * 60 ) +
				( Integer.parseInt( strUserMinute ) * 1000 * 60 );

		// セッションから呼び出し/変更後の時間を設定
		LoginTimerEVO loginTimerEVO = (LoginTimerEVO)session.getAttribute( "EditLoginTimerEVO" );
		// This changes the EVO object held in the session, so LoginTimerSubmitEvent later reads
		// these values.
		loginTimerEVO.setAdminTimeout( intAdminTime );
		loginTimerEVO.setSiteAdminTimeout( intSiteAdminTime );
		loginTimerEVO.setUserTimeout( intUserTime );

		// アドミン権限の時間が0時間0分
		if( strAdminTime.equals( "0" ) && strAdminMinute.equals( "0" ) ){
			// The zero check compares text, so only the literal "0" for both fields triggers
			// MSG_277.
			msg.addMessage( "MSG_277" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "LOGIN_TIMER_REINPUT_EVENT" );
			return msg;
		}

		// サイトアドミン権限の時間が0時間0分
		if( strSiteAdminTime.equals( "0" ) && strSiteAdminMinute.equals( "0" ) ){
			msg.addMessage( "MSG_278" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "LOGIN_TIMER_REINPUT_EVENT" );
			return msg;
		}

		// 個人ユーザ権限の時間が0時間0分
		if( strUserTime.equals( "0" ) && strUserMinute.equals( "0" ) ){
			msg.addMessage( "MSG_279" );
			msg.setURL( "ERR_TO_EVENT" );
			request.setAttribute( "nextEvent", "LOGIN_TIMER_REINPUT_EVENT" );
			return msg;
		}

		// With no error the URL is left unchanged.
		return msg;
	}
}
