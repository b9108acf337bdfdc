/*
 * Lists the belong-account inventory. The parent's getInventory builds a ListViewInfoEVO from the
 * session's BelongAccountViewInfoEVO, and that object is placed in request scope for the page.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント 表示処理EVO
 * 
 * @see jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent
 */
public class BelongAccountReferenceViewEvent extends SuperReferenceViewEvent {

	@Override
	public MessageInfo execute() {
		// 所属アカウント閲覧情報EVO
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
		// リスト閲覧情報EVO
		ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();

		try {
			// 共通処理(個別処理が必要な場合はsuperを呼び出し、テーブル依存部分のみ処理を記述する。)
			listViewInfoEVO = super.getInventory(belongAccountViewInfoEVO);
		} catch (Exception ex) {
			// On failure, no ListViewInfoEVO is placed in the request, and the empty one created
			// above is discarded.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		// リクエストスコープに登録
		request.setAttribute("ListViewInfoEVO", listViewInfoEVO);

		return msg;
	}
}
