/*
 * Prepares the field selection screen. It builds a FieldSelectInfoEVO holding the edit object's
 * table list with soft_other_info removed, plus a set of ledger IDs that must not be offered. It
 * stores the result under FieldSelectInfoEVO and clears any earlier ItemSetupEVO selection.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * クラス名　： ページ遷移確認イベント<br>
 * メソッド名： execute<br>
 * 処理概要　： 項目選択確認データを設定し、次のイベントへ遷移させる<br>
 * 入力　　　： LedgerSetupInfoEVOインスタンス<br>
 * 出力　　　： 画面遷移先<br>
 * 
 */
public class LedgerSetupDataCopyFieldSelectEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// 属性項目選択画面表示情報設定値オブジェクトを取得
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session
				.getAttribute("EditLedgerSetupInfoEVO");
		TableListEVO tableListEVO = editEVO.getTableListEVO();
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();
		fieldSelectInfoEVO.setTableListEVO(tableListEVO);

		// リストからその他を除外する
		tableListEVO.removeTableInfoEVO("soft_other_info");

		// 一覧に表示されている項目は選択されないように対応
		HashSet<String> hsWithout = new HashSet<String>();
		// Every ledger ID already in the item list goes into the exclusion set, so a field already
		// shown cannot be picked again. Because it is a set, repeated IDs are stored once.
		for (int i = 0; i < lstItemSetupEVO.size(); i++) {
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			hsWithout.add(itemSetupEVO.getLedgerId());
		}
		// テーブル種別が1の場合は、XPモード項目を選択できないようにする
		if ("1".equals(editEVO.getTableType())) {
			// The XP mode ledger ID is excluded only when the table type is exactly "1". Calling
			// "1".equals also copes with a null type without throwing.
			hsWithout.add(StaticObject.xpModeInfo.getLedgerId());
		}
		fieldSelectInfoEVO.setWithout(hsWithout);

		session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
		// Clearing ItemSetupEVO here means the reload event finds null and inserts nothing unless
		// a new selection has been stored after this point.
		session.removeAttribute("ItemSetupEVO");

		return msg;
	}
}
