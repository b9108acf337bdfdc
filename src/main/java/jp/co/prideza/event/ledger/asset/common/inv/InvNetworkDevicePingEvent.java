/*
 * Takes the RESULTVALE request parameter, converts it to a SubmitResultEVO with
 * IOUtil.getConfirmOperateResult and stores it in the session as PingSubmitResultEVO.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 【ネットワーク機器ビュー】PING実行イベント。
 *
 * 対象端末に対するPINGの実行結果を保持する。
 */
public class InvNetworkDevicePingEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvNetworkDevicePingEvent() {
	}

	@Override
	public MessageInfo execute() {
		try {
			String result = request.getParameter("RESULTVALE");
			SubmitResultEVO submitResultEVO = IOUtil.getConfirmOperateResult(result);
			session.setAttribute("PingSubmitResultEVO",submitResultEVO);
		} catch (Exception ex) {
			// On a conversion failure the exception message is added and any earlier
			// PingSubmitResultEVO stays in the session.
			msg.addMessage(ex.getMessage());
			return msg;
		}

		return msg;
	}
}
