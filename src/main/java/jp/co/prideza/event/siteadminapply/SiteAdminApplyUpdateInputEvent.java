/*
 * Prepares an editable application by copying ViewApplyInfoEVO, which the reference event stored.
 * It sets on the copy the memo limit read for trn_apply.apply_memo, and stores the copy as
 * EditApplyInfoEVO. A negative limit or any exception sends the user to SYSTEM_ERR and leaves the
 * edit object unset.
 */
package jp.co.prideza.event.siteadminapply;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ApplyInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 権限変更申請─更新のイベントクラスです。
 */
public class SiteAdminApplyUpdateInputEvent extends ForwardEvent {

	@Override
	public MessageInfo execute() {
      try {
         ApplyInfoEVO viewVO = (ApplyInfoEVO)session.getAttribute("ViewApplyInfoEVO");
         // A missing view object makes this line throw, and the catch below turns that into
         // SYSTEM_ERR with MSG_013.
         ApplyInfoEVO editVO = (ApplyInfoEVO)viewVO.getCopyThisVO();

         // 申請メモの最大バイト数を取得
         int intMemoMaxLength = super.getMaxLength("trn_apply", "apply_memo");
         // ERROR
         if (intMemoMaxLength < 0) {
            msg.setURL("SYSTEM_ERR");
            return msg;
         }

         editVO.setMemoMaxLength(intMemoMaxLength);

         session.setAttribute("EditApplyInfoEVO", editVO);
      } catch (Exception e) {
         Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), e);
         msg.setURL("SYSTEM_ERR");
         msg.addMessage("MSG_013");
         return msg;
      }

		return msg;
	}

}
