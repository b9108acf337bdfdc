/*
 * Applies the ledger item chosen on a selection screen to the user-judge edit VO in the session.
 * It copies the table name, display title, ledger ID and classification from ItemSetupEVO. It then
 * removes ItemSetupEVO, so a later reload without a new selection leaves the edit VO unchanged.
 */
package jp.co.prideza.event.ledger.asset.quicksearch;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>ユーザ判定情報編集リロードイベント<br></p>
 * <p>使用画面 : クイック検索(ソフトウェア資産データベース)</p>
 * <p>説明 : クイック検索のユーザ判定情報編集リロードイベントです。</p>
 */
public class QuickJudgeEditReLoadEvent extends ForwardEvent{
	
	/**
	 * <B>実行処理です。</B><br>
     * <B>引数:なし</B><br>
     * <B>戻値:MessageInfo</B><br>
	 * <ul>
	 * <li>・選択した台帳項目VOを判定用VOに載せる。</li>
	 * </ul>
	 */
	@Override
	public MessageInfo execute(){
		
		// Expected to have been stored by the confirm event.
		UserJudgeInfoEVO userJudgeInfoEVO = (UserJudgeInfoEVO) session.getAttribute("EditUserJudgeInfoEVO");
		ItemSetupEVO itemSetupEVO = (ItemSetupEVO) session.getAttribute("ItemSetupEVO");

		if(itemSetupEVO != null){
			userJudgeInfoEVO.setTableName(itemSetupEVO.getLedgerKindName());
			userJudgeInfoEVO.setDispTableName(itemSetupEVO.getTableTitle());
			userJudgeInfoEVO.setLedgerID(itemSetupEVO.getLedgerId());
			userJudgeInfoEVO.setFieldName(itemSetupEVO.getClassification());
		}
		
		session.setAttribute("EditUserJudgeInfoEVO", userJudgeInfoEVO);
		
		session.removeAttribute("ItemSetupEVO");
		
		return msg;
	}

}
