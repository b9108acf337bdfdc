/*
 * Validates the create-screen input and writes it into the ReportInfoEVO that
 * ReportCreateInputEvent stored in the session under EditReportInfoEVO. Errors are collected in
 * msg as message codes. If any exist, the user is routed through ERR_TO_EVENT to
 * REPORT_CREATE_REINPUT_EVENT. The object is saved back before that check, so the re-input screen
 * shows what was typed.
 */
package jp.co.prideza.event.maintenance.report;

import java.sql.Timestamp;

import jp.co.prideza.common.DateUtil;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ReportCreateConfirmEvent.java
 *
 * 重要連絡作成確認画面イベントクラス
 */
public class ReportCreateConfirmEvent extends ForwardEvent {

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		int intMaxTitle;		// 件名の全角文字バイト数最大値

		// テーブルごとのカラムの全角文字バイト数最大値を取得
		try {
			intMaxTitle	= super.getMaxLength("trn_report", "title");
		} catch (Exception ex) {
			// DBからの情報取得失敗エラー画面へ遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 重要連絡登録VO取得
		ReportInfoEVO editVO = (ReportInfoEVO)session.getAttribute("EditReportInfoEVO");

		// 重要連絡情報取得
		String strTitle			= super.getParameter("title");
		String strImportanceCD	= super.getParameter("importanceCD");
		String strLimitY		= super.getParameter("limitY");
		String strLimitM		= super.getParameter("limitM");
		String strLimitD		= super.getParameter("limitD");
		String strDetail		= super.getParameter("detail");
		String strTargetGroup	= super.getParameter("targetGroup");
		String strSiteAdminUsed	= super.getParameter("siteAdminUsed");
		String strCommonUsed	= super.getParameter("commonUsed");

		// 閲覧設定チェックBOX
		boolean blnSiteAdminUsed = false;
		boolean blnCommonUsed = false;
		// A checkbox parameter is sent only when the box is checked, so its presence alone means
		// true.
		if( strSiteAdminUsed != null ) {
			blnSiteAdminUsed = true;
		}
		if( strCommonUsed != null ) {
			blnCommonUsed = true;
		}

		editVO.setTitle				(strTitle);
		editVO.setImportanceCD		(strImportanceCD);
		editVO.setLimitDateY		(strLimitY);
		editVO.setLimitDateM		(strLimitM);
		editVO.setLimitDateD		(strLimitD);
		editVO.setDetail			(strDetail);
		editVO.setSiteAdminUsed		(blnSiteAdminUsed);
		editVO.setCommonUsed		(blnCommonUsed);

		// 対象団体の選択が「全選択」の場合
		if( strTargetGroup != null ) {
			// Only "0" replaces the target groups with an empty map. Any other value, or a missing
			// parameter, keeps the groups set by the input event.
			if( strTargetGroup.equals("0") ) {
				editVO.setTargetGroup(new SequencedHashMap<>());
			}
		}



		// 件名のバリデートチェック
		if( strTitle.length() == 0 ) {
			msg.addMessage("MSG_064");
		} else if( !CheckUtil.isByteLength(strTitle, intMaxTitle) ) {
			// Lengths are checked in bytes, and the limit is passed into MSG_102 through the
			// MSG_208 substitution.
			msg.addMessageWithSub("MSG_102", "MSG_208", intMaxTitle + "");
		}

		// 詳細のバリデートチェック
		if(strDetail.length() == 0) {
			msg.addMessage("MSG_127");
		} else if(!CheckUtil.isByteLength(strDetail, editVO.getDetailMaxLength())) {
			// The detail limit is taken from the session object, where ReportCreateInputEvent
			// stored the trn_report.detail limit.
			msg.addMessageWithSub("MSG_128", "MSG_208", editVO.getDetailMaxLength()+"");
		}



		// 期限の入力チェック
		if( strLimitY.length() > 0 || strLimitM.length() > 0 || strLimitD.length() > 0 ) {
			// 日付が存在しない日付
			if( !CheckUtil.isReallyDate(strLimitY, strLimitM, strLimitD) ) {
				msg.addMessage("MSG_057");
			}
			// 日付が存在する場合
			else {
				// 現在日付を取得
				Timestamp tsNowDate = DateUtil.getNowTimestamp();

				// 期限をTimestampに変換
				Timestamp tsLimitDate = DateUtil.getTimestamp(strLimitY, strLimitM, strLimitD);

				// 日付の整合性をチェック
				if( tsNowDate.after(tsLimitDate) ) {
					// A past limit adds MSG_058, but the Timestamp is still stored below. The
					// error only sends the user back to re-input.
					msg.addMessage("MSG_058");
				}

				// TimestampをreportInfoVOにセット
				editVO.setLimitDate(tsLimitDate);
			}
		}

		// If year, month and day are all empty, setLimitDate is never called. The Timestamp from
		// the input event then stays, while the text fields become empty.
		session.setAttribute("EditReportInfoEVO", editVO);

		if(msg.getMessage().size() > 0){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "REPORT_CREATE_REINPUT_EVENT");

			return msg;
		}

		return msg;
	}

}
