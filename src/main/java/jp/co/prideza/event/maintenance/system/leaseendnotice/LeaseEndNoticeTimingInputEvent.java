/*
 * Starts timing editing by storing the result of getCopyThisVO on the view object under
 * EditLeaseEndNoticeEVO, the key the timing confirm event reads and changes.
 */
package jp.co.prideza.event.maintenance.system.leaseendnotice;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * Timing（タイミング選択）クラス
 *
 *
 */
public class LeaseEndNoticeTimingInputEvent extends ForwardEvent {

	/**
	 * 構築する
	 */
	public LeaseEndNoticeTimingInputEvent(){
	}

	/**
	 * メイン処理
	 *
	 * @return MessageInfo メッセージ情報
	 */
	@Override
	public MessageInfo execute(){

		try{
			// セッションから閲覧用EVOを取得し、編集用にコピーを保持
			LeaseEndNoticeEVO leaseEndNoticeEVO = (LeaseEndNoticeEVO) session.getAttribute("ViewLeaseEndNoticeEVO");
			session.setAttribute("EditLeaseEndNoticeEVO", leaseEndNoticeEVO.getCopyThisVO());

		}catch(Exception ex){
			// Any exception from reading or copying is logged and sends the user to SYSTEM_ERR
			// without setting the edit object.
			Logger.error(this,LOGResourceController.getString("COMMON_MSG_02"),ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}

		return msg;
	}
}
