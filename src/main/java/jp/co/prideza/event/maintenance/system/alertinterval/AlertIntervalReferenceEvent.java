/*
 * Reads the alert interval of the site group now being managed through AlertIntervalManager and
 * works out the date that many days before now. Both values are stored as strings in a new
 * AlertIntervalInfoEVO under "viewAlertIntervalInfoEVO", where the input event picks them up. If
 * the interval cannot be read, nothing is stored and the request goes to the top page with a
 * no-table-data message.
 */
package jp.co.prideza.event.maintenance.system.alertinterval;

import java.util.Calendar;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalMVO;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalManager;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : AlertIntervalReferenceEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.alertinterval<br>
 * </p>
 * アラート発報間隔情報の参照イベントクラス。
 */

public class AlertIntervalReferenceEvent
	extends ForwardEvent
{
	@SuppressWarnings("deprecation")
	public MessageInfo execute()
	{
		int intAlertInterval;
		//アラート発報間隔を取得
		try
		{
			intAlertInterval = getInterval();
		}
		catch(Exception ex)
		{
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");	// テーブルデータなし
			return msg;
		}
		FormatUtil fu = FormatUtil.getInstance();
		Calendar calNowCalendar = DateUtil.getNowCalendar();
		// Subtracting the interval in days gives the cut-off date shown as the limit. For example,
		// an interval of 7 read on the 10th yields the 3rd, and an interval of 0 yields today.
		calNowCalendar.add(Calendar.DATE, (-1 * intAlertInterval) );
		String strLimit = fu.getDateFormat(DateUtil.convertCalendarToTimestamp(calNowCalendar));
		AlertIntervalInfoEVO alertIntervalInfoEVO = new AlertIntervalInfoEVO();
		alertIntervalInfoEVO.setInterval( intAlertInterval +"" );
		alertIntervalInfoEVO.setLimit( strLimit );
		session.setAttribute("viewAlertIntervalInfoEVO", alertIntervalInfoEVO);
		
		return msg;
	}
	
	// == プライベートメソッド ==
	/**
	 * アラート発報間隔を取得する。<br>
	 * @return アラート発報間隔
	 * @throws Exception 
	 */
	private int getInterval()
		throws Exception
	{
		try
		{
			AlertIntervalMVO alertIntervalMVO = new AlertIntervalMVO();
			alertIntervalMVO.setGroupID( super.getNowManageSiteGroupID() );
			
			//管理中サイトグループのアラート発報間隔を取得。
			super.makeBridge(AlertIntervalManager.class);
			// Any exception from these manager calls, or from turning the result list into an int,
			// is logged and rethrown, and execute turns it into the top-page error.
			VOList getVOList = super.execMethod("getAlertInterval", alertIntervalMVO);
			super.finish();
			return super.getIntFromVOList(getVOList);
		}
		catch(Exception ex)
		{
			//デバッグログ出力
    		Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
