/*
 * Prepares the confirmation screen for deleting all inventory. execute copies every request
 * parameter into a request attribute of the same name. It then loads the inventory backup settings
 * through a bridge to InvDelBackupManager and stores them in the session under
 * ViewInvDelBackupEVO, which InvAllClearSubmitEvent reads afterwards. If loading fails, the user
 * is sent to ERR_TO_TOP with MSG_013 and the session attribute is not written.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.Iterator;

import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;

/**
 * インベントリ全件削除確認事前処理イベント
 */
public class InvAllClearConfirmEvent extends ForwardEvent{
	
	/**
	 * 処理実行メソッド
	 */
	public MessageInfo execute(){
		//リクエスト取得パラメータをリクエストに転送
		Iterator<String> itePara = super.getParameterNames();
		// Parameters are re-exposed as string attributes under their own names so the confirmation
		// page can read them back from the request.
		while(itePara.hasNext()){
			String strPara = itePara.next();
			String strVelue = getParameter(strPara);
			request.setAttribute(strPara, strVelue);
		}

		//インベントリDB退避情報取得
		InvDelBackupEVO invDelBackupEVO = null;
		try{
			invDelBackupEVO = getInvDelBackupInfo();
		}catch(Exception ex){
			// Every exception from loading lands here, including the QueryRunnerException thrown
			// by getInvDelBackupInfo, so one error page covers both database and mapping failures.
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}

		//インベントリDB退避情報をセッションに転送
		session.setAttribute("ViewInvDelBackupEVO",invDelBackupEVO);
		return msg;
	}

	/**
	 * インベントリDB退避情報取得
	 */
	private InvDelBackupEVO getInvDelBackupInfo() throws Exception{
		

		InvDelBackupEVO invDelBackupEVO = new InvDelBackupEVO();
		try{
			super.makeBridge(InvDelBackupManager.class);
			VOList getVOList = super.execMethod("getInvDelBackupInfo");
			//インベントリ全件削除情報を格納
			InvDelBackupMVO invDelBackupMVO  = (InvDelBackupMVO)getVOList.getObject(0);
			
			// Backup type, backup path, login ID and login password are copied from the manager VO
			// into the event VO kept in the session.
			invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
			invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
			invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
			invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());
		}catch(QueryRunnerException ex){
			throw ex;
		}catch(ORMappingException ex){
			// ORMappingException is wrapped so that callers only ever see QueryRunnerException
			// from this method.
			throw new QueryRunnerException(ex);
		}finally{
			// finish runs on success and on failure alike, so the bridge work started by
			// makeBridge is always ended.
			super.finish();
		}
		return invDelBackupEVO;
	}
}
