/*
 * Checks the client IP octets and PC name entered for event notification and collects every error
 * before deciding where to go. The raw input and the registration method are first stored in the
 * session so the reinput screen can show them again. When all checks pass, the four octets are
 * combined into one IP string for the submit event to save. The PC name limit comes from the
 * length of the admin_pcname column.
 */
package jp.co.prideza.event.maintenance.system.eventannounce;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * プロダクト名      : JAMAKK2<br>
 * File Name         : EventAnnounceAddressConfirmEvent.java<br>
 * Package           : jp.co.prideza.event.maintenance.system.eventannounce<br>
 * </p>
 * イベント自動通知クライアントアドレスの入力データ確認イベントクラス。
 */

public class EventAnnounceAddressConfirmEvent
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
		ClientInfoEVO clientInfoEVO  = (ClientInfoEVO)session.getAttribute("ClientInfoEVO");

		// パラメータからクライアントノードＩＰ・ＰＣ名を取得
		clientInfoEVO.setIP1(super.getParameter("adminIP1"));
		clientInfoEVO.setIP2(super.getParameter("adminIP2"));
		clientInfoEVO.setIP3(super.getParameter("adminIP3"));
		clientInfoEVO.setIP4(super.getParameter("adminIP4"));
		clientInfoEVO.setPCName(super.getParameter("adminPCName"));
		session.setAttribute("ClientInfoEVO", clientInfoEVO);

		// システム情報からPing到達性検査アドレス登録方法を取得
		int intPingNetSendClientMethod = super.getSystemInfoMVO().getPingNetSendClientMethod();
		session.setAttribute("pingNetSendClientMethod", intPingNetSendClientMethod);

		//入力チェック
		boolean isInputIP =
			       ( clientInfoEVO.getIP1().length() > 0 )
			    || ( clientInfoEVO.getIP2().length() > 0 )
			    || ( clientInfoEVO.getIP3().length() > 0 )
			    || ( clientInfoEVO.getIP4().length() > 0 );

		// The IP format is checked only when at least one octet was typed. Four blank octets mean
		// no IP, which is valid unless the IP method requires one.
		if( isInputIP
			&& !CheckUtil.isIPAddress(
					clientInfoEVO.getIP1(),
					clientInfoEVO.getIP2(),
					clientInfoEVO.getIP3(),
					clientInfoEVO.getIP4() ) ){
			  msg.addMessage( "MSG_053" ); //無効なＩＰアドレスです。
		}

		// IPを選択した場合は必須
		if( intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP && isInputIP == false ){
			msg.addMessage( "MSG_011" );
			msg.addMessage( "MSG_012" );
		}
		// PCNameを選択した場合は必須
		if( intPingNetSendClientMethod == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_PCNAME && clientInfoEVO.getPCName().length() <= 0 ){
			msg.addMessage( "MSG_021" );
			msg.addMessage( "MSG_022" );
		}

		int intPCNameMaxLength;
		try{
    		// NET SEND先マシン名最大長取得
    		intPCNameMaxLength = super.getMaxLength("trn_system_info", "admin_pcname");
		}
		catch(Exception ex){
			// A failed length lookup ends the request at once, so messages already collected are
			// not shown on the reinput screen.
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013"); // テーブルデータなし
			return msg;
		}

		// 【マシン名】バイト数チェック
		if(!CheckUtil.isByteLength(clientInfoEVO.getPCName(), intPCNameMaxLength)){
			msg.addMessageWithSub("MSG_211","MSG_208",
			String.valueOf(intPCNameMaxLength));// 保存可能な最大文字数を超えています
		}

		// Every check above only adds messages, so a non-empty list means at least one check
		// failed. For example, an invalid IP together with an overlong PC name yields both
		// messages in one response.
		if( !msg.getMessage().isEmpty() ){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "EVENT_ANNOUNCE_ADDRESS_REINPUT_EVENT");
			return msg;
		}

		//入力チェックをクリアした場合、各要素値をセット
		if( isInputIP ){
			//IPが入力されていない場合は空文字になるようにする。
			clientInfoEVO.setIP( IOUtil.combineIP(
						clientInfoEVO.getIP1(),
						clientInfoEVO.getIP2(),
						clientInfoEVO.getIP3(),
						clientInfoEVO.getIP4() ) );
		}else{
			// An empty IP string is stored when no octet was typed, so the submit event saves an
			// empty IP.
			clientInfoEVO.setIP( "" );
		}

		// 最終的なデータを再びセッションに設定
		session.setAttribute("ClientInfoEVO", clientInfoEVO);

		return msg;
	}

}
