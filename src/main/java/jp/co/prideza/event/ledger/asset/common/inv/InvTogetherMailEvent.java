/*
 * Runs the superclass bulk-mail action against the inventory view held in the session, and on
 * failure routes to ERR_TO_CLOSE with MSG_013 instead of to the top page.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.event.ledger.asset.SuperTogetherMailEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 概要：インベントリ台帳一括メール送信イベントクラスです
 */
public class InvTogetherMailEvent extends SuperTogetherMailEvent {

	/** 処理メイン */
	@Override
	public MessageInfo execute() {

        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)this.session.getAttribute("InvViewInfoEVO");

        try {
            super.commonAction(invViewInfoEVO);
		} catch(Exception ex) {
            // エラーページへ遷移
            this.msg.setURL("ERR_TO_CLOSE");
            this.msg.addMessage("MSG_013");
            return this.msg;
		}

        return this.msg;
	}
}
