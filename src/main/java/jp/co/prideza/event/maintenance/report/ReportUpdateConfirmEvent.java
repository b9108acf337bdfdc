/*
 * Validates the report input form and writes every field into EditReportInfoEVO before checking
 * it, so the input screen can show the values just entered. The title limit comes from the
 * trn_report.title column length through getMaxLength, and the detail limit comes from the report
 * object. Errors accumulate in msg. If there are any, control goes through ERR_TO_EVENT to
 * REPORT_UPDATE_INPUT_EVENT; otherwise msg returns unchanged.
 */
package jp.co.prideza.event.maintenance.report;

import java.sql.Timestamp;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 資料配布情報登録・修正内容確認処理イベント。
 */
public class ReportUpdateConfirmEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		//各項目のバリデートを行う。
		//入力内容を取得し、"EditReportInfoEVO"にセットする
		int intMaxTitle = 0;
		try {
			// If the column length cannot be read, the method stops before reading any parameters
			// and forwards to ERR_TO_CLOSE.
			intMaxTitle = super.getMaxLength("trn_report", "title");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			//デフォルトのエラーメッセージ
			msg.addMessage("MSG_013");
			return msg;
		}
		
		ReportInfoEVO editVO =
					(ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
		//バリデートチェック
		String strTitle = super.getParameter("title");
		String strImportanceCD = super.getParameter("importanceCD");
		String strLimitY = super.getParameter("limitY");
		String strLimitM = super.getParameter("limitM");
		String strLimitD = super.getParameter("limitD");
		String strDetail = super.getParameter("detail");
		String strTargetGroup = super.getParameter("targetGroup");
		String strSiteAdminUsed = super.getParameter("siteAdminUsed");
		String strCommonUsed = super.getParameter("commonUsed");
		boolean blnSiteAdminUsed = false;
		boolean blnCommonUsed = false;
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
		//配布先未指定の場合
		if (strTargetGroup != null && strTargetGroup.equals("0")) {
			SequencedHashMap<String, SiteGroupInfoEVO> shmTargetGroup =
				new SequencedHashMap<String, SiteGroupInfoEVO>();
			editVO.setTargetGroup(shmTargetGroup);
		}
		
		//資料配布件名バリデートチェック
		if (strTitle.length() == 0) {
			//件名が未入力の場合エラー
			msg.addMessage("MSG_064");
		}else if (!CheckUtil.isByteLength(strTitle,
				intMaxTitle)) {
			// The substitution argument is the limit as text. For example, an intMaxTitle of 100
			// passes "100" along with MSG_208.
			msg.addMessageWithSub("MSG_102",
					"MSG_208" , "" + intMaxTitle);
		}
		//資料配布詳細バリデートチェック
		if (strDetail.length() == 0) {
			//詳細が未入力の場合エラー
			msg.addMessage("MSG_127");
		}else{
			int intDetailMaxLength = editVO.getDetailMaxLength(); 
			if(!CheckUtil.isByteLength(strDetail, intDetailMaxLength)){
				msg.addMessageWithSub("MSG_128",
						"MSG_208","" + editVO.getDetailMaxLength());
			}
		}
		
		//期限日付バリデートチェック
		if (strLimitY.length() > 0 || strLimitM.length() > 0 ||
				strLimitD.length() > 0) {
			if (!CheckUtil.isReallyDate(strLimitY, strLimitM, strLimitD)) {
				//日付存在エラー
				msg.addMessage("MSG_057");
			} else {
				Timestamp tsNowDate = DateUtil.getNowTimestamp();
				Timestamp tsLimitDate = DateUtil.getTimestamp(strLimitY, strLimitM,
						strLimitD);
				//期限日が現在時刻より以前の場合エラー
				if(tsNowDate.after(tsLimitDate)) {
					msg.addMessage("MSG_058");
				}
				// The parsed date is stored even when MSG_058 was added, so the re-shown form
				// keeps it.
				editVO.setLimitDate(tsLimitDate);
			}
		}

		session.setAttribute("EditReportInfoEVO",editVO);

		// Any collected message sends the user back to the input event with all entered values
		// kept in the session.
		if(msg.getMessage().size()>0){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "REPORT_UPDATE_INPUT_EVENT");
			return msg;
		}else{
			return msg;
		}
	}
}
