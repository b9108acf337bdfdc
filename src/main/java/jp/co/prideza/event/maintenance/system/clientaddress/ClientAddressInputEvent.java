/*
 * Decides which address choices the client address screen starts with, based on the stored admin
 * IP address and PC name. It puts two selection flags and a registration method into request
 * attributes. When exactly one of the two values is non-empty, only that choice is selected and
 * the method is set to match it. Otherwise both choices are selected and the stored method is
 * passed through as it is.
 */
package jp.co.prideza.event.maintenance.system.clientaddress;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : ClientAddressInputEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.clientaddress<br>
 * </p>
 * クライアントアドレスの登録画面表示イベントクラス。
 */
public class ClientAddressInputEvent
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
		//保持されている管理者IPアドレス・マシン名を取得
		String strAdminIPAddress = super.getSystemInfoMVO().getAdminIPAddress();
		String strAdminPCName = super.getSystemInfoMVO().getAdminPCName();
		
		if( (strAdminIPAddress == null || strAdminIPAddress.length() == 0)  &&
			(strAdminPCName != null && strAdminPCName.length()>0) )
		{
			request.setAttribute("isSelectedIP", false);
			request.setAttribute("isSelectedPCName", true);
			request.setAttribute("pingNetSendClientMethod", StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME);
		}
		else if( (strAdminPCName == null || strAdminPCName.length() == 0)  &&
				 (strAdminIPAddress != null && strAdminIPAddress.length()>0) )
		{
			request.setAttribute("isSelectedIP", true);
			request.setAttribute("isSelectedPCName", false);
			request.setAttribute("pingNetSendClientMethod", StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP);
		}
		else
		{
			// This branch runs both when both values are set and when both are null or empty.
			request.setAttribute("isSelectedIP", true);
			request.setAttribute("isSelectedPCName", true);
			//両方未設定の場合でもIP、PC名の両方が設定されたことにする。
			request.setAttribute("pingNetSendClientMethod", super.getSystemInfoMVO().getPingNetSendClientMethod());
		}
		
		return msg;
	}
}
