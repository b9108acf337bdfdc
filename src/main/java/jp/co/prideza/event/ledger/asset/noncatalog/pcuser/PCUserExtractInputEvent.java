/*
 * Merges item lists from the session into the PC user view's header list, then runs the inherited
 * extract-input handling. When ledger-setup info is present, items are matched position by
 * position against headers starting at index 1, and a new header is inserted wherever they differ.
 * When custom-edit info is present, any item whose classification appears nowhere among the
 * headers is appended. Both paths turn the 1-based selectItemIndex parameter into a 0-based
 * "IndexItemSetup" session value. If commonAction fails, the user goes to the error page.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.ArrayList;

import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class PCUserExtractInputEvent extends SuperExtractInputEvent{
    public MessageInfo execute() {
    	
    	PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");
    	
    	//台帳設定から遷移時の処理
        if(session.getAttribute("EditLedgerSetupInfoEVO")!=null){
        	
        	//インベントリ側の表示項目に台帳設定の表示項目を上書きする
        	
        	//台帳設定情報EVOの取得
        	LedgerSetupInfoEVO editLedgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
        	//台帳設定情報EVOの明細情報を取得
        	ArrayList<ItemSetupEVO> lstItemSetupEVO = editLedgerSetupInfoEVO.getItemSetupEVOList();
        	//インベントリ表示情報EVOの表示項目情報を取得
        	ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
        	
        	// Item i is compared with header i+1 because header 0 is not an item. Inserting shifts
        	// the later headers, which keeps the two lists lined up. For example, headers [kind,
        	// A, C] with items [A, B, C] give: i=0 matches A; i=1 sees C≠B and inserts B at 2; i=2
        	// matches C. When i+1 reaches the end of the list, the item is appended.
        	for(int i=0;i<lstItemSetupEVO.size();i++){
        		ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
            	//同じ項目名でなければ行挿入する
            	if(i+1>=lstHeaderInfoEVO.size() || !itemSetup.getClassification().equals(lstHeaderInfoEVO.get(i+1).getDispName())){
            		
            		HeaderInfoEVO newHeader = new HeaderInfoEVO();
            		
            		newHeader.setDispName(itemSetup.getClassification());
            		newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));
            		
            		//ユーザ在庫項目であればisUserInvをtrueにする
            		if(itemSetup.getLedgerKindName().equals("trn_pc_user_detail") || itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")){
            			newHeader.setIsUserInv(true);	
            		} else {
            			newHeader.setIsUserInv(false);
            		}
            		//その行に挿入する
            		lstHeaderInfoEVO.add(i+1, newHeader);
            	}
        	}
        	
        	String strIndexItemSetupEVO = request.getParameter("selectItemIndex");
        	// The parameter is 1-based; for example, "3" is stored as 2.
        	Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO)-1;
        	session.setAttribute("IndexItemSetup", indexItemSetupEVO);
        }

        //カスタム編集から遷移時の処理
        if (session.getAttribute("CustomEditEVO") != null) {
			// When both setup attributes are in the session, both merges run, and this branch's
			// IndexItemSetup overwrites the one set by the ledger-setup branch.
			CustomEditEVO customEditEVO = (CustomEditEVO) session
					.getAttribute("CustomEditEVO");

			String strIndexItemSetupEVO = request
					.getParameter("selectItemIndex");
			Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO) - 1;
			
			// カスタム編集ＥＶＯの詳細（Custom_Column）を取得する。
			ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
			
			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = pcUserViewInfoEVO.getHeaderInfoEVOList();
        	
			// Each item is compared with every header, not only the one at the same position.
			// Newly appended headers join the list being searched, so a classification repeated in
			// the detail list is added only once.
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {

				// カスタム編集ＥＶＯの明細情報から取得
				ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
				
				// 見つかった目印
				boolean isFound = false;

				// 台帳情報の明細情報を取得
				for (int j = 0; j < lstHeaderInfoEVO.size(); j++) {
	
					// ex. lstHeaderInfoEVO -> PC, Asset, HDD, Memory etc.
					// ex. itemHeader -> PC
					HeaderInfoEVO itemHeader = lstHeaderInfoEVO.get(j);
					
					if (itemHeader.getDispName().equals(
							itemSetup.getClassification())) {
						// 見つけた
						isFound = true;
					}
				} // End for (int j = 0; j < lstHeaderInfoEVO.size(); j++)
				
				if (!isFound) {
					// 見つけてない
					
					// 新しい台帳情報ＥＶＯを作成
					HeaderInfoEVO newHeader = new HeaderInfoEVO();
					
					//例えば、PCという台帳情報ＥＶＯは存在するが PCDetailという台帳情報はＥＶＯは存在しない。
					
					newHeader.setDispName(itemSetup.getClassification());
					// The decode type is derived from the classification name, the same way as in
					// the ledger-setup branch.
					newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));

					//ユーザ在庫項目であればisUserInvをtrueにする
            		if(itemSetup.getLedgerKindName().equals("trn_pc_user_detail") || itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")){
            			newHeader.setIsUserInv(true);
            		} else {
            			newHeader.setIsUserInv(false);
            		}

					//末尾に追加する
					lstHeaderInfoEVO.add(newHeader);
					
				} // End if (!isFound)
				
			} // End for (int i = 0; i < lstItemSetupEVO.size(); i++)
        	
			pcUserViewInfoEVO.setHeaderInfoEVOList(lstHeaderInfoEVO);
			
			// The view info is also stored under "InvViewInfoEVO", a different key from the
			// "PCUserViewInfoEVO" it was read from.
			session.setAttribute("InvViewInfoEVO", pcUserViewInfoEVO);
        	session.setAttribute("IndexItemSetup", indexItemSetupEVO);
        }
    
        try{
            // This runs after both merges, so commonAction sees the merged header list.
            super.commonAction(pcUserViewInfoEVO);
        }catch(Exception ex){
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");        	
            return msg;
        }

        return msg;
    }
}
