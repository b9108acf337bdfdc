/*
 * Opens the security report. It builds fresh view conditions for table trn_security_report in the
 * main database, lets the base class initialize them, and runs a stored procedure keyed by the
 * current site group. Only then does it store the conditions in the session. Any message already
 * in msg after these steps ends the call early.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.sql.Connection;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.DBConnector;
import jp.co.prideza.db.queryrunner.ParamMVO;
import jp.co.prideza.db.queryrunner.ProcedureRunner;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;

public class SecurityReportReferenceEvent extends SuperReferenceEvent
{

    public MessageInfo execute()
    {
        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        tableInfoEVO.setTableName("trn_security_report");
        SecurityReportViewInfoEVO securityReportViewInfoEVO = new SecurityReportViewInfoEVO();
        securityReportViewInfoEVO.setDBName(StaticObject.dbControl.getMainDBName());
        securityReportViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        securityReportViewInfoEVO.setIsSummaryUsed(false);
        try
        {
            super.initLedgerViewConditionEVO(securityReportViewInfoEVO);
            // Runs after initialization; its own failures are swallowed, so it never causes the
            // early return.
            updateDateStatictisDB();
            if(!msg.getMessage().isEmpty())
                return msg;
        }
        catch(Exception e)
        {
            // The session keeps its previous view conditions because the store below is skipped.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        session.setAttribute("SecurityReportViewInfoEVO", securityReportViewInfoEVO);
        return msg;
    }

    private void updateDateStatictisDB()
    {
        try
        {
            Connection conn = DBConnector.getInstance().getConnection();
            ProcedureRunner procRunner = new ProcedureRunner(conn);
            // The single parameter is the current site group ID.
            String command = "{call [AssetCoordinator].[dbo].proc_AssetCoordinator_Change_CurrentDate(?)}";
            Object param[] = new Object[1];
            ParamMVO param1 = new ParamMVO();
            param1.setParam(super.getNowManageSiteGroupID());
            param[0] = param1;
            procRunner.runProcedure(conn, command, param);
            // Committed explicitly on the same connection the procedure used.
            conn.commit();
        }
        catch(Exception exception) { }
    }
}
