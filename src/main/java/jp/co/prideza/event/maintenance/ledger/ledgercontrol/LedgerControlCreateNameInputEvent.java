/*
 * Starts ledger creation by placing a new LedgerControlInfoEVO in the session, carrying the
 * maximum length of the description column. The create input event later checks descriptions
 * against this value.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * LedgerControlCreateNameInputEvent.java<br>
 * 台帳作成項目編集要求イベント
 */
public class LedgerControlCreateNameInputEvent extends ForwardEvent {


	/**
	 * 台帳項目設定要求。
	 * <p>
	 * 手続き
	 * <ol>
	 * <li>EVOの新規作成</li>
	 * </ol>
	 * </p>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerControlInfoEVO ledgerControlInfoEVO = new LedgerControlInfoEVO();

		// 台帳説明の最大文字数を登録
		try {
			// If the lookup fails, no EVO is stored and the request goes to the top page.
			ledgerControlInfoEVO.setDescriptionMaxLength(super.getMaxLength("mst_ledger_kind_info", "description"));
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			//[MSG_013]
			msg.addMessage("MSG_013");
			return msg;
		}


		// 台帳制御管理EVOをセットする
		session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);


		return msg;
	}
}
