/*
 * Removes one row, chosen by the deleteIndex request parameter, from the edit object's item list
 * and stores the object back in the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 選択項目削除確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupDataCopyFieldDeleteEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {

		// セッションからEditLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");

		// 表示項目情報を選択項目から削除する
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		// 削除対象の行を取得
		String strDeleteIndex = super.getParameter("deleteIndex");
		// parseInt throws NumberFormatException when the parameter is missing or not a whole
		// number.
		int intDeleteIndex = Integer.parseInt(strDeleteIndex);

		// The index is zero-based, as remove(int) requires. A value outside 0 to size-1 throws
		// IndexOutOfBoundsException, and later rows shift up, so removing 1 from [A, B, C] leaves
		// [A, C].
		lstItemSetupEVO.remove(intDeleteIndex);

		// 処理後のインスタンスをセッションに設定する
		editEVO.setItemSetupEVOList(lstItemSetupEVO);
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return msg;
	}
}
