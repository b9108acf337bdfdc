/*
 * Sends a test network message to either the client IP or the PC name and reports whether it
 * succeeded in "SubmitResultEVO". The address used goes into the "address" request attribute. The
 * source VO depends on "fromTop": without that parameter the in-progress "ClientInfoEVO" from the
 * edit flow is used, and with it the one held in the saved EventAnnounceInfoEVO.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceAddressSendTestEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * イベント自動通知送信試験イベントクラス。
 */

public class EventAnnounceAddressSendTestEvent
	extends ForwardEvent
{
	// == パブリックメソッド ==
	/**
	 * イベントを実行。
	 * 
	 * @return 表示メッセージ
	 */
	public MessageInfo execute()
	{
		String strFromTop = super.getParameter("fromTop");	// トップからの呼出判定
		String strKind = super.getParameter("kind");		// アドレス種別
		ClientInfoEVO clientInfoEVO;

		// トップからのセッションinfo と イベント通知システムinfo からで読出が異なる
		if( strFromTop == null ){
			clientInfoEVO = (ClientInfoEVO)session.getAttribute("ClientInfoEVO");
		}else{
			EventAnnounceInfoEVO eventAnnounceInfoEVO =
				(EventAnnounceInfoEVO)session.getAttribute("EventAnnounceInfoEVO");
			clientInfoEVO = eventAnnounceInfoEVO.getClientInfoEVO();
		}

		// strAddress の初期化
		String strAddress = "";

		// clientInfoEVO がnullでなくて、且つ、アドレスがIPか判別
		if( clientInfoEVO != null && strKind.equals("1") ){
			// Kind "1" selects the IP and kind "0" selects the PC name. Any other kind, or a null
			// VO, leaves the address empty.
			strAddress = clientInfoEVO.getIP();
		}
		// clientInfoEVO がnullでなくて、且つ、アドレスがマシン名か判別
		if( clientInfoEVO != null && strKind.equals("0") ){
			strAddress = clientInfoEVO.getPCName();
		}

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		// The result starts as false, so an empty address reports failure without trying a send.
		submitResultEVO.setResult(false);
		
		try
		{
			// アドレスが空でなければ、アドレスへのＮＥＴＳＥＮＤを行う。
			if ( strAddress.length() > 0 )
			{
				submitResultEVO.setResult(IOUtil.tryNetSendCommand(strAddress, "Asset Coordinator Send Test"));
			}
		}
		catch(Exception ex)
		{
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO",submitResultEVO);

		// HTTPリクエストに結果を設定
		super.request.setAttribute("address", strAddress);

		return msg;
	}
}
