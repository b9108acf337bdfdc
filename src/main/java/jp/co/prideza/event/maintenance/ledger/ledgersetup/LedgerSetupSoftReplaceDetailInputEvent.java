/*
 * Sets up the working item for the detail screen and records which list entry it targets. There
 * are three cases. When creating with no selection it builds a blank item. When creating with a
 * selection it builds an item named after the unassigned app name at that index. Otherwise it
 * edits the existing entry at that index. The unassigned list comes from the reload event. Target
 * index -1 tells the exec event to insert, and any other value tells it to replace.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 科目設定詳細登録画面－ソフト項目選択．
 */

public class LedgerSetupSoftReplaceDetailInputEvent extends ForwardEvent {

	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {

		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
	
		ArrayList<String> lstNotAdjust = editEVO.getNotAdjustEntryList();
		
		String strSelectIndex = super.getParameter("selectIndex");
		
		String strCreateFlg = super.getParameter("createFlg");
		
		ItemSetupEVO tempEVO;
		
		// createFlg must be exactly "1" to take either create branch; any other value leads to the
		// edit branch.
		if(strCreateFlg.equals("1") && strSelectIndex.length() == 0){
		// 新規作成
		// セレクトが未選択の場合
			
			tempEVO = new ItemSetupEVO();
			
			tempEVO.setClassification("");
			
			tempEVO.setIsCopy(false);
			
			tempEVO.setIsDisp(true);
			
			tempEVO.setLedgerId("");			
			
			tempEVO.setLedgerKindName(editEVO.getTableName());
			
			tempEVO.setAppNameList(new ArrayList<String>());
			
			
			editEVO.setTargetIndex(-1);
		
		}else if(strCreateFlg.equals("1") && strSelectIndex.length() > 0){
		// 新規作成
		// セレクトが選択されている場合
			
			ArrayList<String> lstAppName = new ArrayList<String>();
			
			// For example, with an unassigned list of [X, Y] and selectIndex "1", the item gets
			// classification Y and app list [Y].
			lstAppName.add(lstNotAdjust.get(Integer.parseInt(strSelectIndex)));

			tempEVO = new ItemSetupEVO();
			
			tempEVO.setClassification(lstNotAdjust.get(Integer.parseInt(strSelectIndex)));
			
			tempEVO.setIsCopy(false);
			
			tempEVO.setIsDisp(true);
			
			tempEVO.setLedgerId("");
			
			tempEVO.setLedgerKindName(editEVO.getTableName());

			tempEVO.setAppNameList(lstAppName);
			
			editEVO.setTargetIndex(-1);
			
		}else{
		// 編集
			
			try{
				
				ItemSetupEVO itemSetupEVO = editEVO.getItemSetupEVOList().get(Integer.parseInt(strSelectIndex));
				
				// The edit works on the result of getCopyThisVO, and the list is touched again
				// only when the exec event calls set at the target index.
				tempEVO = (ItemSetupEVO) itemSetupEVO.getCopyThisVO();
				
			}catch(Exception ex){
				// A non-numeric or out-of-range selectIndex ends up here and routes to the system
				// error page.
				Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
				msg.setURL("SYSTEM_ERR");
				
				return msg;
			}			
			
			editEVO.setTargetIndex(Integer.parseInt(strSelectIndex));		
		}

		session.setAttribute("TempItemSetupEVO", tempEVO);
		
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		
		return msg;
	}

}
