/*
 * Reapplies the base class common action to the session's security report view conditions and
 * stores the same object back; any exception goes to the top-error page with MSG_013.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityReportReferenceReLoadEvent extends SuperReferenceReLoadEvent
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
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        session.setAttribute("SecurityReportViewInfoEVO", securityReportViewInfoEVO);
        return msg;
    }
}
