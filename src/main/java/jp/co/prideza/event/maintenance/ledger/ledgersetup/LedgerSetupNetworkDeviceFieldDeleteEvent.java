/*
 * Removes one item from the ledger setup's item list at the index given by the deleteIndex request
 * parameter, then saves the edit EVO back to the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 項目を削除イベントクラス
 */
public class LedgerSetupNetworkDeviceFieldDeleteEvent extends ForwardEvent {

	/**
	 * 項目を削除の実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		try {
			//リクエストから、削除インデックスを取得する
			String strDeleteIndex = super.getParameter("deleteIndex");

			//削除インデックスが存在する場合
			if (strDeleteIndex != null) {
				// A non-numeric or out-of-range index throws. The save is then skipped and the
				// exception message is added to msg. Without the parameter, nothing is removed but
				// the EVO is still saved.
				int intDeleteIndex = Integer.parseInt(strDeleteIndex);
				// Listから削除インデックスを削除する
				editEVO.getItemSetupEVOList().remove(intDeleteIndex);

			}
			// LedgerSetupInfoEVOの情報をセッション中に保存する
			session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		} catch (Exception ex) {
			msg.addMessage(ex.getMessage());
		}
		return msg;
	}
}
