/*
 * Final confirm of the edit flow. It counts the displayed items against
 * StaticFinal.MAX_VIEW_COLUMN and, when within the limit, stores a copy of the edit object as
 * SubmitLedgerSetupInfoEVO and drops the edit object. An over-limit count returns to a previous
 * step or closes the screen; a failing copy is logged and routed to SYSTEM_ERR.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 入力確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupEditConfirmEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// セッションからEditLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");

		// 表示項目数の上限チェック
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();
		int intDispCount = 0;
		for (int i = 0; i < lstItemSetupEVO.size(); i++) {
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			if (itemSetupEVO.isDisp()) {
				intDispCount++;
			}
		}
		// Only a count above the limit fails; a count equal to the limit is accepted.
		if (intDispCount > StaticFinal.MAX_VIEW_COLUMN) {
			msg.addMessageWithSub("MSG_189", "MSG_230", "1023");
			// With no back events, the error closes the screen. Otherwise it returns to the most
			// recently pushed event, the last element of the list.
			if (editEVO.getBackEventList().isEmpty()) {
				msg.setURL("ERR_TO_CLOSE");
			} else {
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", editEVO.getBackEventList()
						.get(editEVO.getBackEventList().size() - 1));
			}
			return msg;
		}

		// 設定値オブジェクトをセッションに設定する
		try {
			LedgerSetupInfoEVO submitEVO = (LedgerSetupInfoEVO) editEVO
					.getCopyThisVO();

			session.setAttribute("SubmitLedgerSetupInfoEVO", submitEVO);
			// The edit object is removed only after the copy is stored, so a failed copy leaves it
			// in the session.
			session.removeAttribute("EditLedgerSetupInfoEVO");
		} catch (Exception ex) {
			Logger.error(this, "Object Copy Error", ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		return msg;
	}
}
