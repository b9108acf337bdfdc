/*
 * Writes the IP and PC name from the session ClientInfoEVO, as finished by the confirm event, to
 * system info through SystemInfoManager, and reports success or failure in "SubmitResultEVO". The
 * session VO is removed however the update ends.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceAddressSubmitEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * クライアントアドレスの登録データ処理イベントクラス。
 */

public class EventAnnounceAddressSubmitEvent
	extends ForwardEvent
{
	// == パブリックメソッド ==
	/**
	 * イベントを実行。
	 * 
	 * @return 表示メッセージ
	 */
	public MessageInfo execute(){
		// 保持されているクライアント情報を取得
		ClientInfoEVO clientInfoEVO
			= (ClientInfoEVO)session.getAttribute("ClientInfoEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try{
			// アドレスの設定。
			updateAdminAddress( clientInfoEVO );
			
			submitResultEVO.setResult(true);
		}
		catch(Exception ex){
			// A missing session VO also ends here, because reading its IP throws inside the
			// update's try block, where it is logged and rethrown.
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		session.removeAttribute("ClientInfoEVO");

		return msg;
	}
	
	/**
	 * クライアント情報のアドレスをDBに設定する。
	 * 
	 * @param clientInfoEVO クライアントノードIP、マシン名情報
	 * @throws Exception SQL発行時例外（呼び出し元に投げる）
	 */
	private void updateAdminAddress( ClientInfoEVO clientInfoEVO )
		throws Exception
	{
		try{
			// Both updates share one bridge, and the IP is written before the PC name. If either
			// call throws, the exception is logged and rethrown, so the result becomes false.
			super.makeBridge( SystemInfoManager.class );
			//クライアントノードIP設定
			super.execMethod( "updateAdminIPAddress",
						   super.getSimpleVO( clientInfoEVO.getIP() ));
			//マシン名
			super.execMethod( "updateAdminPCName",
						   super.getSimpleVO( clientInfoEVO.getPCName() ));
			super.finish();
		}
		catch( Exception ex )
		{
			//デバッグログ出力
    		Logger.error( this, LOGResourceController.getString( "COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
