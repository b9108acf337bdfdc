/*
 * Checks, before a ledger is created, that at least one keyword entry exists and that the total
 * number of app names across all entries stays below the maximum column count that SQLUtil
 * reports. Validation failures return to LEDGER_CONTROL_CREATE_REINPUT_EVENT, and a database
 * failure goes to the top page.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * LedgerControlCreateConfirmEvent.java<br>
 * 台帳作成確認イベント
 */
public class LedgerControlCreateConfirmEvent extends ForwardEvent {


	/**
	 * 台帳作成確認要求。
	 * <p>
	 * 手続き
	 * <ol>
	 * <li>登録件数チェック</li>
	 * <li>解析キーワード件数チェック</li>
	 * </ol>
	 * </p>
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

		// 整備情報EVO：個別台帳情報読込
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();


		// 1件も登録がない場合
		if (lstLedgerControlDetailInfoEVO.isEmpty()) {
			msg.addMessage("MSG_310");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_REINPUT_EVENT");
			return msg;
		}


		// 台帳のカラム数取得
		int intColumnMax = 0;
		try {
			intColumnMax = SQLUtil.getMaxColumnCount();
		} catch (Exception ex) {
			//メッセージをトップへと設定する。
			msg.setURL("ERR_TO_TOP");
			//DBアクセス異常メッセージ
			msg.addMessage("MSG_013");
			return msg;
		}

		// 現在の解析キーワード件数を取得
		int intEntryCount = 0;
		// The total counts every app name in every entry, not the number of entries.
		for (int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++) {
			intEntryCount += lstLedgerControlDetailInfoEVO.get(i).getAppNameList().size();
		}


		// 最大カラム数に解析キーワードが達したらエラー。
		if (intEntryCount >= intColumnMax) {
			msg.addMessageWithSub("MSG_311", String.valueOf(intColumnMax));
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_CREATE_REINPUT_EVENT");
			return msg;
		}

		return msg;
	}

}
