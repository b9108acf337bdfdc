/*
 * Saves the Ping reachability address registration method posted as "pingNetSendClientMethod"
 * through SystemInfoManager. The outcome goes into the "SubmitResultEVO" request attribute, and
 * any failure of the update sets it to false.
 */
package jp.co.prideza.event.maintenance.system.clientaddress;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : ClientAddressSubmitEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.clientaddress<br>
 * </p>
 * クライアントアドレスの登録データ処理イベントクラス。
 */
public class ClientAddressSubmitEvent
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
		// The parameter is parsed outside the try block, so only failures of the update itself are
		// turned into a false result.
		int intPingNetSendClientMethod = Integer.parseInt(super.getParameter("pingNetSendClientMethod"));
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		try
		{
			//Ping到達性検査アドレス登録方法を更新
			updatePingNetSendClientMethod(intPingNetSendClientMethod);
			
			submitResultEVO.setResult(true);
		}
		catch(Exception ex)
		{
			submitResultEVO.setResult(false);
		}
		
		request.setAttribute("SubmitResultEVO",submitResultEVO);
		return msg;
	}
	
	/**
	 * Ping到達性検査アドレス登録方法を更新する。
	 * 
	 * @param intPingNetSendClientMethod Ping到達性検査アドレス登録方法
	 * @throws Exception SQL発行時例外（呼び出し元に投げる）
	 */
	private void updatePingNetSendClientMethod(int intPingNetSendClientMethod)
		throws Exception
	{
		try
		{
			//登録方法の更新。
			super.makeBridge(SystemInfoManager.class);
			
			// The int is passed to the manager wrapped by getSimpleVO, between makeBridge and
			// finish as in the other events. Failures are logged and rethrown to execute.
			super.execMethod("updatePingNetSendClientMethod", 
						   super.getSimpleVO( intPingNetSendClientMethod ));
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
