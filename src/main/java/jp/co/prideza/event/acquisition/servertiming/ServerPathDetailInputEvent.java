/*
 * Starts a detail edit by recording the "selectIndex" parameter on the edited list and placing a
 * working entry in the session as "EditInventoryServerEVO". A non-negative index uses the object
 * returned by getCopyThisVO on that list entry. A negative index creates a new entry with data
 * intake set to "1".
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathDetailInputEvent extends ForwardEvent {

	public MessageInfo execute() {
		InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		String strSelectIndex = super.getParameter("selectIndex");
		int intSelectIndex = Integer.parseInt(strSelectIndex);
		inventoryServerListEVO.setSelectIndex(intSelectIndex);
		session.setAttribute("EditInventoryServerListEVO",inventoryServerListEVO);
		
		ArrayList<InventoryServerEVO> lstInvServer =inventoryServerListEVO.getInventoryServerEVOList();
		InventoryServerEVO editEVO;
		if(intSelectIndex>=0){
			try{
				// A failure here is logged and routes to SYSTEM_ERR without setting the edit
				// attribute; the select index has already been stored on the list by then.
				editEVO = (InventoryServerEVO)lstInvServer.get(intSelectIndex).getCopyThisVO();
			}catch(Exception ex){
				Logger.error(this, "Object Copy Err!!",ex);
				msg.setURL("SYSTEM_ERR");
				return msg;
			}
		}else{
			editEVO = new InventoryServerEVO();
			// New entries default to "1", the value ServerPathConfirmEvent requires on at least
			// one entry.
			editEVO.setIsTakingInData("1");
		}
		
		session.setAttribute("EditInventoryServerEVO",editEVO);
		return msg;
	}
}
