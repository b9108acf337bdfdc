/*
 * Removes the item picked by the edit object's target index from the item list and discards the
 * working copy in TempItemSetupEVO.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－リストから項目を削除．
 */

public class LedgerSetupSoftReplaceDeleteExecEvent extends ForwardEvent {

	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		// リストから削除
		LedgerSetupInfoEVO ledgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
		ledgerSetupInfoEVO.getItemSetupEVOList().remove(ledgerSetupInfoEVO.getTargetIndex());
		session.setAttribute("EditLedgerSetupInfoEVO", ledgerSetupInfoEVO);	
		
		// Dropping the working item stops a later detail screen from reusing the deleted entry's
		// data.
		session.removeAttribute("TempItemSetupEVO");		
	
		return msg;
	
	}
	
}
