/*
 * Returns the inherited message unchanged, reading and writing nothing in the request or session.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityPingAllResultEvent extends SuperReferenceEvent
{

    public MessageInfo execute()
    {
        return msg;
    }
}
