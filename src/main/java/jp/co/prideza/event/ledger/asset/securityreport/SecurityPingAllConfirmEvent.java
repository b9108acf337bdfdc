/*
 * Prepares a ping-all run for the session: it raises the session stop flag and stores a fresh,
 * empty result object that the later ping-all events fill in.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityPingAllConfirmEvent extends SuperReferenceEvent
{

    public MessageInfo execute()
    {
        session.setAttribute("PingAllStopExecuteFlag", Boolean.valueOf(true));
        SecurityPingAllResultVO pingAllResultVO = new SecurityPingAllResultVO();
        session.setAttribute("PingAllResultVO", pingAllResultVO);
        return msg;
    }
}
