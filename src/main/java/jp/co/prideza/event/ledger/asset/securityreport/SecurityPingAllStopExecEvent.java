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
        // detail row, or gives up after about 60 seconds.
        session.setAttribute("PingAllStopExecuteFlag", Boolean.valueOf(true));
        // Wait until a result with details is present in the session
        pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
        for(int i = 0; i < 600 && (pingAllResultVO == null || pingAllResultVO.getPingAllResultDetail().size() <= 0); i++)
        {
            try
            {
                Thread.sleep(100L);
            }
            catch(InterruptedException e)
            {
                Thread.currentThread().interrupt();
                break;
            }
            pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
        }
        return msg;
    }
}
