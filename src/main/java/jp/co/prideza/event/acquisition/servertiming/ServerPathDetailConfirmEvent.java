/*
 * Takes the server path form fields, writes them onto the session's "EditInventoryServerEVO",
 * validates them, and then runs a connection attempt through PADCForEventUtil.tryExecPadc. The
 * fields are stored before validation, so they stay in the session even when checks fail. Every
 * check runs and adds its own message. Only after the last check does a non-empty message list
 * send the request back to the detail reinput event. Byte limits come from getMaxLengthMap for
 * "mst_inventory_server".
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.PADCForEventUtil;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class ServerPathDetailConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strServer = super.getParameter("server");
		String strJoin = super.getParameter("join");
		String strFolder = super.getParameter("folder");
		String strLoginID = super.getParameter("loginID");
		String strPassword = super.getParameter("password");
		String strValidity = super.getParameter("validity");
		
		InventoryServerEVO editEVO = (InventoryServerEVO)session.getAttribute("EditInventoryServerEVO");
		editEVO.setFromServer(strServer);
		editEVO.setFromJoin(strJoin);
		editEVO.setFromFolder(strFolder);
		editEVO.setLoginID(strLoginID);
		editEVO.setPassword(strPassword);
		editEVO.setIsTakingInData(strValidity);
		session.setAttribute("EditInventoryServerEVO",editEVO);
		
		InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");
		ArrayList<InventoryServerEVO> lstInvServer =inventoryServerListEVO.getInventoryServerEVOList(); 
		// The index of the entry being edited; a negative value means a new entry, so the
		// duplicate check below compares against every stored entry.
		int intSelectIndex = inventoryServerListEVO.getSelectIndex();
		
		HashMap<String,Integer> hmInvServerMaxLength;
		try{
			hmInvServerMaxLength = super.getMaxLengthMap("mst_inventory_server");
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// Unboxing each map value into an int requires its key to be present, or a
		// NullPointerException is thrown.
		int intMaxServerJoin = hmInvServerMaxLength.get("from_server_join_path");
		int intMaxFolder = hmInvServerMaxLength.get("from_server_path");
		int intMaxLoginID = hmInvServerMaxLength.get("login_id");
		int intMaxPassword = hmInvServerMaxLength.get("login_password");
		
		
		//サーバ名・JOIN名・PATHの入力チェック
		//■[必須チェック]サーバ名が空の場合
		if(strServer.length()==0){
			msg.addMessage("MSG_249");
		}else{
			boolean checkServer = CheckUtil.checkServerName(strServer);
			if(!checkServer){
			//■[文字種チェック]サーバ名が不正な場合
			msg.addMessage("MSG_250");
			}
		}
		//■[必須チェック]JOIN名が空の場合
		if(strJoin.length()==0){
			msg.addMessage("MSG_185");
		}else{
			boolean checkJoin = CheckUtil.checkJoinName(strJoin);
			if(!checkJoin){
			//■[文字種チェック]JOIN名が不正な場合
			msg.addMessage("MSG_251");
			}
		}
		//■[最大桁数]サーバ名+JOIN名が最大バイト数を越えている場合
		if(strServer.length()>0 && strJoin.length()>0){
			if(!CheckUtil.isByteLength(strServer+strJoin, intMaxServerJoin)){
				msg.addMessageWithSub("MSG_253", "MSG_208", intMaxServerJoin+"");
			}
		}
		//■[最大桁数]PATHが最大バイト数を越えている場合
		boolean checkFolder = false;
		// An empty path is allowed; for a non-empty one the length and character checks run
		// independently and can each add a message.
		if(strFolder.length()!=0){
			if(!CheckUtil.isByteLength(strFolder, intMaxFolder)){
				msg.addMessageWithSub("MSG_254", "MSG_208", intMaxFolder+"");
			}
			//■[文字種チェック]フォルダ名が不正な場合
			checkFolder = CheckUtil.checkFolderName(strFolder);
			if(!checkFolder){
				msg.addMessage("MSG_252");
			}
		}
		//■[重複チェック]同じパスを登録しようとした場合
		InventoryServerEVO nowEVO;
		// Compares server, join and path against every entry except the one at the select index;
		// each match adds MSG_187 again.
		for(int i=0;i<lstInvServer.size();i++){
			if(intSelectIndex != i){
				nowEVO = lstInvServer.get(i);
				if((strServer+strJoin+strFolder).equals(nowEVO.getFromServer()+nowEVO.getFromJoin()+nowEVO.getFromFolder())){
					msg.addMessage("MSG_187");
				}
			}
		}
		//アカウント名・パスワードの最大桁数チェック
		if(strLoginID.length()!=0){
			if(!CheckUtil.isByteLength(strLoginID, intMaxLoginID)){
				msg.addMessageWithSub("MSG_093", "MSG_208", intMaxLoginID+"");
			}
		}
		if(strPassword.length()!=0){
			if(!CheckUtil.isByteLength(strPassword, intMaxPassword)){
				msg.addMessageWithSub("MSG_171", "MSG_208", intMaxPassword+"");
			}
		}
			
		//エラーメッセージがある場合は再表示
		if(msg.getMessage().size()>0){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "SERVER_PATH_DETAIL_REINPUT_EVENT");
			return msg;
		}
		
		//パス接続確認
		InventoryServerEVO checkEVO;
		try{
			// The connection attempt runs only on input that passed every check; its returned
			// entry replaces the edited one in the session, and any exception is logged and routed
			// to SYSTEM_ERR.
			checkEVO = PADCForEventUtil.tryExecPadc(editEVO);
		}catch(Exception ex){
			Logger.error(this, getClass().getName(), ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		session.setAttribute("EditInventoryServerEVO",checkEVO);
		
		return msg;
	}
}
