/*
 * Starts a new application by storing a fresh ApplyInfoEVO as EditApplyInfoEVO, carrying the
 * maximum memo length read for trn_apply.apply_memo. If that lookup throws, the user goes to
 * ERR_TO_TOP with MSG_013 and nothing is stored.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 権限変更申請─作成イベント Input クラスです。<BR>
 */

public class SiteAdminApplyCreateInputEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
      ApplyInfoEVO editVO = new ApplyInfoEVO();

      try {
         editVO.setMemoMaxLength(super.getMaxLength("trn_apply", "apply_memo"));
      } catch (Exception e) {
         msg.setURL("ERR_TO_TOP");
         msg.addMessage("MSG_013");
         return msg;
      }

      session.setAttribute("EditApplyInfoEVO", editVO);

		return msg;
	}

}
