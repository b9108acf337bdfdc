/*
 * Saves the acquisition interval the user edited, then makes the background regular-take thread
 * pick it up. execute reads the edit object from the session, and updateAction converts it into an
 * AcquisitionMVO and writes it through AcquisitionTimingManager. On success execute either reloads
 * the running thread's config or starts a new one. The outcome goes to the request as a
 * SubmitResultEVO, and the edit object is removed from the session either way.
 */
package jp.co.prideza.event.acquisition.servertiming;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.thread.RegularTakeThread;

/**
 * データ取得間隔情報保存イベントクラス
 */
public class ServerTimingSubmitEvent extends ForwardEvent {
	/**
	 * コンストラクタ.
	 */
	public ServerTimingSubmitEvent() {
		super();
	}
	
	/**
	 * データ取得間隔情報を取得し、DBに保存する。
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		//編集中の定期取得間隔情報を取得
		ServerTimingEVO editVO = (ServerTimingEVO)
				session.getAttribute("EditServerTimingEVO");
		// The result stays true even if the thread step below fails, because the save itself has
		// already succeeded.
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try {
			//情報の更新
			updateAction(editVO);
			submitResultEVO.setResult(true);
			try {
				// Locking StaticObject.class keeps the check and replacement of the shared thread
				// field from interleaving with other code that holds the same lock.
				synchronized (StaticObject.class) {
				//定期取得スレッドの中身が存在するか否か
				if (StaticObject.regularTakeThread != null
						&& StaticObject.regularTakeThread.isAlive()) {
					//存在する場合
					//DBの内容を再読込する
					Logger.info(this, LOGResourceController.getString("SERVER_TIMING_SUBMIT_EVENT_01"));
					StaticObject.regularTakeThread.reLoadConfig();
				} else {
					//存在しない場合
					//スレッドを生成して開始する
					Logger.info(this, LOGResourceController.getString("SERVER_TIMING_SUBMIT_EVENT_04"));
					// A Java thread cannot be started twice, so a missing or finished thread is
					// replaced with a new instance.
					StaticObject.regularTakeThread = new RegularTakeThread();
					StaticObject.regularTakeThread.start();
				}
				}
				Logger.info(this, LOGResourceController.getString("SERVER_TIMING_SUBMIT_EVENT_02"));
			} catch(Exception ex) {
				Logger.error(this, LOGResourceController.getString("SERVER_TIMING_SUBMIT_EVENT_03"), ex);
			}
			
		} catch (Exception ex) {
			// Also reached when the session holds no edit object: getInterval then throws a
			// NullPointerException, which updateAction logs and rethrows.
			submitResultEVO.setResult(false);
		}
		session.removeAttribute("EditServerTimingEVO");
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		return msg;
	}
	
	/**
	 * データ取得間隔情報をDBに保存する.
	 * @param p_serverTimingEVO データ取得間隔画面のVO.
	 * @throws Exception
	 */
	private void updateAction(ServerTimingEVO p_serverTimingEVO) throws Exception {
		try {
			AcquisitionMVO acquisitionMVO = new AcquisitionMVO();
			
			String strInterval = p_serverTimingEVO.getInterval();
			
			int intIntervalDetail = -1;
			String strIntervalTime = "";
			
			// A non-numeric interval throws here, before anything is saved.
			acquisitionMVO.setFreqType(Integer.parseInt(strInterval));
			// Interval 0 always stores detail 0 and time "00:00"; 4 stores 1, 8 the week value and
			// 16 the day value, and any other value keeps -1. For example, interval "8", week "3",
			// hour "7" and minute "5" give detail 3 and time "07:05".
			if (strInterval.equals("0")) {
				intIntervalDetail = 0;
				strIntervalTime = "00:00";
			} else {
				if (strInterval.equals("4")) {
					//日単位の場合は1を設定
					intIntervalDetail = 1;
				}
				if (strInterval.equals("8")) {
					//週の日を設定
					intIntervalDetail = Integer.parseInt(p_serverTimingEVO.getDetailWeek());
				}
				if (strInterval.equals("16")) {
					//月の日を設定
					intIntervalDetail = Integer.parseInt(p_serverTimingEVO.getDetailDay());
				}
				
				int intHH = Integer.parseInt(p_serverTimingEVO.getTimingHH());
				int intMM = Integer.parseInt(p_serverTimingEVO.getTimingMM());
				// Pads a single-digit hour or minute with a leading zero to keep the HH:MM form.
				if (intHH < 10) {
					strIntervalTime += "0";
				}
				strIntervalTime += intHH + ":";
				
				if (intMM < 10) {
					strIntervalTime += "0";
				}
				strIntervalTime += intMM;
			}
			acquisitionMVO.setFreqInterval(intIntervalDetail);
			acquisitionMVO.setActionStartTime(strIntervalTime);
			
			//ブリッジを生成します。
			super.makeBridge(AcquisitionTimingManager.class);
			super.execMethod("updateAcquisitionTimingFreqInfoOnly",
								acquisitionMVO);
			//ブリッジを切断します。
			super.finish();
			
			
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}
}
