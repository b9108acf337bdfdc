/*
 * Runs the mail action for the belong-account list by passing the session's
 * BelongAccountViewInfoEVO to the parent's commonAction. A failure routes to ERR_TO_CLOSE rather
 * than ERR_TO_TOP.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.ledger.asset.SuperTogetherMailEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント メール送信処理EVO
 *
 */
public class BelongAccountTogetherMailEvent extends SuperTogetherMailEvent {

	@Override
	public MessageInfo execute() {
		// 所属アカウント閲覧情報EVO
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
		try {
			// 共通処理(個別処理が必要な場合はsuperを呼び出し、テーブル依存部分のみ処理を記述する。)
			super.commonAction(belongAccountViewInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}
}
