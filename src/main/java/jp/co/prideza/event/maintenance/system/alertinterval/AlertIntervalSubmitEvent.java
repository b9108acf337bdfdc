/*
 * Checks the interval typed on the edit screen, writes it for the current site group through
 * AlertIntervalManager, and reports success or failure in the "SubmitResultEVO" request attribute.
 * The typed text is put into the session edit VO before any check. A failed check therefore goes
 * back through "ALERT_INTERVAL_REINPUT_EVENT" with the value still held, and only a submit that
 * passes every check removes that VO.
 */
package jp.co.prideza.event.maintenance.system.alertinterval;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalMVO;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalManager;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : AlertIntervalSubmitEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.alertinterval<br>
 * </p>
 * アラート発報間隔情報の設定イベントクラス。
 */

public class AlertIntervalSubmitEvent
	extends ForwardEvent
{
	@SuppressWarnings("deprecation")
	public MessageInfo execute()
	{
		//セッションから取得
		AlertIntervalInfoEVO editVO 
			= (AlertIntervalInfoEVO) session.getAttribute( "editAlertIntervalInfoEVO" );
		
		//画面から取得
		String strInterval = getParameter( "interval" );
		
		//EVOに保持
		editVO.setInterval( strInterval );
		
		//入力チェック
		//【1】カラ値(ブランク)かどうかをチェック
		if( strInterval.length() == 0 )
		{
			// The checks run in the order blank, digits, range, and each returns at its first
			// failure, so one submit shows only one message.
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage( "MSG_061" );	//アラート発報間隔は必須項目です。
			request.setAttribute( "nextEvent", "ALERT_INTERVAL_REINPUT_EVENT" );
			return msg;
		}
		//【2】数字かどうかをチェック
		if( !CheckUtil.isHalfLong( strInterval ) )
		{
			msg.addMessage( "MSG_062" );	//アラート発報間隔には、半角数字のみ入力できます。
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute( "nextEvent", "ALERT_INTERVAL_REINPUT_EVENT" );
			return msg;
		}
		//【3】数値の範囲チェック
		long intInterbal = Long.parseLong(strInterval);
		// The range is tested on a long, so a value above 99999 never reaches Integer.parseInt
		// below. For example, "100000" gets MSG_063 while "99999" passes.
		if( intInterbal < 0 || 99999 < intInterbal )
		{
			msg.addMessage( "MSG_063" );	//アラート発報間隔には0～99999の範囲を入力してください。
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute( "nextEvent", "ALERT_INTERVAL_REINPUT_EVENT" );
			return msg;
		}
		
		// A database failure does not lead to an error page; it only sets the result to false, and
		// the edit VO is still removed.
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try
		{
			//アラート発報間隔を設定。
			setInterval(Integer.parseInt(strInterval));
			//setResult(true)→登録完了を通知。
			submitResultEVO.setResult(true);
		}
		catch(Exception ex)
		{
			//setResult(false)→登録失敗を通知。
			submitResultEVO.setResult(false);
		}
		//セッション消去（AlertIntervalInfoEVO）
		session.removeAttribute("editAlertIntervalInfoEVO");
		
		request.setAttribute("SubmitResultEVO",submitResultEVO);
		
		return msg;
	}

	// == プライベートメソッド ==
	/**
	 * 受け取った値をDBに設定。
	 * 
	 * @param p_intInterval アラート発報間隔
	 * @throws Exception 
	 */
	private void setInterval(int p_intInterval)
		throws Exception
	{
		try
		{
			AlertIntervalMVO alertIntervalMVO = new AlertIntervalMVO();
			alertIntervalMVO.setAlertInterval(p_intInterval);
			alertIntervalMVO.setGroupID( super.getNowManageSiteGroupID() );
			super.makeBridge(AlertIntervalManager.class);
			super.execMethod("setAlertInterval", alertIntervalMVO);
			super.finish();
		}
		catch(Exception ex)
		{
			//デバッグログ出力
    		Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
