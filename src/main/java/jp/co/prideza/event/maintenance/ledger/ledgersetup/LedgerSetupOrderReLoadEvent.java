/*
 * Applies the order chosen in the shared order editor to the ledger setup item list. When
 * OrderEditInfoEVO is in the session, each editor entry is matched to an item, by ledger id or,
 * for an empty key, by classification. The matched items are collected in editor order into a new
 * list, which replaces the old one. The editor result is removed afterwards, so it is applied only
 * once.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 並び順が保存時に実行イベントクラス
 */
public class LedgerSetupOrderReLoadEvent extends ForwardEvent {

	/**
	 * 並び順が保存時に実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//セッションからOrderEditInfoEVOを取得する
		OrderEditInfoEVO orderEditInfoEVO = (OrderEditInfoEVO) session.getAttribute("OrderEditInfoEVO");

		//orderEditInfoEVOが存在する場合
		if (orderEditInfoEVO != null) {

			//orderEditDetailInfoEVOListを取得する
			ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = orderEditInfoEVO.getOrderEditDetailEVOList();

			//LedgerSetupInfoEVOからItemSetupEVOListを取得する
			ArrayList<ItemSetupEVO> lstNowItemSetupEVO = editEVO.getItemSetupEVOList();

			//ItemSetupEVOListのインスタンスを作る
			ArrayList<ItemSetupEVO> lstNewItemSetupEVO = new ArrayList<ItemSetupEVO>();

			//orderEditDetailInfoEVOListから項目を取得する
			for (int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
				String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();

				//もし、これはコピー項目の場合
				if ("".equals(strKey)) {
					// An empty key marks a copy item, so the display text is matched against each
					// item's classification instead.
					String itemName = lstOrderEditDetailInfoEVO.get(i).getDisp();
					//lstNowItemSetupEVOListに、繰り返す
					for (int j = 0; j < lstNowItemSetupEVO.size(); j++) {

						//項目名を判断する場合
						if (itemName.equals(lstNowItemSetupEVO.get(j).getClassification())) {
							//項目を取り出して、新リストに追加する
							lstNewItemSetupEVO.add(lstNowItemSetupEVO.remove(j));
							// The matched item is removed from the current list, so two entries
							// with the same name or key take different items. The break also stops
							// the loop from stepping past the element that shifts into index j.
							break;
						}
					}
					//これは通常項目の場合
				} else {
					//lstNowItemSetupEVOListに、繰り返す
					for (int j = 0; j < lstNowItemSetupEVO.size(); j++) {
						//キーで項目名を判断する場合
						if (strKey.equals(lstNowItemSetupEVO.get(j).getLedgerId())) {
							//項目を取り出して、新リストに追加する
							lstNewItemSetupEVO.add(lstNowItemSetupEVO.remove(j));
							// Items matched by no entry are not carried into the new list. For
							// example, entries [k2, k1] over items [k1, k2, k3] give [k2, k1].
							break;
						}
					}
				}
			}
			//LedgerSetupInfoEVOのitemSetupEVOListを新リストに設定する
			editEVO.setItemSetupEVOList(lstNewItemSetupEVO);
		}

		//セッションにLedgerSetupInfoEVOを保存する
		session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

		//セッションからOrderEditInfoEVOを削除する
		session.removeAttribute("OrderEditInfoEVO");

		// The EVO is saved and OrderEditInfoEVO is removed even when no editor result was present.
		return msg;
	}
}
