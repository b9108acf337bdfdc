/*
 * Prepares the shared order editor for the narrowing step. Each item of the ledger setup's item
 * list is copied into a key/display pair, and the pairs are stored in the session as
 * EditOrderEditInfoEVO inside an OrderEditInfoEVO. An empty item list instead returns two messages
 * and the ERR_TO_CLOSE URL, and no session attribute is touched.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 使用サービス/情報コンセントの編集イベントクラス
 */
public class LedgerSetupNarrowEditEvent extends ForwardEvent {

	/**
	 * 使用サービス/情報コンセントの編集処理
	 * @return MessageInfoクラス
	 */
	@Override
	public MessageInfo execute() {

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//取得したLedgerSetupInfoEVOの中から、ItemSetupEVOListを取得する
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		// ItemSetupEVOListが空の場合
		if (lstItemSetupEVO.isEmpty()) {
			// Both message codes are queued before the close URL is set. The order edit event uses
			// the same pair and URL for an empty list.
			msg.addMessage("MSG_046");
			msg.addMessage("MSG_035");
			msg.setURL("ERR_TO_CLOSE");
			return msg;

		// ItemSetupEVOListが空ではない場合
		} else {

			//OrderEditDetailInfoEVOのArrayListインスタンスを生成する
			ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();

			// Pairs keep the list order, one per item. The key comes from the ledger id and the
			// display text from the classification. These are the two fields by which
			// OrderReLoadEvent later matches saved pairs back to items.
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {

				//ItemSetupEVOListの中から、ItemSetupEVOを取得する
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);

				//キーを取得する
				String strKey = itemSetupEVO.getLedgerId();

				//分類を取得する
				String strDisp = itemSetupEVO.getClassification();

				//OrderEditDetailInfoEVOインスタンスを生成する
				OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();

				//OrderEditDetailInfoEVO中にキーを設定する
				orderEditDetailInfoEVO.setKey(strKey);

				//OrderEditDetailInfoEVO中に分類を設定する
				orderEditDetailInfoEVO.setDisp(strDisp);

				//以上で取得したOrderEditDetailInfoEVOをlstOrderEditDetailInfoEVOに追加する
				lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
			}

			//OrderEditInfoEVOインスタンスを生成する
			OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();

			//OrderEditInfoEVO中にlstOrderEditDetailInfoEVOを設定する
			editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);

			//OrderEditInfoEVOの情報をセッション中に保存する
			session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);
			// Any earlier editor result is dropped so that it is not applied to this edit.
			// OrderReLoadEvent reorders items only when this attribute is present.
			session.removeAttribute("OrderEditInfoEVO");

		}

		return msg;
	}
}
