/*
 * Saves the edited report by converting EditReportInfoEVO to ReportInfoMVO and calling
 * ReportManager's updateReportInfo. Success or failure is recorded only as a boolean in
 * SubmitResultEVO in the request. msg is returned unchanged, so the same result screen shows in
 * both cases.
 */
package jp.co.prideza.event.maintenance.report;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.report.ReportInfoMVO;
import jp.co.prideza.manager.account.report.ReportManager;

/**
 * 資料配布情報登録・修正結果表示および登録実行処理イベント。<br><br>
 * @see ForwardEvent
 */
public class ReportUpdateSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		ReportInfoEVO editVO =
					(ReportInfoEVO)session.getAttribute("EditReportInfoEVO");
		
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		try {
			updateReport(editVO);
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		
		// The three editing attributes are removed whether or not the update succeeded, so the
		// edit cannot be resubmitted from the session.
		session.removeAttribute("EditReportInfoEVO");
		session.removeAttribute("TargetGroupListEVO");
		session.removeAttribute("AllGroupListEVO");
		
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		return msg;
	}
	
	/**資料配布情報を登録する。
	 * @param p_reportInfoEVO 資料配布情報EVO
	 * @throws Exception Bridge作成時に例外発生
	 *                   メソッド実行時に例外発生
	 *                   SQLのクローズ時に例外発生
	 */
	private void updateReport(ReportInfoEVO p_reportInfoEVO)
	throws Exception {
		try {
			ReportInfoMVO reportInfoMVO = 
				ConvertVOUtil.toReportInfoMVO(p_reportInfoEVO);
			// Uses the same makeBridge, execMethod, finish order as the other events in this
			// package.
			super.makeBridge(ReportManager.class);
			super.execMethod("updateReportInfo", reportInfoMVO);
			super.finish();
		} catch (Exception ex) {
			// Logs and rethrows so execute records a false result.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
				this.getClass().getName()), ex);
			throw ex;
		}
	}
}
