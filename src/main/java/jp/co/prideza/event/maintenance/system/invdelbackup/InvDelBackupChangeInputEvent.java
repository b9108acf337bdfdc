/*
 * Prepares editing by storing the value returned by getCopyThisVO on the session's
 * ViewInvDelBackupEVO under EditInvDelBackupEVO, the key the exec event reads and changes.
 */
package jp.co.prideza.event.maintenance.system.invdelbackup;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 変更用の領収書・納品書退避情報を作成するイベントクラスです。
 *
 */
public class InvDelBackupChangeInputEvent extends ForwardEvent {

	/**
	 * 変更用の領収書・納品書退避情報を作成します。
	 *
	 */
	@Override
	public MessageInfo execute() {
		try{
			InvDelBackupEVO invDelBackupEVO = (InvDelBackupEVO) session.getAttribute("ViewInvDelBackupEVO");
			//領収書・納品書退避DTOをコピーしてセッションに格納します。
			session.setAttribute("EditInvDelBackupEVO", invDelBackupEVO.getCopyThisVO());
		} catch	(Exception ex) {
			// A missing view object or any failure is logged under COMMON_MSG_02 and routed to
			// SYSTEM_ERR.
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		return msg;
	}
}
