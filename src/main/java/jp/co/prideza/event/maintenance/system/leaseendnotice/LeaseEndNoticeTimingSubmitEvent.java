/*
 * Saves the periodic batch start settings that the user entered, which are kept in the session
 * under EditLeaseEndNoticeEVO, through LeaseEndNoticeManager. After a successful save it either
 * reloads the settings of the running lease-end notice thread or starts a new one. The outcome
 * goes to the request as SubmitResultEVO, and the session entry is removed whether or not the save
 * worked.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeMVO;
import jp.co.prideza.manager.system.leaseendnotice.LeaseEndNoticeManager;
import jp.co.prideza.thread.LeaseEndNoticeThread;

/**
 * <p>リース満了通知 定期バッチ起動設定の確定処理</p>
 */
public class LeaseEndNoticeTimingSubmitEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {

		// セッションよりユーザー入力された「定期バッチ起動設定」のEVOを取得する
		LeaseEndNoticeEVO editVO = (LeaseEndNoticeEVO) session.getAttribute("EditLeaseEndNoticeEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			// 更新処理
			updateAction(editVO);
			// The result is set to true before the thread is handled, so a failure to reload or
			// start the thread is only logged by the inner catch and the result stays true.
			submitResultEVO.setResult(true);

			// リース満了通知のスレッドが動作中なら設定を再読込し、そうでなければ開始する
			try {
				// Locking on the class object stops two concurrent submits from both finding no
				// live thread and each starting one. The shared thread reference lives in
				// StaticObject, where other code can also reach it.
				synchronized (LeaseEndNoticeTimingSubmitEvent.class) {
					if (StaticObject.leaseEndNoticeThread != null && StaticObject.leaseEndNoticeThread.isAlive()) {
						Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_SUBMIT_EVENT_01"));
						StaticObject.leaseEndNoticeThread.reLoadConfig();
					} else {
						Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_SUBMIT_EVENT_04"));
						StaticObject.leaseEndNoticeThread = new LeaseEndNoticeThread();
						StaticObject.leaseEndNoticeThread.start();
					}
				}
				Logger.info(this, LOGResourceController.getString("LEASE_END_NOTICE_SUBMIT_EVENT_02"));
			} catch (Exception e) {
				Logger.error(this, LOGResourceController.getString("LEASE_END_NOTICE_SUBMIT_EVENT_03"), e);
			}
		} catch (Exception e) {
			// updateAction has already logged the exception, so only the flag is set here. An EVO
			// missing from the session also ends here, through the null access in updateAction.
			submitResultEVO.setResult(false);
		}

		// セッションより「定期バッチ起動設定」のEVOを削除する
		session.removeAttribute("EditLeaseEndNoticeEVO");

		// SubmitResultEVO をリクエスト属性に格納する
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}

	/**
	 * <P>リース満了通知に関して、定期バッチ起動設定の更新処理を行う。</P>
	 * 
	 * @param p_leaseEntNoticeEVO リース満了通知情報EVO
	 * @throws Exception 例外
	 */
	private void updateAction(LeaseEndNoticeEVO p_leaseEntNoticeEVO) throws Exception {

		try {

			// リース満了通知情報MVO作成
			LeaseEndNoticeMVO leaseEndNoticeMVO = new LeaseEndNoticeMVO();
			leaseEndNoticeMVO.setNoticeType(p_leaseEntNoticeEVO.getNoticeType());
			leaseEndNoticeMVO.setDetailDay(p_leaseEntNoticeEVO.getDetailDay());
			leaseEndNoticeMVO.setDetailWeek(p_leaseEntNoticeEVO.getDetailWeek());
			leaseEndNoticeMVO.setNoticeStartDay(p_leaseEntNoticeEVO.getNoticeStartDay());
			leaseEndNoticeMVO.setTimingHH(p_leaseEntNoticeEVO.getTimingHH());
			leaseEndNoticeMVO.setTimingMM(p_leaseEntNoticeEVO.getTimingMM());

			// makeBridge must come before execMethod, and finish comes after it. If execMethod
			// throws, control jumps to the catch and finish is not called.
			super.makeBridge(LeaseEndNoticeManager.class);
			super.execMethod("updateLeaseEndNoticeInfo", leaseEndNoticeMVO);
			super.finish();
		} catch (Exception e) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), e);
			throw e;
		}
	}
}
