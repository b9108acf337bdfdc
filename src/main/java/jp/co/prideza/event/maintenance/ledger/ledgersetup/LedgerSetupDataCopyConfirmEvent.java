/*
 * Prepares the data copy step to move forward. It reads the edit ledger setup object from the
 * session and records this step's reinput event as a return target unless the step was skipped. It
 * then sets the skip flag from the order flag. For the soft_other_info table it also moves the
 * first item row out of the list into its own session attribute before storing the object back.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： ヘッダ指定確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupDataCopyConfirmEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");

		// スキップしない場合は戻り先イベントを登録する
		if (!editEVO.isSkip()) {
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();
			// The return target is registered only when this step was actually shown, meaning
			// isSkip was false on entry.
			lstBackEvent.add("LEDGER_SETUP_DATA_COPY_REINPUT_EVENT");
		}
		// The skip flag is overwritten for whatever event reads it next: it becomes true exactly
		// when isOrder is false.
		editEVO.setIsSkip(!editEVO.isOrder());

		// テーブルがその他の場合は第一行目を除外する
		if (editEVO.getTableName().equals("soft_other_info")) {
			// get(0) throws IndexOutOfBoundsException on an empty list. The row is kept under
			// OtherSoftFirstRowInfo so it stays reachable after it leaves the list.
			ItemSetupEVO firstRow = editEVO.getItemSetupEVOList()
					.get(0);
			session.setAttribute("OtherSoftFirstRowInfo", firstRow);

			// 項目リストから第一行目を除外する
			ArrayList<ItemSetupEVO> tmp = editEVO.getItemSetupEVOList();
			// remove(Object) drops the first element equal to firstRow, which is element 0, so the
			// rest shift up by one.
			tmp.remove(firstRow);
			editEVO.setItemSetupEVOList(tmp);
		}

		// 処理後のインスタンスをセッションに設定する
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return msg;
	}
}
