package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ログインアカウント（ログインID）入力画面用イベント
 */
public class AccountIDInputEvent extends ForwardEvent {
	/**
	 * Copies the viewed user into EditUserInfoEVO and records the current ID as the
	 * before-account, which the confirm and submit steps compare against. On failure, a log is
	 * written and the event ends with the top page and MSG_013.
	 */
	@Override
	public MessageInfo execute() {
		UserInfoEVO viewVO =
			(UserInfoEVO)session.getAttribute("ViewUserInfoEVO");
		UserInfoEVO editVO = null;
		try {
			editVO = (UserInfoEVO)viewVO.getCopyThisVO();
			editVO.setBeforeAccount(viewVO.getAccount());
			session.setAttribute("EditUserInfoEVO", editVO);
		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_02"),
				ex);
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
		}

		return msg;
	}
}
