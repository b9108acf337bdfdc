/*
 * Loads the report distribution list for the login account and puts it in the request as
 * ReportListEVO. It calls ReportManager's getListReportInfo with a SimpleVO built from the account
 * ID, then converts each ReportInfoMVO with ConvertVOUtil. On any failure it forwards to
 * ERR_TO_TOP with MSG_013 and sets no list attribute.
 */
package jp.co.prideza.event.maintenance.report;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.report.ReportInfoMVO;
import jp.co.prideza.manager.account.report.ReportManager;

/**
 * 資料配布情報一覧照会処理イベント<br><br>
 */
public class ReportReferenceEvent extends ForwardEvent {
	
	@Override
	public MessageInfo execute() {

		//資料配布情報の一覧取得
		ArrayList<ReportInfoEVO> lstReport = null;

		try {
			lstReport = getReportList(super.getNowLonginID());
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			//デフォルトのエラーメッセージ
			msg.addMessage("MSG_013");
			return msg;
		}

		ReportListEVO reportListEVO = new ReportListEVO();
		reportListEVO.setReportList(lstReport);

		// The list goes in request scope, not the session, so it is fetched again on every
		// display.
		request.setAttribute("ReportListEVO", reportListEVO);

		return msg;
	}


	/** 
	 * <p>資料配布情報一覧取得処理。</p>
	 * @param p_strAccount アカウントID
	 * @return 資料配布情報要素データ群
     * @throws Exception Bridge作成時に例外発生、メソッド実行例外発生、SQLのクローズ時に例外発生
	 */
	private ArrayList<ReportInfoEVO> getReportList(String p_strAccount)
	throws Exception {
		
		ArrayList<ReportInfoEVO> lstReportInfo =
			new ArrayList<ReportInfoEVO>();
		try {
			//アカウントIDを指定して一覧を取得
			SimpleVO SimpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(ReportManager.class);
			VOList getVOList = 
					super.execMethod("getListReportInfo",SimpleVO);
			super.finish();
			
			ReportInfoMVO reportInfoMVO = null;
			ReportInfoEVO reportInfoEVO = null;
			// Keeps the order of the VOList; an empty result gives an empty list rather than an
			// error.
			for (int i = 0; i < getVOList.size(); i++) {
				reportInfoMVO = (ReportInfoMVO)getVOList.getObject(i);
				reportInfoEVO = ConvertVOUtil.toReportInfoEVO(reportInfoMVO);
				lstReportInfo.add(reportInfoEVO);
			}
			
		} catch (Exception ex) {
			// Logs and rethrows so execute takes its error path.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					this.getClass().getName()), ex);
			throw ex;
		}
		
		return lstReportInfo;
	}
}
