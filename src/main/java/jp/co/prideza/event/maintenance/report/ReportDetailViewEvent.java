/*
 * Loads one report, by the ID in selectID, for the detail screen. It stores the report in the
 * session under EditReportInfoEVO, together with the byte limit of trn_report.detail. fromTopPage
 * is forwarded to the request and defaults to "0". SQLSubmitCollectionException gives MSG_060, a
 * null report or any other exception gives MSG_013, and a negative column limit gives SYSTEM_ERR.
 */
package jp.co.prideza.event.maintenance.report;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ReportInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.report.ReportInfoMVO;
import jp.co.prideza.manager.account.report.ReportManager;

/**
 * ReportDetailViewEvent.java
 *
 * 重要連絡詳細画面イベントクラス
 */
public class ReportDetailViewEvent extends ForwardEvent{

	/* (非 Javadoc)
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	public MessageInfo execute(){

		// fromTopPage の取得
		String strFromTopPage = super.getParameter("fromTopPage");
		if(strFromTopPage == null){
			strFromTopPage = "0";
		}
		request.setAttribute("fromTopPage",strFromTopPage);


		// 重要連絡選択時にテーブルの主キーであるIDを渡し、重要連絡詳細を表示する。
		String strReportID = this.getParameter("selectID");

		// Only the SQLSubmitCollectionException case shows MSG_060. Every other exception from the
		// report lookup or the limit query shows MSG_013.
		try {
			// DBから重要連絡情報を取得
			ReportInfoEVO editVO = getReportInfo(strReportID);

			// DBからの情報取得失敗の場合
			if (editVO == null){
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}

			// DBから詳細の最大バイト数を取得
			int intDetailMaxLength = super.getMaxLength("trn_report", "detail");

			// 重要連絡VOに詳細の最大バイト数をセット
			if( intDetailMaxLength < 0 ) { 		// テーブルが存在しない場合
				msg.setURL("SYSTEM_ERR");
				return msg;
			}
			// The session is written only after both lookups succeed, so a failed request leaves
			// any earlier EditReportInfoEVO in place.
			editVO.setDetailMaxLength(intDetailMaxLength);
			session.setAttribute("EditReportInfoEVO", editVO);

		} catch (SQLSubmitCollectionException ex) {
			// テーブルに存在しない場合
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_060");
			return msg;
		}
		catch(Exception ex){
			// DBからの情報取得失敗エラー画面へ遷移
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		return msg;
	}


	///////////////////////////// 以下private宣言 //////////////////////////////////


	/**
	 * 重要連絡情報取得<br>
	 * @param p_strReportID
	 * @return ReportInfoEVO
	 * @throws Exception
	 */
	private ReportInfoEVO getReportInfo(String p_strReportID)
		throws Exception{

		ReportInfoEVO reportInfoEVO = null;

		try{
			// Stringを電文に変換
			SimpleVO SimpleVO = super.getSimpleVO(p_strReportID);

			super.makeBridge(ReportManager.class);
			VOList getVOList = super.execMethod("getReportInfo", SimpleVO);
			super.finish();

			// Only the first element of the returned list is converted and returned.
			ReportInfoMVO reportInfoMVO = (ReportInfoMVO)getVOList.getObject(0);

			// ReportInfoEVOに変換
			reportInfoEVO = ConvertVOUtil.toReportInfoEVO(reportInfoMVO);

			return reportInfoEVO;

		}catch(Exception ex){
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_01",this.getClass().getName()), ex);
			throw ex;
		}
	}
}
