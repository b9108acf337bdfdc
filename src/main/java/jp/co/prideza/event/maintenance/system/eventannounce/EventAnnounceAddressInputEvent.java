/*
 * Prepares the client address edit screen in two steps. It puts the getCopyThisVO result of the
 * ClientInfoEVO held in the session EventAnnounceInfoEVO under "ClientInfoEVO", so the confirm and
 * submit events work on that object and not on the one inside the announce info. It also stores
 * the current registration method in the session. Any exception, including a missing announce
 * info, leads to the system error page.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceAddressInputEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * イベント自動通知クライアントアドレスの登録画面表示イベントクラス。
 */
public class EventAnnounceAddressInputEvent
	extends ForwardEvent
{
	// == パブリックメソッド ==
	/**
	 * イベントを実行。
	 *
	 * @return 表示メッセージ
	 */
	@SuppressWarnings("deprecation")
	public MessageInfo execute()
	{
		try
		{
			// 保持されているイベント通知情報を取得
			EventAnnounceInfoEVO eventAnnounceInfoEVO = 
				(EventAnnounceInfoEVO)session.getAttribute("EventAnnounceInfoEVO");
			// クライアント情報を取得
			ClientInfoEVO clientInfoEVO = eventAnnounceInfoEVO.getClientInfoEVO();
			// ＶＯのクローンをセッションに設定
			session.setAttribute("ClientInfoEVO", clientInfoEVO.getCopyThisVO());

			// Ping到達性検査アドレス登録方法を取得
			session.setAttribute("pingNetSendClientMethod", super.getSystemInfoMVO().getPingNetSendClientMethod());
		}
		catch(Exception ex)
		{
			Logger.error(this,"Object Copy Err",ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		return msg;
	}
}
