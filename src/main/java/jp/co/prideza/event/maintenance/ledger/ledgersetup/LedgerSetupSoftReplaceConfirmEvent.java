/*
 * Prepares the confirm step. It may add the soft-replace reinput event to the back-event list,
 * then sets the skip flag so that the next step is skipped only when there is no user field.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－登録確認．
 */

public class LedgerSetupSoftReplaceConfirmEvent extends ForwardEvent {

	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
		
		// スキップの可能性があるので戻り先を編集画面FIXにする
		if(!editEVO.isSkip()){
			// スキップなし→戻りイベントに追加
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();
			// Checked before the skip flag is overwritten below, so the decision uses the flag
			// left by the previous step.
			lstBackEvent.add("LEDGER_SETUP_SOFT_REPLACE_REINPUT_EVENT");
		}
		
		// ユーザー項目があるならスキップを切る
		editEVO.setIsSkip(!editEVO.isUserField());
		
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		
		return msg;
		
	}
	
}
