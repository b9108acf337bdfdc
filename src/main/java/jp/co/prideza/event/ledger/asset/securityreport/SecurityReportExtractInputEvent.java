/*
 * Hands the session's security report view conditions to the base class common action; any
 * exception from it sends the user to the close-error page with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperExtractInputEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityReportExtractInputEvent extends SuperExtractInputEvent
{

    public MessageInfo execute()
    {
        SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
        try
        {
            super.commonAction(securityReportViewInfoEVO);
        }
        catch(Exception ex)
        {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        return msg;
    }
}
