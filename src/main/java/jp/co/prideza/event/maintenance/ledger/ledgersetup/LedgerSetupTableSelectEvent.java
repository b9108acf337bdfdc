/*
 * Loads the table list for the setup screen and puts it in the request as "TableListEVO". The
 * third flag to getTableListEVO is true only when the managed site group ID is "g0000000000". Any
 * exception routes to the top error page with MSG_013.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerSetupTableSelectEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		try {
			TableListEVO tableListEVO = null;

			if( !"g0000000000".equals(this.getNowManageSiteGroupID()) ){
		        tableListEVO = super.getTableListEVO(true, true, false, false);
			}else{
				tableListEVO = super.getTableListEVO(true, true, true, false);
			}
	        this.request.setAttribute("TableListEVO", tableListEVO);

		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}
		return this.msg;
	}
}
