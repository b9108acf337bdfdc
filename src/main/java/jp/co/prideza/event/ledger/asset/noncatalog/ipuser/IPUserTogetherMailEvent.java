/*
 * Builds a combined notification mail from the current IP user list by handing the conditions
 * stored in the session to the base mail event's commonAction.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.ledger.asset.SuperTogetherMailEvent;
import jp.co.prideza.event.util.MessageInfo;

public class IPUserTogetherMailEvent extends SuperTogetherMailEvent {

	// -----------------------------------------------------------------------------------------------------------------
    // ■execute （オーバーライド）
	// -----------------------------------------------------------------------------------------------------------------
	/**
	 * まとめて通知メール作成
	 */
	@Override
	public MessageInfo execute() {
	    
	    // 一覧条件読込
        IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

        // 基底Event呼び出し
        try {
            // Unlike the reload event, nothing is written back to the session. An exception sets
            // ERR_TO_TOP with MSG_013; otherwise msg is returned as commonAction left it.
            super.commonAction(ipUserViewInfoEVO);
        } catch (Exception e) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
		return msg;
	}
}
