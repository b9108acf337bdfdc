/*
 * Pings every distinct management key of the current security report in a background thread and
 * hands the outcome back through the session. A start request reads all report rows, keeps one
 * entry per key, and may resolve each key to an IP address. It then writes the result header into
 * the session's result object and launches the thread. The thread fills in each entry's result and
 * publishes the list in static fields. A later non-start request, once the thread has finished,
 * copies that list into the session's result object and resets the statics.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.ledger.asset.SuperExportExecEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

public class SecurityPingAllExecuteEvent extends SuperExportExecEvent
{

    public MessageInfo execute()
    {
        request.setAttribute("ExecPingStatus", "execute");
        String strEventName = super.getParameter("eventName");
        // Any eventName other than the start event is handled as a request to collect the finished
        // result.
        if(strEventName.equals("SECURITY_PING_ALL_START_EVENT"))
        {
            SecurityReportViewInfoEVO securityReportViewInfoEVO = (SecurityReportViewInfoEVO)session.getAttribute("SecurityReportViewInfoEVO");
            // Limit is the report's total row count and offset is 0, so every row is read in one
            // call, not just the shown page.
            int intLimit = securityReportViewInfoEVO.getTotalCount();
            int intOffset = 0;
            ArrayList<HashMap<String, String>> arrDetail = null;
            ArrayList<HashMap<String, String>> lstDetail = new ArrayList<>();
            HashMap<String, String> hmChecks = new HashMap<>();
            HashMap<String, String> hmDetail = null;
            HashMap<String, String> hmDetailPing = null;
            VOList getVOList = null;
            String managementKey = null;
            String strIP = null;
            try
            {
                // Decides once per run whether hosts are pinged by IP or by PC name; it is stored
                // in the session because the thread reads it back there.
                boolean isIpUsed = super.getSystemInfoMVO().getPingNetSendClientMethod() == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP;
                session.setAttribute("isIpUsed", Boolean.valueOf(isIpUsed));
                arrDetail = super.getExportDetail(securityReportViewInfoEVO, intOffset, intLimit);
                int i = 0;
                // Behaves as a for loop over arrDetail: the size check at the top ends it.
                do
                {
                    if(i >= arrDetail.size())
                        break;
                    hmDetail = arrDetail.get(i);
                    managementKey = hmDetail.get(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY);
                    // One ping entry per management key
                    if(!hmChecks.containsKey(managementKey))
                    {
                        // hmChecks serves only as a set of seen keys: rows with keys A, A, B give
                        // two entries, A and B, in first-seen order.
                        hmChecks.put(managementKey, "");
                        hmDetailPing = new HashMap<>();
                        hmDetailPing.put(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY, managementKey);
                        // Every entry starts as not-yet-pinged, and entries the thread never
                        // reaches keep this value.
                        hmDetailPing.put(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT, StaticFinal.PINGALLRESULT_NOTVALUE);
                        if(isIpUsed)
                        {
                            // For each new key a bridge is opened, used for one lookup, and
                            // finished, in that order.
                            super.makeBridge(InventoryUtilManager.class);
                            getVOList = super.execMethod("getMyIPAddressValueByManagerKey", super.getSimpleVO(managementKey));
                            super.finish();
                            // When no address is found, the entry gets no ManagerIPAddress at all.
                            if(!getVOList.isEmpty())
                            {
                                strIP = super.getStringFromVOList(getVOList);
                                hmDetailPing.put("ManagerIPAddress", strIP);
                            }
                        }
                        lstDetail.add(hmDetailPing);
                    }
                    i++;
                } while(true);
            }
            catch(Exception ex)
            {
                // A failure reading rows or looking up addresses ends here, before the running
                // check, so no thread starts and the statics keep their values.
                msg.setURL("EXPORT_ERR");
                msg.addMessage("MSG_013");
                return msg;
            }
            // The flag becomes true when the thread is started, so this catches a run that is still going.
            if(m_isThreadExec)
            {
                msg.addMessage("MSG_193");
                msg.addMessage("MSG_191");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
                return msg;
            }
            initMyStatic();
            // Expects the result object stored by the confirm event; its header is set now, its
            // detail only when the result is collected.
            SecurityPingAllResultVO pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
            pingAllResultVO.setPingAllResultHeader(getPingAllResultHeader());
            securityPingAllExecuteThread = new SecurityPingAllExecuteThread(lstDetail);
            // Set before start so that a start request arriving before run() begins already sees a
            // run in progress.
            m_isThreadExec = true;
            securityPingAllExecuteThread.start();
        } else
        if(!m_isThreadExec)
        {
            // Results are collected only once the thread is done; while it runs, a non-start
            // request changes nothing but the request attribute set at the top.
            try
            {
                msg.setURL("SECURITY_PING_ALL_STOP_EXEC_EVENT");
                SecurityPingAllResultVO pingAllResultVO = (SecurityPingAllResultVO)session.getAttribute("PingAllResultVO");
                // If the thread failed, this value is null, because initMyStatic cleared it and
                // the thread never assigned it.
                pingAllResultVO.setPingAllResultDetail(m_arrPingAllResultDetail);
                session.setAttribute("PingAllResultVO", pingAllResultVO);
            }
            catch(Exception ex)
            {
                msg.setURL("SYSTEM_ERR");
            }
            finally
            {
                // Runs even when copying fails, so the statics are reset after each collection.
                initMyStatic();
            }
            return msg;
        }
        return msg;
    }

    /**
     * Resets all four statics; it is called before a start and after a collection.
     */
    private void initMyStatic()
    {
        securityPingAllExecuteThread = null;
        m_isThreadExec = false;
        m_strErrMSG = null;
        m_arrPingAllResultDetail = null;
    }

    private ArrayList<String> getPingAllResultHeader()
    {
        ArrayList<String> lstHeader = new ArrayList<>();
        lstHeader.add(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY);
        lstHeader.add(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT);
        return lstHeader;
    }

    /**
     * These statics are shared by every instance of this event across all sessions, so only one
     * run is tracked at a time.
     */
    private static String m_strErrMSG;
    /**
     * Volatile so that request threads see the value the ping thread writes when run() ends.
     */
    private static volatile boolean m_isThreadExec;
    private static ArrayList<HashMap<String, String>> m_arrPingAllResultDetail;
    private static SecurityPingAllExecuteThread securityPingAllExecuteThread;


    /**
     * An inner, non-static class, so session here is the session of the event that created the
     * thread.
     */
    public class SecurityPingAllExecuteThread extends Thread
    {

        public void run()
        {
            SecurityPingAllExecuteEvent.m_isThreadExec = true;
            execute();
            // Cleared whether execute returns true or false, since execute catches every
            // exception.
            SecurityPingAllExecuteEvent.m_isThreadExec = false;
        }

        private boolean execute()
        {
            try
            {
                // The maps are updated in place, so publishing m_lstDetail afterward exposes the
                // filled results.
                updatePingAllResultDetail();
                SecurityPingAllExecuteEvent.m_arrPingAllResultDetail = m_lstDetail;
                return true;
            }
            catch(Exception ex)
            {
                // On failure the detail static stays unassigned and only the error text is kept.
                SecurityPingAllExecuteEvent.m_strErrMSG = ex.toString();
                Logger.error(this, (new StringBuilder(String.valueOf(SecurityPingAllExecuteEvent.m_strErrMSG))).append(getClass().getName()).toString(), ex);
            }
            return false;
        }

        private void updatePingAllResultDetail()
        {
            HashMap<String, String> hmTemp = null;
            String managementKey = null;
            boolean stopFlag = false;
            boolean isIpUsed = false;
            String strIp = null;
            String ips[] = {
                "", "", "", ""
            };
            if(m_lstDetail.size() > 0)
            {
                hmTemp = m_lstDetail.get(0);
                // isIpUsed is read only when there are entries; with an empty list the loop never
                // runs.
                isIpUsed = Boolean.parseBoolean(session.getAttribute("isIpUsed").toString());
            }
            // Cleared first so that the true value left by the confirm event does not end the run
            // at once.
            session.setAttribute("PingAllStopExecuteFlag", Boolean.valueOf(false));
            // Runs until all entries are pinged or the stop flag is set in the session
            for(int i = 0; i < m_lstDetail.size() && (stopFlag || !Boolean.parseBoolean(session.getAttribute("PingAllStopExecuteFlag").toString())); i++)
            {
                // If the stop flag is raised after 2 of 5 entries, those 2 get PING or PINGFAILED
                // and the other 3 keep NOTVALUE.
                hmTemp = m_lstDetail.get(i);
                managementKey = hmTemp.get(StaticFinal.PINGALLRESULT_MANAGEMENT_KEY);
                if(!isIpUsed)
                {
                    // In name mode the management key itself is pinged as the PC name.
                    if(IOUtil.tryPingCommandByPCName(managementKey))
                        hmTemp.put(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT, StaticFinal.PINGALLRESULT_PING);
                    else
                        hmTemp.put(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT, StaticFinal.PINGALLRESULT_PINGFAILED);
                    continue;
                }
                strIp = hmTemp.get("ManagerIPAddress");
                // IP mode needs exactly four parts from divideIP; a null result or any other count
                // marks the entry failed without pinging.
                ips = IOUtil.divideIP(strIp);
                if(ips != null && ips.length == 4 && IOUtil.tryPingCommandByIP(ips[0], ips[1], ips[2], ips[3]))
                    hmTemp.put(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT, StaticFinal.PINGALLRESULT_PING);
                else
                    hmTemp.put(StaticFinal.PINGALLRESULT_MANAGEMENT_RESULT, StaticFinal.PINGALLRESULT_PINGFAILED);
            }

            // Raised again at the end, so the flag reads true both after a stop and after a
            // complete run.
            session.setAttribute("PingAllStopExecuteFlag", Boolean.valueOf(true));
        }

        private ArrayList<HashMap<String, String>> m_lstDetail;

        public SecurityPingAllExecuteThread(ArrayList<HashMap<String, String>> lstDetail)
        {
            super();
            // The list is kept by reference, so the same maps later end up in the session result.
            m_lstDetail = lstDetail;
        }
    }

}
