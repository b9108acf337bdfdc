/*
 * Holds the list of ReportInfoEVO that ReportReferenceEvent places in the request for the report
 * list screen.
 */
package jp.co.prideza.event.maintenance.report;

import java.util.ArrayList;

import jp.co.prideza.event.BaseVO;
import jp.co.prideza.event.base.ReportInfoEVO;

public class ReportListEVO extends BaseVO {

	private static final long serialVersionUID = 3257004362994890295L;

	/** 
	 * <p>資料配布情報要素群。</p>
	 */
	private ArrayList<ReportInfoEVO> m_lstReporInfotEVO;
	
	/**
	 * <p>コンストラクタ。</p>
	 */
	public ReportListEVO() {
		// Registers this object with BaseVO. The list starts empty, so getReportList stays
		// non-null until a caller passes null to setReportList.
		super.setThisVO(this);
		m_lstReporInfotEVO = new ArrayList<ReportInfoEVO>();
	}
	
	/**
	 * <p>メモ資料配布要素群を設定する。</p>
	 * @param p_lstReporInfotEVO メモ資料配布要素群
	 */
	public void setReportList(ArrayList<ReportInfoEVO> p_lstReporInfotEVO) {
		// Keeps the caller's list reference, so later changes the caller makes to that list are
		// seen here.
		m_lstReporInfotEVO = p_lstReporInfotEVO;
	}
	
	/**
	 * <p>メモ資料配布要素群を取得する。</p>
	 * @return メモ資料配布要素群
	 */
	public ArrayList<ReportInfoEVO> getReportList() {
		return m_lstReporInfotEVO;
	}
}
