/*
 * Stores the reconnect settings from the request in the session's edit VO. The retry count is kept
 * as given, and the delay is converted from minutes and seconds into milliseconds. Nothing is
 * saved beyond the session here.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバーパスの接続エラー時の再接続設定情報を更新します。<br>
 */
public class ServerPathRetryExecEvent extends ForwardEvent{


	/**
	 * このクラスの処理を実行します。<br>
	 */
	public MessageInfo execute(){

		int retryCount, retryDelay;
		//リクエストから再接続設定を取得
		String strRetryCount    = super.getParameter("retryCount");
		String strRetryDelayMin = super.getParameter("retryDelayMin");
		String strRetryDelaySec = super.getParameter("retryDelaySec");

		// Integer.parseInt throws NumberFormatException for a missing or non-numeric parameter,
		// and this method does not catch it.
		retryCount    = Integer.parseInt(strRetryCount);
		int intRetryDelayMin = Integer.parseInt(strRetryDelayMin);
		int intRetryDelaySec = Integer.parseInt(strRetryDelaySec);
		retryDelay = 0;
		// For example, 2 minutes and 30 seconds gives 120000 + 30000 = 150000 ms. The sum is an
		// int, so more than 35791 minutes exceeds Integer.MAX_VALUE and wraps around.
		retryDelay += intRetryDelayMin * 1000 * 60;
		retryDelay += intRetryDelaySec * 1000;

		//編集VOに再接続情報を格納
		InventoryServerListEVO editVO  = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO");
		editVO.setRetryCount(retryCount);
		editVO.setRetryDelay(retryDelay);
		session.setAttribute("EditInventoryServerListEVO", editVO);

		return msg;
	}//execute() ここまで
}
