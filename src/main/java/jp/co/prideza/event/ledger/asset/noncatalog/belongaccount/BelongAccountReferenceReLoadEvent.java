/*
 * Applies changed display conditions. The session's BelongAccountViewInfoEVO goes through the
 * parent's commonAction and is written back under the same key. On any exception, the top error
 * page with MSG_013 is shown and the session is left as it was.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント 表示条件変更処理EVO
 *
 * @see jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent
 */
public class BelongAccountReferenceReLoadEvent extends SuperReferenceReLoadEvent {

	@Override
	public MessageInfo execute() {
		// 所属アカウント閲覧情報EVO
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");

		try {
			// 共通処理(個別処理が必要な場合はsuperを呼び出し、テーブル依存部分のみ処理を記述する。)
			super.commonAction(belongAccountViewInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// セッションへ格納（共通）
		session.setAttribute("BelongAccountViewInfoEVO", belongAccountViewInfoEVO);
		return msg;
	}
}
