/*
 * Opens the extraction-condition input screen by passing the view info from the session to the
 * shared superclass routine. Any exception routes the response to ERR_TO_CLOSE with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属アカウント台帳の抽出条件入力画面に遷移する時のEVENT.
 */
public class BelongAccountExtractInputEvent extends SuperExtractInputEvent {

	/**
	 * 所属アカウント台帳の抽出条件入力画面に遷移する時のEVENT.
	 * 
	 * @return メッセージ
	 */
	@Override
	public MessageInfo execute() {
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session
				.getAttribute("BelongAccountViewInfoEVO");
		try {
			super.commonAction(belongAccountViewInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}

}
