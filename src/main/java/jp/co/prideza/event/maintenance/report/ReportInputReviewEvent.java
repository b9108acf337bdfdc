/*
 * Copies the report form fields back into EditReportInfoEVO in the session before a re-edit. If a
 * target group selection is pending under TargetGroupListEVO, its group map is moved onto the
 * report and the attribute is removed. msg is returned unchanged.
 */
package jp.co.prideza.event.maintenance.report;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.GroupListEVO;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 資料配布情報登録・修正画面からの再入力処理イベント。
 */
public class ReportInputReviewEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		ReportInfoEVO editVO =
				(ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
		
		//登録情報をEVOに設定
		String strTitle = super.getParameter("title");
		String strImportanceCD = super.getParameter("importanceCD");
		String strLimitY = super.getParameter("limitY");
		String strLimitM = super.getParameter("limitM");
		String strLimitD = super.getParameter("limitD");
		String strDetail = super.getParameter("detail");
		String strSiteAdminUsed = super.getParameter("siteAdminUsed");
		String strCommonUsed = super.getParameter("commonUsed");
		boolean blnSiteAdminUsed = false;
		boolean blnCommonUsed = false;
		// Any non-null parameter, even an empty string, sets the flag; only an absent parameter
		// leaves it false.
		if (strSiteAdminUsed != null) {
			blnSiteAdminUsed = true;
		}
		if (strCommonUsed != null) {
			blnCommonUsed = true;
		}
		editVO.setTitle(strTitle);
		editVO.setImportanceCD(strImportanceCD);
		editVO.setLimitDateY(strLimitY);
		editVO.setLimitDateM(strLimitM);
		editVO.setLimitDateD(strLimitD);
		editVO.setDetail(strDetail);
		editVO.setSiteAdminUsed(blnSiteAdminUsed);
		editVO.setCommonUsed(blnCommonUsed);
		//配布先グループの取得
		GroupListEVO targetGroupListEVO =
			(GroupListEVO)session.getAttribute("TargetGroupListEVO");
		// The attribute is null when no group selection was prepared by ReportGroupSelectEvent
		// since the last review. Removing it afterwards stops a later review from reapplying the
		// same selection.
		if (targetGroupListEVO != null) {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup = 
							targetGroupListEVO.getGroupList();
			editVO.setTargetGroup(shmTargetGroup);
			session.removeAttribute("TargetGroupListEVO");	
		}
	
		// The edited object is stored back under the same key that the confirm and submit events
		// read.
		session.setAttribute("EditReportInfoEVO",editVO);

		return msg;
	}
}
