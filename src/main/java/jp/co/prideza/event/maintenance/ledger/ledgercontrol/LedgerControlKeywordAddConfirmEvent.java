/*
 * Checks the keyword-add input held in the session before it goes on. At least one detail row must
 * carry the add flag, and the total count of app names across all rows must stay below the SELECT
 * column limit from SQLUtil. Otherwise msg is sent back to the keyword-add reinput event with a
 * message.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳コントロールキーワード追加確認イベントクラス
 */
public class LedgerControlKeywordAddConfirmEvent extends ForwardEvent
{
    // 実行
	@Override
	public MessageInfo execute()
	{
		LedgerControlInfoEVO ledgerControlInfoEVO =
				(LedgerControlInfoEVO)session.getAttribute("LedgerControlInfoEVO");
		ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO =
				ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();


		int intEntryCount = 0;// 対象アプリ入力数
		boolean isAdd = false;

		int intColumnMax =0;
		try {
			// SELECT項目数の上限値を設定します。
			intColumnMax = SQLUtil.getMaxColumnCount();
		}
		catch (Exception e) {
			// Without the limit no check can run, so the request ends at the top error page.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Every row's app names are counted, not only the rows flagged for add.
		for(int i=0; i<lstLedgerControlDetailInfoEVO.size(); i++) {
			// 入力項目数を取得
			intEntryCount += lstLedgerControlDetailInfoEVO.get(i).getAppNameList().size();
			// 追加フラグが立っていれば、trueにする
			isAdd = isAdd || lstLedgerControlDetailInfoEVO.get(i).isAdd();
		}

		// 対象アプリが選択されたデータが存在する場合のみ、処理を進める
		if(isAdd) {
			// Example: a limit of 100 and rows with 40, 35 and 25 app names give 100, which is
			// rejected because the test is >=, not >.
			if(intEntryCount>=intColumnMax) {
				msg.addMessageWithSub("MSG_311", intColumnMax + "");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "LEDGER_CONTROL_KEYWORD_ADD_REINPUT_EVENT");
			}
		}else {
			msg.addMessage("MSG_137");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_CONTROL_KEYWORD_ADD_REINPUT_EVENT");
		}

		return msg;
	}
}
