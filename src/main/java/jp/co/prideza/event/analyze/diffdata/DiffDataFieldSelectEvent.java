/*
 * Prepares the ledger item selection screen used to add a difference-set field. It loads the table
 * list into a new FieldSelectInfoEVO and passes the ledger IDs already chosen as the set to leave
 * out. Any leftover ItemSetupEVO is removed, so DiffDataFieldInputReLoadEvent only sees a pick
 * made on this visit.
 */
package jp.co.prideza.event.analyze.diffdata;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.event.analyze.DiffDataInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

public class DiffDataFieldSelectEvent extends ForwardEvent {

	public DiffDataFieldSelectEvent() {
		//nop
	}

	@Override
	public MessageInfo execute(){
		DiffDataInfoEVO diffDataInfoEVO = (DiffDataInfoEVO) session.getAttribute("DiffDataInfoEVO");
		ArrayList<ItemSetupEVO> lstItemSetupEVO = diffDataInfoEVO.getItemSetupEVOList();

		FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();

		//台帳項目情報を取得する
		try{
			fieldSelectInfoEVO.setTableListEVO(super.getTableListEVO(false,false,false,false));
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		//既に選択されている項目は選択不可
		HashSet<String> hsWithout = new HashSet<String>();
		for(int i = 0; i < lstItemSetupEVO.size(); i++){
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get(i);
			hsWithout.add(itemSetupEVO.getLedgerId());
		}

		//取り除く
		fieldSelectInfoEVO.setWithout(hsWithout);

		session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
		session.removeAttribute("ItemSetupEVO");

		return msg;
	}
}
