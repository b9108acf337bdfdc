/*
 * Rebuilds the list of app names not yet assigned to any item. It starts from every value in the
 * app name map and removes each name used by any entry in the item list. The result is stored on
 * the edit object, and the input event reads it there by index.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－ソフト項目リスト更新．
 */

public class LedgerSetupSoftReplaceReLoadEvent extends ForwardEvent {

	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
		
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();
		
		SequencedHashMap<String, String> shmAppName = editEVO.getAppNameMap();
		
		ArrayList<String> lstNotAdjustEntryName = new ArrayList<String>();		
		
		//全部入れて（検証対象となるリスト）
		lstNotAdjustEntryName.addAll(shmAppName.values());
		
		//データを回して（エントリーリストから外れるもの）
		for(int i = 0; i < lstItemSetupEVO.size(); i++){
			
			// For example, map values [A, B, C] with entries using [A] and [C] leave [B].
			// removeAll also drops repeated occurrences.
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			
			//設定済みのアプリ名を除外する
			lstNotAdjustEntryName.removeAll(itemSetupEVO.getAppNameList());			
		}
		
		editEVO.setNotAdjustEntryList(lstNotAdjustEntryName);
		
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		
		return msg;		
	
	}
	
}
