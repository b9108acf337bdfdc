/*
 * Prepares the confirmation step of the bulk PC user deletion. execute copies every request
 * parameter back into a request attribute, then loads the inventory delete/backup settings and
 * stores them in the session under "ViewInvDelBackupEVO", where the submit event reads them. If
 * loading fails for any reason, the event goes to the top error page with MSG_013 and nothing is
 * put in the session.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.util.Iterator;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

/**	PCユーザ一括削除処理の確認イベント処理 */
public class PCUserAllClearConfirmEvent extends ForwardEvent{

	/** イベント処理開始
	 * @return MessageInfo 処理結果 */
	public MessageInfo execute(){

		Iterator<String> itePara = super.getParameterNames();
		while (itePara.hasNext()) {
			String strPara = itePara.next();
			String strVelue = this.getParameter(strPara);
			request.setAttribute(strPara, strVelue);
		}
		InvDelBackupEVO invDelBackupEVO = null;
		try {
			// Any exception from the lookup, not only the query exceptions rethrown inside it,
			// lands in the catch below.
			invDelBackupEVO = this.getInvDelBackupInfo();
		} catch (Exception ex) {
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}
		// インベントリバックアップ情報をセッションに設定
		session.setAttribute("ViewInvDelBackupEVO", invDelBackupEVO);
		return msg;
	}

	/** インベントリバックアップ情報の取得
	 * @return InvDelBackupEVO 取得結果
	 * @throws Exception */
	private InvDelBackupEVO getInvDelBackupInfo() throws Exception {
		InvDelBackupEVO invDelBackupEVO = new InvDelBackupEVO();
		try {
			super.makeBridge(InvDelBackupManager.class);
			VOList getVOList = super.execMethod("getInvDelBackupInfo");
			// Only the first row of the manager result is used; its type, path, login ID and
			// password are copied onto a fresh EVO.
			InvDelBackupMVO invDelBackupMVO = (InvDelBackupMVO)getVOList.getObject(0);
			invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
			invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
			invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
			invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());

			return invDelBackupEVO;

		} catch (QueryRunnerException ex) {

			throw ex;
		} catch (ORMappingException e) {

			// Mapping failures are wrapped so that callers see a single exception type.
			throw new QueryRunnerException(e);
		} finally {
			// finish runs on success and on failure alike, closing the bridge opened by
			// makeBridge.
			super.finish();
		}

	}

}
