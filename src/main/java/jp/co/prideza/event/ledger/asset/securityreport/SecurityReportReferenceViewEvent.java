/*
 * Loads the row list for the session's view conditions through the base class, puts it in the
 * request for display, and keeps its detail rows in the session.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityReportReferenceViewEvent extends SuperReferenceViewEvent
{

    public MessageInfo execute()
    {
        SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
        // getInventory's result replaces this placeholder; on failure the placeholder is discarded
        // with the error return.
        ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();
        try
        {
            listViewInfoEVO = super.getInventory(securityReportViewInfoEVO);
        }
        catch(Exception e)
        {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        session.setAttribute("ListOneLineInfoForPing", listViewInfoEVO.getDetailList());
        request.setAttribute("ListViewInfoEVO", listViewInfoEVO);
        return msg;
    }
}
