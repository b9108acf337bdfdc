/*
 * Checks that the edited server list in the session holds at least one entry marked for data
 * intake ("1") whose connection status is not "0". If none qualifies, it routes to ERR_TO_EVENT
 * with MSG_172 and names the reinput event as the next step.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		InventoryServerListEVO editVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		ArrayList<InventoryServerEVO> lstInvServer = editVO.getInventoryServerEVOList();
		boolean isOK = false;
		InventoryServerEVO inventoryServerEVO;
		for(int i=0;i<lstInvServer.size();i++){
			inventoryServerEVO = lstInvServer.get(i);
			String strValidity = inventoryServerEVO.getIsTakingInData();
			String strConnectStatus = inventoryServerEVO.getConnectStatus();
			// The first matching entry ends the loop; an empty list leaves isOK false, so it
			// fails.
			if(strValidity.equals("1") && !strConnectStatus.equals("0")){
				isOK=true;
				break;
			}
		}
		if(!isOK){
			msg.setURL("ERR_TO_EVENT");
			msg.addMessage("MSG_172");
			request.setAttribute("nextEvent", "SERVER_PATH_REINPUT_EVENT");
			return msg;
		}
		return msg;
	}
}
