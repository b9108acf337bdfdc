/*
 * Holds one named entry with a percentage as a plain value object; the getter and setter pairs
 * only read and write the two private fields.
 */
package jp.co.prideza.event.ledger.asset.securityreport;

import jp.co.prideza.event.BaseVO;

public class EntryItemVO extends BaseVO
{

    public double getM_dPercent()
    {
        return m_dPercent;
    }

    public void setM_dPercent(double m_dPercent)
    {
        this.m_dPercent = m_dPercent;
    }

    public String getM_strName()
    {
        return m_strName;
    }

    public void setM_strName(String m_strName)
    {
        this.m_strName = m_strName;
    }

    private String m_strName;
    private double m_dPercent;
}
