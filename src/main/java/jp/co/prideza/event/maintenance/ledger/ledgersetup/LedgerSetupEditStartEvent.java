/*
 * Opens the edit flow from the view state. It copies ViewLedgerSetupInfoEVO into an edit object,
 * sets the skip flag when isHaedReplace is false, and flags every item whose ledger ID matches the
 * XP mode item from StaticObject. The result is stored as EditLedgerSetupInfoEVO.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： Edit用VOを生成し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupEditStartEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// 表示用VOをセッションから取得
		LedgerSetupInfoEVO editEVO = null;
		try {
			// A missing view object throws NullPointerException inside the try, so it ends in
			// SYSTEM_ERR just like a failed copy.
			LedgerSetupInfoEVO viewEVO = (LedgerSetupInfoEVO) session
					.getAttribute("ViewLedgerSetupInfoEVO");
			editEVO = (LedgerSetupInfoEVO) viewEVO.getCopyThisVO();
		} catch (Exception ex) {
			Logger.error(this, "Object Copy Error", ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		// ヘッダ置換でない場合はスキップする
		editEVO.setIsSkip(!editEVO.isHaedReplace());

		// XPモード項目に該当する項目にフラグを設定する
		ArrayList<ItemSetupEVO> itemSetupEVOList = editEVO.getItemSetupEVOList();
		for (ItemSetupEVO itemSetupEVO : itemSetupEVOList) {
			if (itemSetupEVO.getLedgerId()
					.equals(StaticObject.xpModeInfo.getLedgerId())) {
				// Only matching items are changed; the others keep whatever XP mode flag came with
				// the copy.
				itemSetupEVO.setXpModeItem(true);
			}
		}
		editEVO.setItemSetupEVOList(itemSetupEVOList);
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		return msg;
	}
}
