/*
 * Keeps the row index chosen on the list screen in context as selectItemIndex for the later update
 * steps; a missing or empty index instead sets ERR_TO_CLOSE with MSG_427.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 一覧画面で選択された行を更新確認用に保持するイベントクラス
 */
public class NetworkUpdateConfirmEvent extends ForwardEvent{
	@Override
	public MessageInfo execute() {
		//画面のrequestから選択された行をセットする
		String strSelectIndex = request.getParameter("selectItemIndex");
		if ((strSelectIndex != null && !strSelectIndex.isEmpty())) {
			context.setAttribute("selectItemIndex", strSelectIndex);
		} else {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_427");
		}
		return msg;
	}
}
