/*
 * Holds one report-to-group link, as a report id and a group id; ReportManager fills one instance
 * per target row when listing targets by group. No defaults are set, so unset fields stay null.
 */
package jp.co.prideza.manager.account.report;

import jp.co.prideza.event.BaseVO;

public class ReportTargetMVO extends BaseVO{
	private static final long serialVersionUID = 3120304173781204098L;
	private String m_reportTargetID;
	private String m_reportTargetGroupID;

	public ReportTargetMVO(){
		super.setThisVO(this);
	}

	public void setReportTargetID(String p_reportTargetID){
		this.m_reportTargetID = p_reportTargetID;
	}
	public void setReportTargetGroupID(String p_reportTargetGroupID){
		this.m_reportTargetGroupID = p_reportTargetGroupID;
	}

	public String getReportTargetID(){
		return this.m_reportTargetID;
	}
	public String getReportTargetGroupID(){
		return this.m_reportTargetGroupID;
	}
}
