/*
 * Handles a return to an earlier step. It removes the event named by the eventName parameter from
 * the back-event list. When the target is the order reinput step on the soft_other_info table, it
 * moves the first item row into OtherSoftFirstRowInfo, as the data copy confirm event does. It
 * then stores the edit object back.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 入力変更確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupEditBackEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		// Edit用VOをセッションから取得
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");

		// 戻り先のイベント名を取得
		String strEventName = super.getParameter("eventName");

		// 戻り先イベントリストから指定イベントを削除する
		ArrayList<String> lstBackEvent = editEVO.getBackEventList();
		// remove(Object) drops only the first matching name, and an unknown name leaves the list
		// unchanged. A missing parameter makes the equals call below throw NullPointerException.
		lstBackEvent.remove(strEventName);
		editEVO.setBackEventList(lstBackEvent);

		// テーブルがその他で、並び順設定へ戻る場合かを判定する
		boolean isLedger = editEVO.getTableName().equals("soft_other_info");
		boolean isEvent = strEventName.equals("LEDGER_SETUP_ORDER_REINPUT_EVENT");

		// テーブルがその他の場合は第一行目を除外する
		if (isLedger && isEvent) {
			// get(0) throws IndexOutOfBoundsException when the item list is empty.
			ItemSetupEVO firstRow = editEVO.getItemSetupEVOList()
					.get(0);
			session.setAttribute("OtherSoftFirstRowInfo", firstRow);

			// 項目リストから第一行目を除外する
			ArrayList<ItemSetupEVO> tmp = editEVO.getItemSetupEVOList();
			tmp.remove(firstRow);
			editEVO.setItemSetupEVOList(tmp);
		}

		// 処理後のインスタンスをセッションに設定する
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return msg;
	}
}
