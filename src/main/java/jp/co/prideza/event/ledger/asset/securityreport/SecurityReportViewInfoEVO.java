/*
 * View conditions for the security report, extending the ledger condition object with a set of
 * report field names.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import java.util.HashSet;

import jp.co.prideza.event.ledger.asset.LedgerViewConditionEVO;

public class SecurityReportViewInfoEVO extends LedgerViewConditionEVO
{

    public SecurityReportViewInfoEVO()
    {
        super();
        super.setThisVO(this);
        // Starts as an empty set, so the getter returns null only after a setter stores null.
        m_hsSecurityReportField = new HashSet<String>();
    }

    public HashSet<String> getM_hsSecurityReportField()
    {
        return m_hsSecurityReportField;
    }

    public void setM_hsSecurityReportField(HashSet<String> mHsSecurityReportField)
    {
        m_hsSecurityReportField = mHsSecurityReportField;
    }

    private HashSet<String> m_hsSecurityReportField;
}
