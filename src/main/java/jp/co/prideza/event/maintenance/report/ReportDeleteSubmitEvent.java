/*
 * Deletes the report whose ID arrives as selectID. The ID is wrapped in a SimpleVO and sent to
 * delReportInfo through the ReportManager bridge. The outcome is put in the request as
 * SubmitResultEVO for the result page, and the session's EditReportInfoEVO is removed either way.
 */
package jp.co.prideza.event.maintenance.report;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.report.ReportManager;

/**
 * ReportDeleteSubmitEvent.java
 *
 * 重要連絡削除実行イベントクラス
 */
public class ReportDeleteSubmitEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		// 重要連絡ID取得
		String strReportID = this.getParameter("selectID");

		// SubmitResultEVO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{
			// 重要連絡削除
			this.deleteReportInfo(strReportID);
			// Reached only when the delete call raised nothing. Failures are logged in
			// deleteReportInfo and reported here as false.
			submitResultEVO.setResult(true);

		}catch(Exception ex){
			// 処理失敗結果をSubmitResultEVOにセット
			submitResultEVO.setResult(false);
		}

		session.removeAttribute("EditReportInfoEVO");

		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}


	///////////////////////////// 以下private宣言 //////////////////////////////////


	/**
	 * 重要連絡削除処理<br>
	 * @param p_strReportID
	 * @throws Exception
	 */
	private void deleteReportInfo(String p_strReportID)
		throws Exception{

		try{
			// Stringを電文に変換
			SimpleVO SimpleVO = super.getSimpleVO(p_strReportID);

			// makeBridge, execMethod and finish run in this order, as in the other report events.
			super.makeBridge(ReportManager.class);
			super.execMethod("delReportInfo", SimpleVO);
			super.finish();

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), ex);
			throw ex;
		}
	}
}
