/*
 * Waits for a ping result to appear in the session. execute polls the PingSubmitResultEVO session
 * attribute, and once it is present moves it to the request as SubmitResultEVO. It also removes it
 * from the session, so a later call does not pick up the same result again.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <B>インベントリ：ネットワーク(1行 で表示)</B>
 * <B>セッションに格納されたPINGの実行結果「PingSubmitResultEVO」を</B>
 * <B>取得して画面に渡すイベントです。</B>
 */
public class InvNetworkDeviceConfirmOperationSubmitEvent extends ForwardEvent
{
	/**
	* @see jp.co.prideza.event.base.ForwardEvent#execute()
	*/
	public MessageInfo execute()
	{
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// 開始時間を設定
		long beginTime = System.currentTimeMillis();
		long currentTime = 0;

		// Polling repeats without pause until 60000 ms have passed; on timeout no SubmitResultEVO
		// is set in the request and the plain message is returned.
		try {

			// 1分間待って見て無かったらタイムアウト
        	do
        	{
        		// セッションからPINGの実行結果を取得
            	submitResultEVO = (SubmitResultEVO)session.getAttribute("PingSubmitResultEVO");

            	// データがある場合のみ代入
            	if( ! (submitResultEVO == null) )
            	{
            		request.setAttribute("SubmitResultEVO",submitResultEVO);
            		session.removeAttribute("PingSubmitResultEVO");
            		break;
            	}
            	// 現在時刻を取得
    			currentTime = System.currentTimeMillis();

        	// 1分間データがなかったらタイムアウト
        	}while( (currentTime - beginTime) <= 60000 );
		}
		catch(Exception ex) {
			// エラー処理
			msg.addMessage(ex.getMessage());
        	return msg;
		}
		return msg;
	}
}
