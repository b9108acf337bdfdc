/*
 * Refreshes the difference-set field list when the field input screen is shown again after a
 * sub-screen. A pick from the ledger item selection screen arrives as ItemSetupEVO and goes first
 * in the list. A result from the order edit screen arrives as OrderEditInfoEVO and reorders the
 * list. Both keys, and FieldItemName, are then removed so that a later reload does not apply them
 * again.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataFieldInputReLoadEvent extends ForwardEvent {

	public DiffDataFieldInputReLoadEvent() {
		// nop
	}

	@Override
	public MessageInfo execute(){
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO)session.getAttribute("DiffDataInfoEVO");
		ItemSetupEVO itemSetupEVO = (ItemSetupEVO)session.getAttribute("ItemSetupEVO");

		//台帳項目選択画面から戻ってきた
		if(itemSetupEVO != null){
			//先頭に選んだのを追加
			ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();
			// Index 0 puts the newest pick at the top. The list is taken from, and set back on,
			// the same session object.
			lstItemSetupEVO.add(0, itemSetupEVO);
			diffDataInfoEVO.setItemSetupEVOList(lstItemSetupEVO);
		}

		//順番設定画面から戻ってきた
		OrderEditInfoEVO orderEditInfoEVO = (OrderEditInfoEVO)session.getAttribute("OrderEditInfoEVO");
		if(orderEditInfoEVO != null){
			ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO = orderEditInfoEVO.getOrderEditDetailEVOList();

			ArrayList<ItemSetupEVO> lstNowItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();
			// Example: for items keyed A, B and C with edit keys B then A, the new list is B, A,
			// and C is left out.
			ArrayList<ItemSetupEVO> lstNewItemSetupEVO = new ArrayList<ItemSetupEVO>();
			// Rebuilds the list in the order of the edit keys, matched by ledger ID, detail ID and
			// classification as DiffDataOrderEditEvent joins them. remove(j) stops an item being
			// taken twice, and items with no key are dropped.
			for(int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++){
				String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();
				for(int j = 0; j < lstNowItemSetupEVO.size(); j++){
					ItemSetupEVO nowItemSetupEVO = lstNowItemSetupEVO.get(j);
					if(strKey.equals(nowItemSetupEVO.getLedgerId() + nowItemSetupEVO.getLedgerDetailId() + nowItemSetupEVO.getClassification())){
						lstNewItemSetupEVO.add(lstNowItemSetupEVO.remove(j));
						break;
					}
				}
			}

			diffDataInfoEVO.setItemSetupEVOList(lstNewItemSetupEVO);
		}

		//差集合項目を更新
		session.setAttribute("DiffDataInfoEVO",diffDataInfoEVO);
		session.removeAttribute("ItemSetupEVO");
		session.removeAttribute("OrderEditInfoEVO");
		session.removeAttribute("FieldItemName");


		return msg;
	}
}
