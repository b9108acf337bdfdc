/*
 * Holds the header keys and per-host rows of a ping-all run, carried in the session between the
 * ping-all events.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.BaseVO;

public class SecurityPingAllResultVO extends BaseVO
{

    public SecurityPingAllResultVO()
    {
        super();
        super.setThisVO(this);
        // Both lists start empty, so a freshly stored object reads as having no details.
        pingAllResultHeader = new ArrayList<String>();
        pingAllResultDetail = new ArrayList<HashMap<String, String>>();
    }

    public ArrayList<HashMap<String, String>> getPingAllResultDetail()
    {
        return pingAllResultDetail;
    }

    public void setPingAllResultDetail(ArrayList<HashMap<String, String>> pingAllResultDetail)
    {
        // Stores the given reference, so the list the ping thread filled becomes this object's
        // detail.
        this.pingAllResultDetail = pingAllResultDetail;
    }

    public ArrayList<String> getPingAllResultHeader()
    {
        return pingAllResultHeader;
    }

    public void setPingAllResultHeader(ArrayList<String> pingAllResultHeader)
    {
        this.pingAllResultHeader = pingAllResultHeader;
    }

    private ArrayList<String> pingAllResultHeader;
    private ArrayList<HashMap<String, String>> pingAllResultDetail;
}
