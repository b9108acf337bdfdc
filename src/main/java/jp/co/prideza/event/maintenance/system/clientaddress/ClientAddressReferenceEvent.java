package jp.co.prideza.event.maintenance.system.clientaddress;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : ClientAddressReferenceEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.clientaddress<br>
 * </p>
 * クライアントアドレスの参照イベントクラス。
 */
public class ClientAddressReferenceEvent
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
		// The reference screen receives only the stored registration method; no address values are
		// put in the request.
		request.setAttribute("pingNetSendClientMethod", super.getSystemInfoMVO().getPingNetSendClientMethod());
		
		return msg;
	}
}
