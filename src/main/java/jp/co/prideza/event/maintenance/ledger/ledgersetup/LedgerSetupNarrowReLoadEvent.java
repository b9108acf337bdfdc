/*
 * Applies a narrowing condition to one item of the ledger setup item list when coming back from
 * the condition screen. The item index, the detail index and the ExtractInfoEVO normally come from
 * the session. For the XP-mode reload event they are instead rebuilt here from the request's
 * not-manage choice. The detail's narrow string, rendered with the locale, is stored on the item
 * together with the detail itself, and the edit EVO is written back.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoDetailEVO;
import jp.co.prideza.event.ledger.asset.ExtractInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 *新規保存時に、使用サービス/情報コンセントの選択の実行イベントクラス
 */
public class LedgerSetupNarrowReLoadEvent extends ForwardEvent {

	/**
	 * 使用サービス/情報コンセントの選択の実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {
		//このイベントに戻る時に、画面に表示させる項目を、EVOに設定する

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		ExtractInfoEVO extractInfoEVO = (ExtractInfoEVO) session.getAttribute("ExtractInfoEVO");
		// Both indexes are Integer and are unboxed below. indexItemSetup must therefore be set,
		// either in the session or by the XP-mode loop.
		Integer indexItemSetup = (Integer) session.getAttribute("IndexItemSetup");
		Integer indexExtractInfoDetailEVO = (Integer) session.getAttribute("IndexExtractInfoDetailEVO");

		try {
			//xpModeによるアドレス、伝送速度の管理するの選択
			if ("LEDGER_SETUP_NARROW_RELOAD_XPMODE_EVENT".equals(super.getParameter("eventName"))) {
				ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

				//xpModeの項目のインデックスを取得する
				for (int i = 0; i < lstItemSetupEVO.size(); i++) {
					ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
					// The loop does not break, so if several items share the XP-mode ledger id,
					// the last match wins.
					if (itemSetupEVO.getLedgerId().equals(StaticObject.xpModeInfo.getLedgerId())) {
						indexItemSetup = i;
					}
				}
				// The detail key is the item index plus one; for example, item 3 gives detail key
				// 4.
				indexExtractInfoDetailEVO = indexItemSetup + 1;

				ExtractInfoDetailEVO extractInfoDetailEVO = new ExtractInfoDetailEVO();

				// When a value is present, the detail gets two conditions of type "1" joined by
				// "OR". The first has the value "×" and the second is blank.
				if (super.getParameter("selectNotManageXpMode") != null) {
					editEVO.setXpModeNotManage(super.getParameter("selectNotManageXpMode"));

					extractInfoDetailEVO.setDistinction1(true);
					extractInfoDetailEVO.setDistinction2(true);
					extractInfoDetailEVO.setBoolean("OR");

					extractInfoDetailEVO.setCondition1("1");
					extractInfoDetailEVO.setCondition2("1");
					extractInfoDetailEVO.setValue1("×");
					extractInfoDetailEVO.setValue2("");

					//選択した抽出条件詳細のデータをExtractInfoEVOに保存する
					extractInfoEVO = new ExtractInfoEVO();
					extractInfoEVO.putExtractInfoDetailEVO(indexExtractInfoDetailEVO, extractInfoDetailEVO);
				} else {
					//×選択しない　場合
					editEVO.setXpModeNotManage("false");
				}

				//選択した抽出条件詳細のデータをExtractInfoEVOに保存する
				extractInfoEVO = new ExtractInfoEVO();
				// The map is created anew, so it holds only this one detail at the computed key.
				// With no choice made, the detail is default-constructed.
				extractInfoEVO.putExtractInfoDetailEVO(indexExtractInfoDetailEVO, extractInfoDetailEVO);

			}

			//ItemSetupEVOListInfoを取得する
			ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

			//インデックスに対応するItemSetupEVOをlstItemSetupEVOから取得する
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(indexItemSetup);

			String strNarrowCondition = "";

			// Without an ExtractInfoEVO, the item keeps its current narrow text and detail. If a
			// map exists but has no detail at that key, the narrow text becomes blank and the
			// detail becomes null.
			if (extractInfoEVO != null) {
				ExtractInfoDetailEVO extractInfoDetailEVO = extractInfoEVO.getExtractInfoDetailEVO(indexExtractInfoDetailEVO);

				if (extractInfoDetailEVO != null) {

					//絞込条件を取得する
					strNarrowCondition = extractInfoDetailEVO.getNarrowString(locale);
				}

				//絞込条件をセットする
				itemSetupEVO.setNarrow(strNarrowCondition);

				//ExtractInfoDetailEVOをセットする
				itemSetupEVO.setExtractInfoDetailEVO(extractInfoDetailEVO);
			}

		} catch (Exception ex) {
			// Any failure, such as a missing index, is only printed. The EVO is still saved and
			// msg is returned unchanged.
			ex.printStackTrace();
		}
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
		// Only the detail index is cleared here; IndexItemSetup stays in the session.
		session.removeAttribute("IndexExtractInfoDetailEVO");

		return msg;
	}

}
