/*
 * Refreshes the PC user list view by running the shared commonAction on the session
 * PCUserViewInfoEVO and storing it back, returning ERR_TO_TOP with MSG_013 on failure.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;

public class PCUserReferenceReLoadEvent extends SuperReferenceReLoadEvent {

    @Override
    public MessageInfo execute() {

        PCUserViewInfoEVO pcUserViewInfoEVO =
                (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");

        try {

            super.commonAction(pcUserViewInfoEVO);

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // Set again only after commonAction succeeds, so a failed reload leaves the attribute
        // untouched.
        session.setAttribute("PCUserViewInfoEVO", pcUserViewInfoEVO);
        return msg;
    }
}
