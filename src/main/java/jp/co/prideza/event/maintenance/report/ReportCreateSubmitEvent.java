/*
 * Saves the report held in the session under EditReportInfoEVO. insertDB converts it to
 * ReportInfoMVO and calls insertReportInfo through the ReportManager bridge. Success or failure
 * goes to the result page as SubmitResultEVO in the request, and msg is left unchanged.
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
 * ReportCreateSubmitEvent.java
 *
 * 重要連絡作成実行画面イベントクラス
 */
public class ReportCreateSubmitEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		// 重要連絡登録VO取得
		ReportInfoEVO editVO = (ReportInfoEVO)session.getAttribute("EditReportInfoEVO");

		// SubmitResultEVO
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try{
			// 重要連絡登録
			this.insertDB(editVO);
			// Set only if insertDB returns. Any exception, already logged there, yields false
			// instead of an error screen.
			submitResultEVO.setResult(true);

		}catch(Exception ex){
			// 処理失敗結果をSubmitResultEVOにセット
			submitResultEVO.setResult(false);
		}

		// Removed after both success and failure, so the session no longer holds the edited report
		// or group lists once this request ends.
		session.removeAttribute("EditReportInfoEVO");
		session.removeAttribute("TargetGroupListEVO");
		session.removeAttribute("AllGroupListEVO");

		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}



	///////////////////////////// 以下private宣言 //////////////////////////////////


	/**
	 * 重要連絡登録処理<br>
	 * @param p_reportInfoEVO
	 * @throws Exception
	 */
	private void insertDB(ReportInfoEVO p_reportInfoEVO)
		throws Exception{

		try{
			// ReportInfoMVOに変換
			ReportInfoMVO reportInfoMVO = ConvertVOUtil.toReportInfoMVO(p_reportInfoEVO);

			super.makeBridge(ReportManager.class);
			super.execMethod("insertReportInfo", reportInfoMVO);
			super.finish();

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), ex);
			throw ex;
		}
	}

}
