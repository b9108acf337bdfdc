/*
 * Picks one server entry by the "selectIndex" request parameter and stores it as
 * "CheckInventoryServerEVO". It draws from the edit or the view list in the session, chosen by
 * "fromEdit" in the same way as ServerPathAllConnectConfirmEvent.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathConnectConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strFromEdit = super.getParameter("fromEdit");
		boolean isFromEdit = false;
		if(strFromEdit != null && strFromEdit.equals("1")){
			isFromEdit = true;
		}
		InventoryServerListEVO inventoryServerListEVO = null;
		if(isFromEdit){ 
			inventoryServerListEVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO"); 
		}else{
			inventoryServerListEVO = (InventoryServerListEVO)session.getAttribute("ViewInventoryServerListEVO");
		}
		String strSelectIndex = super.getParameter("selectIndex");
		// The parameter must be a decimal integer; Integer.parseInt throws NumberFormatException
		// on a null or non-numeric value.
		int intSelectIndex = Integer.parseInt(strSelectIndex);
		ArrayList<InventoryServerEVO> lstInvServer =inventoryServerListEVO.getInventoryServerEVOList();
		// The index must lie in 0..size-1 of the chosen list or ArrayList.get throws; with three
		// entries, 2 is the highest valid value.
		InventoryServerEVO checkEVO = lstInvServer.get(intSelectIndex);
		session.setAttribute("CheckInventoryServerEVO", checkEVO);
		return msg;
	}
}
