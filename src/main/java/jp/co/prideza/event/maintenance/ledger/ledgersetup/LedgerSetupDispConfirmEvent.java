/*
 * Applies the display checkboxes posted for each row to the edit object's item list, then
 * validates them, unless the step is marked as skipped. Each failure adds a message, sets the URL
 * to ERR_TO_EVENT and names LEDGER_SETUP_DISP_REINPUT_EVENT as the next event. On success, that
 * event is pushed onto the back-event list instead.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 項目一覧確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupDispConfirmEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// セッションからEditLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");
		HashSet<String> hsNotNonDispField = editEVO.getNotNonDispFields();

		// 画面表示情報を取り込む
		if (!editEVO.isSkip()) {
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO
					.getItemSetupEVOList();

			// 画面のチェックボックス値を各項目の表示設定に反映する
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				// Parameters are named by zero-based row position, InputFormName_0,
				// InputFormName_1 and so on, matching indexes in the item list.
				String strValue = super.getParameter("InputFormName_" + i);
				if (strValue == null) {
					// パラメータが無い場合は以降の項目を処理しない
					break;
				}
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO
						.get(i);

				itemSetupEVO.setIsDisp(StringUtil.convertFlgToBool(strValue));
			}

			// 画面表示情報をEVOに設定する
			editEVO.setItemSetupEVOList(lstItemSetupEVO);

			// 設定値オブジェクトをセッションに設定する
			session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

			// 必須項目の表示設定チェック
			boolean isDisp = false;
			// The checkbox values were stored in the session before these checks, so they are kept
			// even when a check fails and the reinput screen is shown.
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO
						.get(i);
				// Ordinary tables reject a hidden, non-copied item whose classification is in the
				// must-display set. Network devices instead reject hiding any of a fixed list of
				// ledger IDs, whether copied or not.
				if (!editEVO.isNetDevice()) {
					if (!itemSetupEVO.isDisp() && !itemSetupEVO.isCopy()
							&& hsNotNonDispField.contains(itemSetupEVO
									.getClassification())) {
						// The row number in the message is one-based, so a failure at index 2
						// reports row 3.
						msg.addMessageWithSub("MSG_195", "MSG_248", (i + 1)
								+ "");
						msg.setURL("ERR_TO_EVENT");
						request
								.setAttribute("nextEvent",
										"LEDGER_SETUP_DISP_REINPUT_EVENT");
						return msg;
					}
				} else {
					if (!itemSetupEVO.isDisp()
							&& (itemSetupEVO.getLedgerId().equals(
									"device_category")
									|| itemSetupEVO.getLedgerId().equals(
											"ip_address")
									|| itemSetupEVO.getLedgerId().equals(
											"mac_address")
									|| itemSetupEVO.getLedgerId().equals(
											"device_name")
									|| itemSetupEVO.getLedgerId().equals(
											"pc_name")
									|| itemSetupEVO.getLedgerId().equals(
											"vendor_name")
									|| itemSetupEVO.getLedgerId().equals(
											"group_id") ||
									itemSetupEVO.getLedgerId().equals(
											"node_absolute"))) {
						msg.addMessageWithSub("MSG_195", "MSG_248", (i + 1)
								+ "");
						msg.setURL("ERR_TO_EVENT");
						request
								.setAttribute("nextEvent",
										"LEDGER_SETUP_DISP_REINPUT_EVENT");
						return msg;
					}
				}
				// isDisp turns true once any checked item is displayed. The loop returns at the
				// first rule failure, so it only finishes when all rows pass.
				isDisp = isDisp || itemSetupEVO.isDisp();
			}
			// 表示項目が選択されていない場合エラーメッセージを表示
			if (!isDisp) {
				// Reached when every item is hidden, and also when the list is empty.
				msg.addMessage("MSG_046");
				msg.setURL("ERR_TO_EVENT");
				request.setAttribute("nextEvent",
						"LEDGER_SETUP_DISP_REINPUT_EVENT");
				return msg;
			}

			// 項目表示設定確認へ戻るボタンを設定する
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();
			// The back entry is pushed only after every check passes, so a failed confirm adds
			// nothing.
			lstBackEvent.add("LEDGER_SETUP_DISP_REINPUT_EVENT");
		}

		// When the step is skipped, the message is returned unchanged and nothing is written to
		// the session here.
		return msg;
	}
}
