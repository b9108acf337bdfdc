/*
 * Removes the entry at the select index from the edited server list in the session, resets the
 * index to -1 and drops "EditInventoryServerEVO", ending the detail edit.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathDetailDeleteEvent extends ForwardEvent {

	public MessageInfo execute() {
		InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		ArrayList<InventoryServerEVO> lstInventoryServerEVO = inventoryServerListEVO.getInventoryServerEVOList();
		//削除の場合、EVOListから、該当するEVOを削除する
		lstInventoryServerEVO.remove(inventoryServerListEVO.getSelectIndex());
		inventoryServerListEVO.setInventoryServerEVOList(lstInventoryServerEVO);
		// -1 is what ServerPathDetailExecEvent reads as "append a new entry", so an index that no
		// longer fits the shrunken list is not reused.
		inventoryServerListEVO.setSelectIndex(-1);
		session.setAttribute("EditInventoryServerListEVO",inventoryServerListEVO);
		session.removeAttribute("EditInventoryServerEVO");
		return msg;
	}
}
