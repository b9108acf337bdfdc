/*
 * Starts the promotion flow by copying the session's ViewUserInfoEVO with getCopyThisVO and
 * storing the copy as EditUserInfoEVO, so later steps edit the copy. It then resets
 * PossibleSVListEVO with an empty target SV list. The review and submit events read both of these
 * session attributes without creating them.
 */
package jp.co.prideza.event.maintenance.account.user;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.MessageInfo;

public class UserPromotionInputEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		// ユーザ昇格入力イベント 初期処理
		
		try {
			UserInfoEVO viewVO = (UserInfoEVO)super.session.getAttribute("ViewUserInfoEVO");
			// On error the event ends with the top page and MSG_013, so no stale or missing
			// EditUserInfoEVO is edited.
			UserInfoEVO editVO = (UserInfoEVO)viewVO.getCopyThisVO();
			super.session.setAttribute("EditUserInfoEVO", editVO);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		// Reached only when the copy succeeded. Starting with an empty list means no site group
		// gets the user as supervisor unless the list is filled later.
		PossibleSVListEVO possibleSVListEVO = new PossibleSVListEVO();
		// SV対象リストを空で初期化する
		possibleSVListEVO.setTargetSVList(new ArrayList<String>());
		super.session.setAttribute("PossibleSVListEVO", possibleSVListEVO);

		return this.msg;
	}
}
