/*
 * Removes one item from the edit setup's item list at the zero-based index given by the
 * "deleteIndex" parameter, then writes the setup back to the session. Newly added fields sit at
 * the front of that list. A non-numeric value throws NumberFormatException, and an out-of-range
 * index throws IndexOutOfBoundsException.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerSetupUserFieldDeleteEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        final LedgerSetupInfoEVO editEVO
        	= (LedgerSetupInfoEVO)this.session.getAttribute("EditLedgerSetupInfoEVO");

        final String strDeleteIndex = super.getParameter("deleteIndex");
        final int intDeleteIndex = Integer.parseInt(strDeleteIndex);
        editEVO.getItemSetupEVOList().remove(intDeleteIndex);
        this.session.setAttribute("EditLedgerSetupInfoEVO", editEVO);
        return this.msg;
    }

}
