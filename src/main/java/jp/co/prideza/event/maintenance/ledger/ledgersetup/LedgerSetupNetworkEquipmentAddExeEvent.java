/*
 * Applies the network equipment add-item form to the ledger setup item list. It builds a new item
 * from the addDeviceName and addDeviceValue parameters. A blank name, or a name already used by
 * another item, sends the user back to the add-item event with a message. Otherwise it copies the
 * first non-empty ledger kind name found among the existing items. It then either inserts the item
 * at the front or replaces the item at the target index.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ネットワーク機器の新規項目追加に実行イベントクラス
 */
public class LedgerSetupNetworkEquipmentAddExeEvent extends ForwardEvent {

	/**
	 * ネットワーク機器の新規項目追加に実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//SessionからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//ArrayListオブジェクトItemSetupEVOListを取得する

		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		// A negative target index means a new item. Otherwise the index is the position being
		// overwritten, and that position is left out of the duplicate-name check.
		int intTargetIndex = editEVO.getTargetIndex();
		ItemSetupEVO tempEVO = new ItemSetupEVO();

		//リクエストから、項目名を取得する
		String strAdjustName = super.getParameter("addDeviceName");

		//リクエストから、機種を取得する
		String strAdjustValue = super.getParameter("addDeviceValue");
		// The device value becomes a one-element app name list; when the value is absent, the list
		// is left unset.
		if (strAdjustValue != null) {
			ArrayList<String> lstAppName = new ArrayList<String>();
			lstAppName.add(strAdjustValue);
			tempEVO.setAppNameList(lstAppName);
		}

		tempEVO.setClassification(strAdjustName);

		//項目名が入力されていない場合
		if (strAdjustName == null || strAdjustName.length() == 0) {
			// With ERR_TO_EVENT, the nextEvent request attribute names the event to run after the
			// message, here the add-item screen.
			msg.addMessage("MSG_428");
			msg.setURL("ERR_TO_EVENT");

			//メッセージを出してから、項目追加画面のイベントを実行する
			request.setAttribute("nextEvent", "LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");

			return msg;
		}

		//ArrayListオブジェクトItemSetupEVOListが存在する場合
		if (lstItemSetupEVO != null && !lstItemSetupEVO.isEmpty()) {
			String strName = "";
			// Only the first non-empty ledger kind name is copied, because the check on tempEVO
			// stops any later overwrite.
			String strLedgerKindName = "";

			//長さの分の繰り返し
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {

				//ItemSetupEVOListから、項目名を取得する
				strName = lstItemSetupEVO.get(i).getClassification();

				//もし、ターゲットインデックスと繰り返しのインデックスとが同じではなく、項目名も同じの場合
				if (intTargetIndex != i && strAdjustName.equals(strName)) {
					// For example, items [A, B] with target index 1 accept name B, since index 1
					// is skipped, but reject name A.
					msg.addMessage("MSG_429"); //項目名が既に登録されています。
					msg.setURL("ERR_TO_EVENT");

					//メッセージを出してから、項目追加画面のイベントを実行する
					request.setAttribute("nextEvent", "LEDGER_SETUP_NETWORK_EQUIPMENT_ADDITIONAL_ITEM_EVENT");

					return msg;
				}

				//ItemSetupEVOListから、帳簿種類名を取得する
				strLedgerKindName = lstItemSetupEVO.get(i).getLedgerKindName();

				//もし、取得した帳簿種類名が空ではなく、tempEVOの帳簿種類名が空の場合
				if (!strLedgerKindName.isEmpty() && tempEVO.getLedgerKindName().isEmpty()) {

					//帳簿種類名をtempEVOに設定する
					tempEVO.setLedgerKindName(strLedgerKindName);
				}
			}

		}

		// A target index at or beyond the list size makes set throw. In that case the exception
		// message is added, addItemType stays in the session and the EVO is not saved.
		try {
			// ターゲットインデックスが未設定の場合
			if (intTargetIndex < 0) {

				//新規項目のフラグを設定する
				tempEVO.setIsNew(true);

				//ItemSetupEVOListの一番前で、tmpEVOを追加する
				editEVO.getItemSetupEVOList().add(0, tempEVO);

				// ターゲットインデックスが設定されている場合
			} else {

				//指定したインデックスで、tmpEVOを設定する
				editEVO.getItemSetupEVOList().set(intTargetIndex, tempEVO);
			}

			//Sessionから一次記憶データを削除する
			session.removeAttribute("addItemType");

			//セッションにEditLedgerSetupInfoEVOの情報を保存する
			session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		} catch (Exception ex) {
			msg.addMessage(ex.getMessage());
		}
		return msg;
	}
}
