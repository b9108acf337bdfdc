/*
 * Validates and commits the working item from TempItemSetupEVO into the edit object's item list.
 * The checks run in this order: the name is present, it is within the column length limit, it is
 * not the reserved view name, it is not a table name of another ledger (checked through
 * ItemSetupManager), it is unique among the other entries, at least one app is chosen, and no
 * other entry has the same app set. The first check that fails returns to the detail reinput event
 * with a message. On success a new item goes to the head of the list, or it replaces the entry at
 * the target index.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupInitMVO;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 科目設定詳細登録画面－ソフト項目登録/変更．
 */

public class LedgerSetupSoftReplaceDetailExecEvent extends ForwardEvent {
	
	/**
	 * イベントの実行．
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {
		
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
		
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();
		
		int intTargetIndex = editEVO.getTargetIndex();
		
		ItemSetupEVO tempEVO = (ItemSetupEVO) session.getAttribute("TempItemSetupEVO");
		
		//　アプリ項目名を取得
		String strAdjustName = super.getParameter("adjustName");

		//　アプリ項目名を既存のItemSetupEVOに設定
		tempEVO.setClassification(strAdjustName);
		
		// Saved before validation so that the reinput screen shows the name just typed even when a
		// check below rejects it.
		session.setAttribute("TempItemSetupEVO", tempEVO);
		
		// 整理項目名チェック
		// 未入力
		if(strAdjustName.length() == 0) {
			
			msg.addMessage("MSG_034");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
			
			return msg;
			
		//	文字数
		} else if(strAdjustName.length() > StaticFinal.DB_COLUMN_LENGTH_LIMIT) {
			
			// The sub-message carries the literal "128" as the limit shown to the user, not the
			// constant's value.
			msg.addMessageWithSub("MSG_038", "MSG_208", "128");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
			
			return msg;
			
		//	システム予約語
		} else if(strAdjustName.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)) { 
			
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_047");
			request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
			
			return msg;			
			
		// 他台帳テーブル名チェック
		} else {
			try {
				if(isOtherTabaleName(tempEVO.getLedgerKindName(), strAdjustName)){
					msg.addMessage("MSG_104");
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
					return msg;
				}
			}catch (Exception ex) {
				// A lookup failure is treated as a system error that closes the screen, not as a
				// validation message.
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
		}
				
		// 重複チェック
		//親リストから整理項目名をトバす
		for(int i = 0; i < lstItemSetupEVO.size(); i++){
			
			String strName = lstItemSetupEVO.get(i).getClassification();
			
			// The entry being edited is skipped, so saving an item under its own unchanged name
			// passes. A new item has target index -1, so it is compared with every entry.
			if(intTargetIndex != i && strAdjustName.equals(strName)){				
				
				msg.addMessage("MSG_045");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
				
				return msg;
				
			}
			
		}
		
		// アプリ名未選択チェック
		if(tempEVO.getAppNameList().isEmpty()){
			
			msg.addMessage("MSG_070");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
			
			return msg;
		}
		
		// Two lists count as the same app set when their sizes match and one contains all of the
		// other. For example, an entry with [A, B] and a working item with [B, A] are rejected,
		// while [A] against [A, B] passes.
		for(int i = 0; i < editEVO.getItemSetupEVOList().size(); i++){
			
			ItemSetupEVO itemSetupEVO = editEVO.getItemSetupEVOList().get(i);
			
			List<String> listOnDB = itemSetupEVO.getAppNameList();
			
			List<String> listNow = tempEVO.getAppNameList();
						
			// 今の状態と比較してチェック
			if(intTargetIndex != i && listOnDB.size() == listNow.size() && listOnDB.containsAll(listNow)){
				
				// フィールドへの設定が同一
				msg.setURL("ERR_TO_EVENT");
				msg.addMessage("MSG_325");
				msg.addMessageWithSub("MSG_294", itemSetupEVO.getClassification());
				request.setAttribute("nextEvent", "LEDGER_SETUP_SOFT_REPLACE_DETAIL_REINPUT_EVENT");
								
				return msg;
			}
		}
		
		// A negative index marks an item started by the create branches of the input event.
		if(intTargetIndex < 0){
			
			// 新規
			tempEVO.setIsNew(true);
			
			// Inserting at position 0 shifts existing entries down, so target indexes held
			// elsewhere become stale after this.
			editEVO.getItemSetupEVOList().add(0, tempEVO);
			
		} else {
			
			// 編集
			
			editEVO.getItemSetupEVOList().set(intTargetIndex, tempEVO);			
		}
		
		// Removed only on success; every error path above leaves the working item in place for
		// reinput.
		session.removeAttribute("TempItemSetupEVO");
		
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		
		return msg;
	}
	
	/**
	 * 他台帳テーブル名チェック．
	 * @param p_strTableName String
	 * @param p_strName String
	 * @return 他台帳と重複フラグ
	 * @throws Exception
	 */
	private boolean isOtherTabaleName(String p_strTableName, String p_strName) throws Exception{
		
		try {
						
			// The manager is bridged with the ledger kind and a fixed group ID, then asked whether
			// the name exists as a classification.
			ItemSetupInitMVO itemSetupInitMVO = new ItemSetupInitMVO();
			
			itemSetupInitMVO.setLedgerKind(p_strTableName);
			itemSetupInitMVO.setGroupID("g0000000000");
			
			SimpleVO simpleVO = super.getSimpleVO(p_strName);
			
			// The bridge must be made before execMethod, and finish is called once the result list
			// is in hand and before it is read.
			super.makeBridge(ItemSetupManager.class, itemSetupInitMVO);
			
			VOList getVOList = super.execMethod("isClassification", simpleVO);
			
			super.finish();
			
			return super.getBooleanFromVOList(getVOList);
			
		} catch (Exception ex) {
			// Logged here and rethrown so that the caller can choose the close-screen error route.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
		
	}
	
}
