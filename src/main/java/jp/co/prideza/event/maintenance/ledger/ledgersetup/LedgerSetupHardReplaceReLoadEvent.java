/*
 * Recomputes, for the setup being edited, which app names from its app-name map are not used by
 * any item setup, and stores them as the not-adjust entry list.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳項目設定-ハードリプレースReLOADEvent
 *
 */
public class LedgerSetupHardReplaceReLoadEvent extends ForwardEvent {

	/**
	 * イベントを実行します。<br>
	 * <br>
	 *
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		// 項目設定リスト
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();
		// アプリ名マップ
		SequencedHashMap<String, String> shmAppName = editEVO.getAppNameMap();

		try {
			//調整対象外エントリーのアプリ名リスト
			ArrayList<String> lstNotAdjustEntryName = new ArrayList<String>();
			// Starts from all map values in map order. removeAll strips every occurrence of each
			// name in any item's list. For example, values [a, b, c] with items covering [a] and
			// [c] leave [b].
			lstNotAdjustEntryName.addAll(shmAppName.values());
			// With no item setups, the previously stored not-adjust list is left untouched.
			if (lstItemSetupEVO == null || lstItemSetupEVO.isEmpty()) {
				//なにもしない
			} else {
				ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
				for (int i = 0; i < lstItemSetupEVO.size(); i++) {
					itemSetupEVO = lstItemSetupEVO.get(i);
					//項目設定に含まれるアプリ名を除外
					lstNotAdjustEntryName.removeAll(itemSetupEVO.getAppNameList());
				}
				editEVO.setNotAdjustEntryList(lstNotAdjustEntryName);
			}
			session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		} catch (Exception ex) {
			// A failure adds the exception text as a message but still returns normally.
			msg.addMessage(ex.getMessage());
		}
		return msg;
	}
}
