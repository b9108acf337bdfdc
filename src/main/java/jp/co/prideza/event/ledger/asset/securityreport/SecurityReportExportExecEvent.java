/*
 * Exports security report rows as a spreadsheet download, using the full header of the session's
 * view conditions and the rows chosen by the offset and limit parameters. The base class export
 * flag guards the call, and the finally block clears it.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.io.ExportHeaderVO;
import jp.co.prideza.common.io.ExportUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityReportExportExecEvent extends SuperExportExecEvent
{

    public MessageInfo execute()
    {
        if(!super.setExportFlg())
            return super.getExportErrMsg();
        try
        {
            SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
            String strOffset = super.getParameter("offset");
            String strLimit = super.getParameter("limit");
            String strIndex = super.getParameter("index");
            try
            {
                ExportHeaderVO exportHeaderVO = ExportUtil.getExportHeaderName("SECURITY_REPORT", super.locale);
                String strFileName = exportHeaderVO.getFileName();
                if(strIndex != null && strIndex.length() > 0)
                    strFileName = (new StringBuilder(String.valueOf(strFileName))).append("_").append(Integer.parseInt(strIndex) + 1).toString();
                // Unlike the ping-all export, offset and limit here choose which rows are read.
                int intOffset = Integer.parseInt(strOffset);
                int intLimit = Integer.parseInt(strLimit);
                ArrayList<String> exportHeader = null;
                ArrayList<HashMap<String, String>> exportDetail = null;
                try
                {
                    exportHeader = super.getFullHeader(securityReportViewInfoEVO);
                    exportDetail = super.getExportDetail(securityReportViewInfoEVO, intOffset, intLimit);
                }
                catch(Exception ex)
                {
                    // A missing view object or a failed row read returns MSG_013.
                    msg.setURL("EXPORT_ERR");
                    msg.addMessage("MSG_013");
                    return msg;
                }
                // An IOException during the download is swallowed, and msg comes back unchanged.
                super.downLoadAction(super.makeXLS(exportHeader, exportDetail), strFileName);
            }
            catch(IOException ioe)
            {
            }
            catch(Exception e)
            {
                // Bad numbers in offset, limit or index land here, are logged and are reported as
                // MSG_020.
                Logger.error(this, LOGResourceController.getString("COMMON_MSG_03"), e);
                msg.setURL("EXPORT_ERR");
                msg.addMessage("MSG_020");
                return msg;
            }
        }
        finally
        {
            super.setNowExecExportFlg(false);
        }
        return msg;
    }
}
