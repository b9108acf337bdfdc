/*
 * Takes the item chosen on the selection screen from the ItemSetupEVO session attribute and marks
 * it as displayed, copied and new. It inserts the item at the head of the edit object's item list,
 * stores the edit object and clears the attribute.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： 項目選択確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 項目移動確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupDataCopyReLoadEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッションからEditLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");
		ItemSetupEVO itemSetupEVO = (ItemSetupEVO) session
				.getAttribute("ItemSetupEVO");

		// When nothing was chosen, the list is left unchanged, but the edit object is still stored
		// and the attribute still removed.
		if (itemSetupEVO != null) {
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO
					.getItemSetupEVOList();

			itemSetupEVO.setIsDisp(true);
			itemSetupEVO.setIsCopy(true);
			itemSetupEVO.setIsNew(true);
			// add(0, ...) puts the item first and shifts the others down, so [A, B] becomes [N, A,
			// B].
			lstItemSetupEVO.add(0, itemSetupEVO);

			editEVO.setItemSetupEVOList(lstItemSetupEVO);
		}

		// 処理後のインスタンスをセッションに設定する
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		// Removing the attribute stops a repeated reload from inserting the same item a second
		// time.
		session.removeAttribute("ItemSetupEVO");

		return msg;
	}
}
