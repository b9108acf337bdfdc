/*
 * Reads the current backup settings through InvDelBackupManager into a new InvDelBackupEVO and
 * stores it in session as ViewInvDelBackupEVO, where the change-input event picks it up. Any
 * failure sends ERR_TO_TOP with MSG_013 and leaves the session attribute untouched.
 */
package jp.co.prideza.event.maintenance.system.invdelbackup;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

/**
 * 領収書・納品書退避情報を取得するイベントクラスです。
 *
 */
public class InvDelBackupReferenceEvent extends ForwardEvent {

	/**
	 * 領収書・納品書退避情報を取得します。
	 *
	 */
	@Override
	public MessageInfo execute() {
		InvDelBackupEVO invDelBackupEVO = null;
		
		try {
			invDelBackupEVO = this.getInvDelBackupInfo();
		} catch (Exception ex) {
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		session.setAttribute("ViewInvDelBackupEVO", invDelBackupEVO);
		return msg;
	}
	
	/**
	 * 領収書・納品書退避情報を取得します。
	 * @return 領収書・納品書退避DTO
	 * @throws Exception
	 */
	private InvDelBackupEVO getInvDelBackupInfo() throws Exception {
		InvDelBackupEVO invDelBackupEVO	= new InvDelBackupEVO();
		
		try	{
			//Managerを呼び出し、領収書・納品書退避情報を取得します。
			super.makeBridge(InvDelBackupManager.class);
			VOList getVOList = super.execMethod("getInvDelBackupInfo");
			// Only the first element of the returned list is used.
			InvDelBackupMVO invDelBackupMVO = (InvDelBackupMVO)getVOList.getObject(0);
			
			//領収書・納品書退避DTOに設定します。
			invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
			invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
			invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
			invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());
			
		} catch	(QueryRunnerException ex) {
			throw ex;
		} catch	(ORMappingException e) {
			// ORMappingException is wrapped so callers see a single exception type; finish runs in
			// the finally block whatever happens.
			throw new QueryRunnerException(e);
		} finally {
			super.finish();
		}
		return invDelBackupEVO;
	}
}
