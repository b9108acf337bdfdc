/*
 * Copies the alert interval VO that the reference event stored under "viewAlertIntervalInfoEVO"
 * into "editAlertIntervalInfoEVO" with getCopyThisVO. The edit screen works on that second object,
 * which the submit event later fills and removes.
 */
package jp.co.prideza.event.maintenance.system.alertinterval;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : AlertIntervalInputEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.alertinterval<br>
 * </p>
 * アラート発報間隔情報の変更画面表示クラス。
 */

public class AlertIntervalInputEvent
	extends ForwardEvent
{
	@SuppressWarnings("deprecation")
	public MessageInfo execute()
	{
		try
		{
			//アラート発報間隔情報を抜き出す。
			AlertIntervalInfoEVO viewVO =
				(AlertIntervalInfoEVO)session.getAttribute("viewAlertIntervalInfoEVO");
			
			//クローンを編集する。
			session.setAttribute("editAlertIntervalInfoEVO",viewVO.getCopyThisVO());
		}
		catch(Exception ex)
		{
			// Any failure, including a missing view VO, sends the request to the system error page
			// instead of the edit screen.
			Logger.error(this,"Object Copy Err!!",ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		
		return msg;
	}
}
