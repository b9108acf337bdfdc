/*
 * Waits for a network device update result to appear in context under SubmitResultEVO. It then
 * moves that result and the reloaded ListViewInfoEVO into the session and clears the leftover
 * update attributes from context. An end-notice event only clears the running flag and returns.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ネットワーク機器更新の結果を受け取るイベントクラス
 */
public class NetworkUpdateExeEvent extends ForwardEvent{

	@Override
	public MessageInfo execute() {
		//更新終了の通知であれば実行中フラグを解除して終了する
		String eventName = request.getParameter("eventName");
		if("NETWORK_DEVICE_UPDATE_END_EVENT".equals(eventName)) {
			super.setNowExecNetworkDeviceUpdateFlg(false);
			return msg;
		}
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		long beginTime = System.currentTimeMillis();
		long currentTime = 0;

		try {
			while(true) {
				//更新結果がアトリビュートに設定されるまで待機する
				//1分を超えて待機した場合は待機を打ち切る
				submitResultEVO = (SubmitResultEVO) context.getAttribute("SubmitResultEVO");
				if (submitResultEVO != null) {
					session.setAttribute("SubmitResultEVO", submitResultEVO);
					//更新用に残った設定値をアトリビュートから削除しておく
					context.removeAttribute("SubmitResultEVO");
					context.removeAttribute("selectItemIndex");
					context.removeAttribute("communityName");
					context.removeAttribute("lstUpdateRec");

					//再読込データをセッションへ移す
					ListViewInfoEVO listViewInfoEVO = (ListViewInfoEVO) context.getAttribute("ListViewInfoEVO");
					session.setAttribute("ListViewInfoEVO", listViewInfoEVO);
					context.removeAttribute("ListViewInfoEVO");
					break;
				}
				currentTime = System.currentTimeMillis();
				// Polls every 30 ms and gives up after 60000 ms (one minute); a timeout returns
				// msg with nothing put in the session.
				if((currentTime - beginTime) > 60000) {
					break;
				}
				Thread.sleep(30);
			}
		} catch(Exception e) {
			//待機中のエラーはメッセージとして返す
			msg.addMessage(e.getMessage());

		}
		return msg;
	}
}
