package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityPingAllStopExecEvent extends SuperReferenceEvent
{

    /**
     * Requests a stop, then waits in this request for the result.
     */
    public MessageInfo execute()
    {
        SecurityPingAllResultVO pingAllResultVO = null;
        // Keeps re-reading the session until another request stores a result with at least one
        // detail row.
        session.setAttribute("PingAllStopExecuteFlag", Boolean.valueOf(true));
        // Wait until a result with details is present in the session
        do
            pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
        while(pingAllResultVO == null || pingAllResultVO.getPingAllResultDetail().size() <= 0);
        return msg;
    }
}
