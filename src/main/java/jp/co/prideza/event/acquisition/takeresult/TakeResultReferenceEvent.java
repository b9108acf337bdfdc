/*
 * Loads the result of the latest data acquisition and the current database's history, and puts
 * both on the request for display. execute calls getLastResult, which opens a bridge to
 * AcquisitionTimingManager and reads the first timing row. getLastResult turns its counter and
 * millisecond durations into display strings, then adds the current database's title, update date
 * and warning counts. The current DBDetailVO from StaticObject.dbControl is read twice: once
 * inside getLastResult and once for the history attribute.
 */
package jp.co.prideza.event.acquisition.takeresult;

import jp.co.prideza.common.FormatUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.DataTakeInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.WarningCountEVO;
import jp.co.prideza.event.util.HistoryUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.event.util.WarningMessageUtil;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;

/**
 * データ取得結果情報取得イベントクラス
 */
public class TakeResultReferenceEvent extends ForwardEvent {

	/**
	 * コンストラクタ.
	 */
	public TakeResultReferenceEvent() {
		super();
	}
	
	/**
	 * データの取得結果情報を取得するイベント.
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		// Any failure while loading goes back to the top page with MSG_013.
		try {
			//取得結果情報をVOへ設定
			request.setAttribute("DataTakeInfoEVO", getLastResult());
			//DB履歴情報EVOの設定
			HistoryUtil historyUtil = new HistoryUtil(false);
			// If this conversion throws, DataTakeInfoEVO is already on the request, although the
			// page still goes to ERR_TO_TOP.
			request.setAttribute("DBHistoryInfoEVO", historyUtil.convertDBHistoryInfoEVO(
					StaticObject.dbControl.getCurrentDBDetailVO()));
			
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		return msg;
	}
	
	/**
	 * データ取得結果情報を取得する.
	 * @return データ取得結果情報
	 * @throws Exception
	 */
	private DataTakeInfoEVO getLastResult() throws Exception {
		DataTakeInfoEVO dataTakeInfoEVO = new DataTakeInfoEVO();
		// fu formats all three durations. The total formats the sum of the first and second times,
		// so 1500 and 2500 milliseconds are formatted as 4000.
		FormatUtil fu = FormatUtil.getInstance();
		try {
			//ブリッジを生成します。
			super.makeBridge(AcquisitionTimingManager.class);
			VOList getVOList = super.execMethod("getAcquisitionTiming");
			//ブリッジを切断します。
			super.finish();
			// Only the first row of the timing list is used; an empty list throws.
			AcquisitionMVO acquisitionMVO = (AcquisitionMVO)getVOList.getObject(0);
			
			//取得回数を設定する。
			dataTakeInfoEVO.setCount(acquisitionMVO.getLastTimeInvantoryCounter() + "");
			//一次取込にかかった時間。
			dataTakeInfoEVO.setPADCTime(fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime()));
			//二次取込にかかった時間。
			dataTakeInfoEVO.setDBTime(fu.getTimeStrByMili(acquisitionMVO.getSecondTimeInventoryTime()));
			//取込全体にかかった時間。
			dataTakeInfoEVO.setTime(fu.getTimeStrByMili(acquisitionMVO.getFirstTimeInventoryTime()
					+ acquisitionMVO.getSecondTimeInventoryTime()));
			//DBのタイトル
			DBDetailVO currentVO = StaticObject.dbControl.getCurrentDBDetailVO();
			// Title and update date both come from this one DBDetailVO read.
			dataTakeInfoEVO.setDBTitle(currentVO.getDBTitle());
			//DB最終更新日時
			dataTakeInfoEVO.setDBDate(fu.getDateTimeFormat(currentVO.getUpdateDate()));
			
			//警告情報カウント設定
			WarningMessageUtil util = new WarningMessageUtil();
			// Warning counts come from WarningMessageUtil and are attached to the same result.
			WarningCountEVO warningCountEVO = util.getWarningCountEVO();
			dataTakeInfoEVO.setWarningCountEVO(warningCountEVO);
			
			return dataTakeInfoEVO;
			
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			// The exception is logged here and rethrown, so execute sets ERR_TO_TOP and MSG_013
			// and returns without a DataTakeInfoEVO attribute.
			throw ex;
		}
	}

}
