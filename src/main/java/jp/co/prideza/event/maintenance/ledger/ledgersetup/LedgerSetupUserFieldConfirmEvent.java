/*
 * Marks the user-field step as passed in the edit setup held in the session. Unless skip is set,
 * it appends "LEDGER_SETUP_USER_FIELD_REINPUT_EVENT" to the back-event list. Skip is then reset to
 * the inverse of the data-copy flag: it becomes true when no data copy is requested.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerSetupUserFieldConfirmEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        final LedgerSetupInfoEVO editEVO
        	= (LedgerSetupInfoEVO)this.session.getAttribute("EditLedgerSetupInfoEVO");

        if (!editEVO.isSkip()) {
            @SuppressWarnings("unchecked")
			final ArrayList<String> lstBackEvent
            	= editEVO.getBackEventList();
            lstBackEvent.add("LEDGER_SETUP_USER_FIELD_REINPUT_EVENT");

        }
        editEVO.setIsSkip(!editEVO.isDataCopy());
        this.session.setAttribute("EditLedgerSetupInfoEVO", editEVO);

        return this.msg;
    }

}
