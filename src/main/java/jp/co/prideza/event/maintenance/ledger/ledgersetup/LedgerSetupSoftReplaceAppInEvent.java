/*
 * Handles adding apps to the item being edited: each key posted as "allApp" is looked up in the
 * edit object's app name map, and the names found are appended to the working item in the session.
 * The names moved are also published to the request as NowMoveListEVO. Both session objects must
 * already exist, and TempItemSetupEVO is set by LedgerSetupSoftReplaceDetailInputEvent.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.NowMoveListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－ソフト項目追加．
 */

public class LedgerSetupSoftReplaceAppInEvent extends ForwardEvent {
	 
	/**
	 * イベント実行関数．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		LedgerSetupInfoEVO ledgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
				
		ItemSetupEVO tempEVO = (ItemSetupEVO) session.getAttribute("TempItemSetupEVO");
		
		String strAdjustName = super.getParameter("adjustName");
		
		String[] straryAddAppName = super.getParameterValues("allApp");
						
		tempEVO.setClassification(strAdjustName);
		
		SequencedHashMap<String, String> shmAppName = ledgerSetupInfoEVO.getAppNameMap();
		
		ArrayList<String> lstAdd = new ArrayList<String>();
				
		// Keys missing from the app name map are skipped silently, so the list holds only names
		// the map knows.
		for(int i = 0; i < straryAddAppName.length;  i++){
			
			String strValue = straryAddAppName[i];
			
			if(shmAppName.containsKey(strValue)){
				lstAdd.add(shmAppName.get(strValue));
			}
		}
		
		// The list is appended to, not merged, so adding a name that is already present gives a
		// duplicate entry.
		tempEVO.getAppNameList().addAll(lstAdd);
			
		NowMoveListEVO nowMoveListEVO = new NowMoveListEVO();
		
		nowMoveListEVO.setNowMoveList(lstAdd);

		// 動いたデータを設定
		request.setAttribute("NowMoveListEVO", nowMoveListEVO);
		
		session.setAttribute("TempItemSetupEVO", tempEVO);
		
		return msg;
		
	}

}
