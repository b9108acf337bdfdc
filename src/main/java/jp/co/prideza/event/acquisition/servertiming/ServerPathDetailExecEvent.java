/*
 * Saves the entry from the detail screen into the edited server list. A negative select index
 * appends it, and any other index replaces the entry at that position. The index is then reset to
 * -1 and "EditInventoryServerEVO" is removed, so the next detail edit starts again from
 * ServerPathDetailInputEvent.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathDetailExecEvent extends ForwardEvent {

	public MessageInfo execute() {
		InventoryServerEVO editEVO = (InventoryServerEVO)session.getAttribute("EditInventoryServerEVO");
		InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		ArrayList<InventoryServerEVO> lstInventoryServerEVO = inventoryServerListEVO.getInventoryServerEVOList();
		int intSelectIndex = inventoryServerListEVO.getSelectIndex(); 
		// With index -1 on a list of two, the entry is appended as the third; with index 1 it
		// overwrites the second.
		if(intSelectIndex < 0){
			//新規追加の場合、EditVOListの最後に追加する
			lstInventoryServerEVO.add(editEVO);
		}else{
			//更新の場合、EditVOListから、該当するEVOのみを入れ替える
			lstInventoryServerEVO.set(intSelectIndex, editEVO);
		}
		inventoryServerListEVO.setInventoryServerEVOList(lstInventoryServerEVO);
		inventoryServerListEVO.setSelectIndex(-1);
		session.setAttribute("EditInventoryServerListEVO",inventoryServerListEVO);
		session.removeAttribute("EditInventoryServerEVO");
		return msg;
	}
}
