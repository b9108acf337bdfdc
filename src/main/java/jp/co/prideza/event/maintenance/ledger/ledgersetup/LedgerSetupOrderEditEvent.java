/*
 * Starts the column-order edit by turning the ledger setup items into the key/display list that
 * the shared order editor works on. The list is stored in the session as EditOrderEditInfoEVO. An
 * empty item list instead returns error messages and ERR_TO_CLOSE, without changing any session
 * attribute.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 並び順の編集イベントクラス
 */
public class LedgerSetupOrderEditEvent extends ForwardEvent {

	/**
	 * 並び順の編集の実行処理
	 * @return MessageInfoオブジェクト
	 */
	@Override
	public MessageInfo execute() {

		//セッションからLedgerSetupInfoEVOを取得する
		LedgerSetupInfoEVO editEVO = (LedgerSetupInfoEVO) session.getAttribute("EditLedgerSetupInfoEVO");

		//ItemSetupEVOListを取得する
		ArrayList<ItemSetupEVO> lstItemSetupEVO = editEVO.getItemSetupEVOList();

		// データが空の場合処理
		if (lstItemSetupEVO.isEmpty()) {
			msg.addMessage("MSG_046");
			msg.addMessage("MSG_035");
			msg.setURL("ERR_TO_CLOSE");
			return msg;

			//データが非空の場合処理
		} else {

			//STEP１：orderEditDetailInfoEVOのオブジェクトを作る
			ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();

			// The key is the ledger id and the display text is the classification.
			// OrderReLoadEvent treats an empty key as a copy item and then matches by display text
			// instead.
			for (int i = 0; i < lstItemSetupEVO.size(); i++) {

				//lstItemSetupEVOListからItemSetupEVOを取得する
				ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
				//キーを取得する
				String strKey = itemSetupEVO.getLedgerId();
				//表示する文字を取得する
				String strDisp = itemSetupEVO.getClassification();

				//orderEditDetailInfoEVOのオブジェクトを作る
				OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
				orderEditDetailInfoEVO.setKey(strKey);
				orderEditDetailInfoEVO.setDisp(strDisp);
				lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
			}
			//STEP2：orderEditInfoEVOを作る。
			OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();

			//STEP1で、ArrayListをorderEditDetailInfoEVOListを設定する
			editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);

			//STEP３：上記のorderEditInfoEVOをセッション保存する
			session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

			// Removing the old result makes OrderReLoadEvent leave the item list alone until the
			// editor stores a new OrderEditInfoEVO.
			session.removeAttribute("OrderEditInfoEVO");
		}

		return msg;
	}
}
