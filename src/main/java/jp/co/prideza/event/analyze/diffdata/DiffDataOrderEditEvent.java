/*
 * Hands the current difference-set field list to the shared order edit screen. Each item becomes
 * an entry with an identifying key and its classification as display text. The entries go into the
 * session as EditOrderEditInfoEVO, in the current order. The earlier OrderEditInfoEVO is removed,
 * so DiffDataFieldInputReLoadEvent reorders only when a fresh result comes back.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataOrderEditEvent extends ForwardEvent {

	public DiffDataOrderEditEvent() {
		//nop
	}

	@Override
	public MessageInfo execute(){
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

		//台帳項目が選択されていないのにも関わらず、押されれば、ビリーブエラーなので閉じる
		if(lstItemSetupEVO.isEmpty()){
			msg.addMessage("MSG_179");	//有効な項目が選択されていません。
			msg.addMessage("MSG_035");	//画面を閉じます。
			msg.setURL("ERR_TO_CLOSE");
			return msg;
		}

		ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = new ArrayList<OrderEditDetailInfoEVO>();
		//順番設定データを保持
		for(int i = 0; i < lstItemSetupEVO.size(); i++){
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			// DiffDataFieldInputReLoadEvent rebuilds the item order from this key. Items of one ledger
			// can differ in detail or classification, so these join the ledger ID to keep it unique.
			String strKey = itemSetupEVO.getLedgerId() + itemSetupEVO.getLedgerDetailId() + itemSetupEVO.getClassification();
			String strDisp = itemSetupEVO.getClassification();
			OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
			orderEditDetailInfoEVO.setKey(strKey);
			orderEditDetailInfoEVO.setDisp(strDisp);
			lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
		}
		OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();
		editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);
		session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

		session.removeAttribute("OrderEditInfoEVO");

		return msg;
	}
}
