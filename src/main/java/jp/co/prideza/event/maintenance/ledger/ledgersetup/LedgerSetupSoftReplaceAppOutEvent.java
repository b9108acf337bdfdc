/*
 * Mirror of the add event: each key posted as "selectApp" is mapped through the edit object's app
 * name map, and the names found are removed from the working item in the session. The removed
 * names are published to the request as NowMoveListEVO, and the posted adjust name is saved on the
 * working item so the screen keeps it.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－ソフト項目削除．
 */

public class LedgerSetupSoftReplaceAppOutEvent extends ForwardEvent {
	
	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		LedgerSetupInfoEVO ledgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
				
		ItemSetupEVO tempEVO = (ItemSetupEVO) session.getAttribute("TempItemSetupEVO");
		
		String strAdjustName = super.getParameter("adjustName");
				
		String[] straryDeleteAppName = super.getParameterValues("selectApp");
				
		tempEVO.setClassification(strAdjustName);
		
		SequencedHashMap<String, String> shmAppName = ledgerSetupInfoEVO.getAppNameMap();
		
		ArrayList<String> lstDel = new ArrayList<String>();
				
		// Unknown keys are skipped, so the list of moved names can be shorter than the posted
		// selection.
		for(int i = 0; i < straryDeleteAppName.length;  i++){
			
			String strValue = straryDeleteAppName[i];
			
			if(shmAppName.containsKey(strValue)){
				lstDel.add(shmAppName.get(strValue));
			}
		}
		
		// removeAll drops every occurrence of each listed name, including duplicates left by
		// earlier adds.
		tempEVO.getAppNameList().removeAll(lstDel);
		
		NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
		
		nowMoveListEVO.setNowMoveList(lstDel);
		
		// 動いたデータを設定
		request.setAttribute("NowMoveListEVO", nowMoveListEVO);		
		
		session.setAttribute("TempItemSetupEVO", tempEVO);
		
		return msg;
	}
	
}
