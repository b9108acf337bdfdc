/*
 * Finishes the column-order step. Unless skipped, it records its reinput event in the back list.
 * It then rebuilds the header list of the session's InvViewInfoEVO to follow the ledger setup item
 * order and sets the next step's skip flag from isNarrow. For soft_other_info it puts the first
 * row saved under OtherSoftFirstRowInfo back at the top of the items.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.HeaderInfoEVO;
import jp.co.prideza.event.ledger.asset.common.inv.InvViewInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 並び順の設定完了イベントクラス
 */
public class LedgerSetupOrderConfirmEvent extends ForwardEvent {

	/**
	 * 並び順の設定完了の実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//セッションからInvViewInfoEVOを取得する
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

		// イベントリストが存在し、「戻る」処理の場合は次回正常に処理が動作する様にする
		if (!editEVO.isSkip()) {
			//取得したLedgerSetupInfoEVOの中から、イベントリストを取得する
			ArrayList<String> lstBackEvent = editEVO.getBackEventList();

			//取得したイベントリストの中に、自イベントを追加する
			lstBackEvent.add("LEDGER_SETUP_ORDER_REINPUT_EVENT");
		}

		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		ArrayList<HeaderInfoEVO> lstNowHeaderInfoEVO = invViewInfoEVO.getHeaderInfoEVOList();

		ArrayList<HeaderInfoEVO> lstNewHeaderInfoEVO = new ArrayList<HeaderInfoEVO>();

		// Header 0 is always kept first and is never matched against items; matching starts at
		// index 1.
		lstNewHeaderInfoEVO.add(lstNowHeaderInfoEVO.get(0));

		for (int i = 0; i < lstItemSetupEVO.size(); i++) {

			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			String strItemName = itemSetupEVO.getClassification();

			// Copied items get no header of their own.
			if (itemSetupEVO.isCopy()) {
				continue;
			}
			for (int j = 1; j < lstNowHeaderInfoEVO.size(); j++) {

				HeaderInfoEVO headerInfoEVO = lstNowHeaderInfoEVO.get(j);

				// Each item takes the first header whose display name equals its classification,
				// and headers matched by no item are dropped. For example, items [B, A] with
				// headers [H0, A, B] give [H0, B, A].
				if (strItemName.equals(headerInfoEVO.getDispName())) {
					lstNewHeaderInfoEVO.add(headerInfoEVO);
					break;
				}

			}
		}

		invViewInfoEVO.setHeaderInfoEVOList(lstNewHeaderInfoEVO);

		editEVO.setIsSkip(!editEVO.isNarrow());
		//その他ソフトの場合、退避していた先頭行を戻す
		if (editEVO.getTableName().equals("soft_other_info")) {
			// The first row is put back only after the headers are rebuilt, so it takes no part in
			// the matching.
			ItemSetupEVO firstRow = (ItemSetupEVO)session.getAttribute("OtherSoftFirstRowInfo");
			ArrayList<ItemSetupEVO> tmp = editEVO.getItemSetupEVOList();
			tmp.add(0,firstRow);
			editEVO.setItemSetupEVOList(tmp);
			session.removeAttribute("OtherSoftFirstRowInfo");
		}
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		session.setAttribute("InvViewInfoEVO", invViewInfoEVO);

		return msg;
	}
}
