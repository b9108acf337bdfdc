/*
 * Deletes the application described by the InvOtherSoftMyDicEVO in the session (the object the
 * edit event stored) through a MyDicManager bridge. Success or failure is reported as a
 * SubmitResultEVO request attribute.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.softwaredictionary.MyDicManager;

/**
 * その他ソフト＞辞書登録済みアプリケーション一覧画面＞削除ボタン押下イベント。
 * 選択されたアプリケーションを、マイアプリ辞書から削除する。
 */
public class InvOtherSoftMyDicDeleteSubmitEvent extends ForwardEvent {

	/**
	 * コンストラクタ。
	 */
	public InvOtherSoftMyDicDeleteSubmitEvent() {
	}

	@Override
	public MessageInfo execute() {

		InvOtherSoftMyDicEVO invOtherSoftMyDicEVO = (InvOtherSoftMyDicEVO) session.getAttribute("InvOtherSoftMyDicEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			//we make bridge
			super.makeBridge(MyDicManager.class);

			// The whole session object is passed, so the manager receives all its fields, not just
			// the application name.
			super.execMethod("deleteMyDicInfo", invOtherSoftMyDicEVO);
			super.finish();

			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			// Failures are logged and reported only through the false result; msg gets no message.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			submitResultEVO.setResult(false);
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}
}
