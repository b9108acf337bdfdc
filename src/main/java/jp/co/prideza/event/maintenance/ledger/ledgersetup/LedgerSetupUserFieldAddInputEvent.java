/*
 * Prepares a blank ItemSetupEVO for the add-field input screen and stores it in the session as
 * "ItemSetupEVO", where the exec event reads it, names it and appends it. The defaults are an
 * empty classification and ledger ID, not a copy, displayed, and an empty app-name list. Its
 * ledger kind is taken from the edit setup's table name.
 */
package jp.co.prideza.event.maintenance.ledger.ledgersetup;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

public class LedgerSetupUserFieldAddInputEvent extends ForwardEvent {

    @Override
	public MessageInfo execute() {

        final LedgerSetupInfoEVO editEVO
        	= (LedgerSetupInfoEVO)this.session.getAttribute("EditLedgerSetupInfoEVO");

        ItemSetupEVO itemSetupEVO = new ItemSetupEVO();
        itemSetupEVO.setClassification("");
        itemSetupEVO.setIsCopy(false);
        itemSetupEVO.setIsDisp(true);
        itemSetupEVO.setLedgerId("");
        itemSetupEVO.setAppNameList(new ArrayList<String>());
        itemSetupEVO.setLedgerKindName(editEVO.getTableName());

        this.session.setAttribute("ItemSetupEVO", itemSetupEVO);
        return this.msg;
    }

}
