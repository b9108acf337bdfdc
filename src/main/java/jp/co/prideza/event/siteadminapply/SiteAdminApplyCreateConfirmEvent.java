/*
 * Saves the submitted applyMemo into the edit object held in the session under EditApplyInfoEVO,
 * then checks its byte length against the limit the input event stored there. If msg holds any
 * message, the user goes back through ERR_TO_EVENT to the create re-input event.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サイト管理者権限申請─作成イベント Confirm クラスです。
 */

public class SiteAdminApplyCreateConfirmEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
		
		// リクエストからパラメータを取得する。
		String strApplyMeno = super.getParameter("applyMemo");

      // 編集用VOに申請内容を設定する
      ApplyInfoEVO editVO = (ApplyInfoEVO)session.getAttribute("EditApplyInfoEVO");
      // The memo is saved before the length check, so the session keeps it even when the check
      // fails.
      editVO.setApplyMemo(strApplyMeno);
      session.setAttribute("EditApplyInfoEVO", editVO);

      int intMemoMaxLength = editVO.getMemoMaxLength();

      // 申請メモのバイト長をチェックする
      if (!CheckUtil.isByteLength(strApplyMeno, intMemoMaxLength)) {
         msg.addMessageWithSub("MSG_149", "MSG_208", String.valueOf(intMemoMaxLength));
      }

		// Any message in msg triggers the redirect, not only the one added just above.
		if (msg.getMessage().size() > 0) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "SITEADMIN_APPLY_CREATE_REINPUT_EVENT");
		}

		return msg;
	}

}
