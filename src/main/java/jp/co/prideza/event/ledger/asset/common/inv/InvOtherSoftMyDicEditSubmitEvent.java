/*
 * Saves the InvOtherSoftMyDicEVO in the session, as filled by the edit and confirm events, by
 * passing it to MyDicManager's setMyDicInfo. The outcome is reported as a SubmitResultEVO request
 * attribute.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.MyDicManager;

/**
 * その他ソフト＞辞書登録・辞書編集画面＞登録ボタン押下イベント。
 * 辞書登録、辞書編集画面にて入力された情報を登録する。
 */
public class InvOtherSoftMyDicEditSubmitEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvOtherSoftMyDicEditSubmitEvent() {
	}

	@Override
	public MessageInfo execute() {

		InvOtherSoftMyDicEVO invOtherSoftMyDicEVO = (InvOtherSoftMyDicEVO) session.getAttribute("InvOtherSoftMyDicEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			//we make bridge
			super.makeBridge(MyDicManager.class);

			// No branch on isCreateFlg happens here; the object is passed with the flag as the
			// edit event set it.
			super.execMethod("setMyDicInfo", invOtherSoftMyDicEVO);
			super.finish();

			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			// A failure is logged and reported only as a false result; msg stays without messages.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}
}
