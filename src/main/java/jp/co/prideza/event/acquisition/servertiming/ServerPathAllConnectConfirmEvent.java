/*
 * Copies the edit-mode or the view-mode server list from the session into
 * "CheckInventoryServerListEVO", choosing by the "fromEdit" request parameter, and returns the
 * inherited message unchanged.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathAllConnectConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strFromEdit = super.getParameter("fromEdit");
		boolean isFromEdit = false;
		// Only the exact string "1" selects the edit list; a missing or any other value uses the
		// view list.
		if(strFromEdit != null && strFromEdit.equals("1")){
			isFromEdit = true;
		}
		InventoryServerListEVO checkEVO = null;
		if(isFromEdit){ 
			checkEVO = (InventoryServerListEVO)session.getAttribute("EditInventoryServerListEVO"); 
		}else{
			checkEVO = (InventoryServerListEVO)session.getAttribute("ViewInventoryServerListEVO");
		}
		session.setAttribute("CheckInventoryServerListEVO",checkEVO);
		return msg;
	}
}
