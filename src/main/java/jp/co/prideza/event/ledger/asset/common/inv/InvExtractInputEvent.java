/*
 * Prepares the inventory view and edit screen by rebuilding the view's header list from session
 * settings, then runs the shared commonAction. When EditLedgerSetupInfoEVO is in the session, the
 * header list is replaced by a blank leading header plus one header per ledger item setup. When
 * CustomEditEVO is present, headers are appended for custom items not yet shown. In both cases the
 * selectItemIndex parameter minus one is stored in the session as IndexItemSetup. An exception in
 * commonAction sends the user to ERR_TO_CLOSE with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.maintenance.ledger.custom.CustomEditEVO;
import jp.co.prideza.event.maintenance.ledger.ledgersetup.LedgerSetupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * インベントリ参照・編集画面遷移イベント
 */
public class InvExtractInputEvent extends SuperExtractInputEvent {

	/**
	 * 処理実行メソッド
	 */
	public MessageInfo execute(){
		//インベントリ情報をセッションから取得
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");
		if(session.getAttribute("EditLedgerSetupInfoEVO") != null){
			//選択台帳のインベントリ設定情報
			LedgerSetupInfoEVO editLedgerSetupInfoEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editLedgerSetupInfoEVO.getItemSetupEVOList();
			// 先頭に空のヘッダを加える為要素数+1
			int lstHeaderSize = lstItemSetupEVO.size();
			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = new ArrayList<HeaderInfoEVO>(lstHeaderSize+1);
			// 先頭の空ヘッダ
			lstHeaderInfoEVO.add(new HeaderInfoEVO());

			for(int i=0;i<lstItemSetupEVO.size();i++){
				ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
				HeaderInfoEVO newHeader = new HeaderInfoEVO();
				newHeader.setDispName(itemSetup.getClassification());
				// The header type is derived from the item's classification, which is also its
				// display name.
				newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));
				// Items from trn_pc_user_detail or trn_asset_lease_detail are flagged as user
				// inventory, and every other ledger kind is not.
				if( itemSetup.getLedgerKindName().equals("trn_pc_user_detail") ||
					itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")){
					newHeader.setIsUserInv(true);
				}else{
					newHeader.setIsUserInv(false);
				}
				lstHeaderInfoEVO.add(newHeader);
			}
			invViewInfoEVO.setHeaderInfoEVOList(lstHeaderInfoEVO);

			String strIndexItemSetupEVO = request.getParameter("selectItemIndex");

			// selectItemIndex is stored one lower, so "3" becomes 2. A missing or non-numeric
			// value throws NumberFormatException, which is not caught in this method.
			Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO)-1;
			session.setAttribute("IndexItemSetup",indexItemSetupEVO);
		}

		if(session.getAttribute("CustomEditEVO") != null){
			//変更後のカスタム情報
			CustomEditEVO customEditEVO = (CustomEditEVO) session.getAttribute("CustomEditEVO");

			String strIndexItemSetupEVO = request.getParameter("selectItemIndex");
			Integer indexItemSetupEVO = Integer.parseInt(strIndexItemSetupEVO)-1;
			ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
			ArrayList<HeaderInfoEVO> lstHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();

			boolean isFound = false;
			for(int i=0;i<lstItemSetupEVO.size();i++){
				ItemSetupEVO itemSetup = lstItemSetupEVO.get(i);
				isFound = false;
				// Headers are matched by display name against the item's classification, and the
				// scan covers the whole list even after a match.
				for(int j=0;j<lstHeaderInfoEVO.size();j++){
					HeaderInfoEVO itemHeader = lstHeaderInfoEVO.get(j);
					if(itemHeader.getDispName().equals(itemSetup.getClassification())){
						isFound = true;
					}
				}
				// New headers go into the same list being scanned. Two custom items with the same
				// classification therefore add only one header.
				if(!isFound){
					HeaderInfoEVO newHeader = new HeaderInfoEVO();
					newHeader.setDispName(itemSetup.getClassification());
					newHeader.setType(DecodeUtil.getDecodeType(itemSetup.getClassification()));
					if( itemSetup.getLedgerKindName().equals("trn_pc_user_detail") ||
						itemSetup.getLedgerKindName().equals("trn_asset_lease_detail")){
						newHeader.setIsUserInv(true);
					}else{
						newHeader.setIsUserInv(false);
					}
					lstHeaderInfoEVO.add(newHeader);
				}
			}
			invViewInfoEVO.setHeaderInfoEVOList(lstHeaderInfoEVO);
			session.setAttribute("InvViewInfoEVO", invViewInfoEVO);
			// If both branches ran, this index overwrites the one stored by the ledger setup
			// branch.
			session.setAttribute("IndexItemSetup",indexItemSetupEVO);

		}

		try{
			//共通処理実行
			super.commonAction(invViewInfoEVO);
			// リクエスト取得のselectXpModeを転送
			request.setAttribute("selectXpMode", super.getParameter("selectXpMode"));

		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}
}
