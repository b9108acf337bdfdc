/*
 * Hands the session PCUserViewInfoEVO to the shared commonAction that sends mail to the listed
 * users.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.event.ledger.asset.SuperTogetherMailEvent;
import jp.co.prideza.event.util.MessageInfo;

public class PCUserTogetherMailEvent extends SuperTogetherMailEvent {

    /** Event Action */
    @Override
    public MessageInfo execute() {

        PCUserViewInfoEVO pcUserViewInfoEVO =
                (PCUserViewInfoEVO) session.getAttribute("PCUserViewInfoEVO");

        try {

            super.commonAction(pcUserViewInfoEVO);

        } catch (Exception ex) {
            // Uses ERR_TO_CLOSE rather than ERR_TO_TOP, unlike the other PC user events, when
            // commonAction fails.
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        return msg;
    }
}
