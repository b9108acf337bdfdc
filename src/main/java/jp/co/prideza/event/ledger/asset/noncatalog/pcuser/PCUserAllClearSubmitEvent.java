/*
 * Carries out the bulk PC user deletion, then deletes or backs up the matching inventory folders
 * according to the stored backup type. When isAllClear is "1", execute first refuses to run while
 * any session from cleanUpSessionList holds a login with a non-empty absolute key. It then calls
 * allClear, which runs doBatchDeletePCUser and returns the manager keys of the removed records. If
 * that succeeds and the type stored by the confirm event is not INV_DEL_NOTHING, deleteInventory
 * walks every active import server, maps each key to a desktop ID and processes that folder,
 * collecting warnings. Both outcomes go to request attributes for the result view.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.WarningInventoryDeleteBackupVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.MakeInvDelBackWarningMsgString;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryControl;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

/**	PCユーザ一括削除処理の実行イベント処理 */
public class PCUserAllClearSubmitEvent extends ForwardEvent{

	/** イベント処理開始
	 * @return MessageInfo 処理結果 */
	public MessageInfo execute(){

		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");
		String strIsAllClear = super.getParameter("isAllClear");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// Only the value "1" triggers the logged-in check; any other value goes straight to the
		// deletion.
		if(strIsAllClear.equals("1")){
			 //全レコードを削除するとき、システム全体でユーザーログイン済み状態であれば、
			 //実行不可とする。
			 ArrayList<HttpSession> lstSession = super.cleanUpSessionList();
			 for(int i = 0; i < lstSession.size();i++){
				 HttpSession getSession = lstSession.get(i);
				 UserInfoEVO userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
				 // The first session whose login info carries a non-empty absolute key stops the
				 // event with MSG_285 before anything is deleted.
				 if(userInfoEVO.getAbsoluteKey() != null && userInfoEVO.getAbsoluteKey().length() >0){
					 msg.setURL("ERR_TO_CLOSE");
					 msg.addMessage("MSG_285");
					 return msg;
				 }
			 }
		}


		//Submit処理の実行
		VOList list = new VOList(0);
		try{
			// The whole ledger deletion is one manager call. An SQLSubmitCollectionException keeps
			// its message for the view, while any other exception only marks the result as failed.
			list = allClear(pcUserViewInfoEVO,StringUtil.convertFlgToBool(strIsAllClear));
			submitResultEVO.setResult(true);
		}catch(SQLSubmitCollectionException ex){
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(ex.getMessage());
		}catch(Exception ex){
			submitResultEVO.setResult(false);


		}
		request.setAttribute("SubmitResultEVO", submitResultEVO);


		InvDelBackupEVO invDelBackupEVO = (InvDelBackupEVO)session.getAttribute("ViewInvDelBackupEVO");
		SubmitResultEVO invDelSubmitResultEVO = new SubmitResultEVO();


		//台帳レコードあり一文字以上削除か、台帳レコードあり全レコード削除で、インベントリ側に処理を行う場合、
		//バックアップ、削除処理を行う。
		if(submitResultEVO.getResult()){
			String type = invDelBackupEVO.getInvDelBakupType();
			if (!StaticFinal.INV_DEL_NOTHING.equals(type)) {

				// The first object of the manager result is a SimpleVO whose list holds the
				// manager keys of the deleted records; these keys drive the per-key loop in
				// deleteInventory.
				SimpleVO simpleVO = (SimpleVO)list.getObject(0);
				ArrayList<String> lstDeleteMangerKey = (ArrayList<String>)simpleVO.getList();

				//バックアップ、削除処理を行う。
				PCUserInvDeleteEVO pcUserInvDeleteEVO = new PCUserInvDeleteEVO();
				pcUserInvDeleteEVO.setInvDelBakupType(type);
				pcUserInvDeleteEVO.setBackupPathName(invDelBackupEVO.getBackupPathName());
				pcUserInvDeleteEVO.setInvDeleteManagerKey(lstDeleteMangerKey);
				pcUserInvDeleteEVO.setIsClear(strIsAllClear);
				pcUserInvDeleteEVO.setLoginID(invDelBackupEVO.getLoginID());
				pcUserInvDeleteEVO.setLoginPassword(invDelBackupEVO.getLoginPassword());


				boolean invDeleteResult = true;
				try{
					// A returned false means at least one key produced a warning; an exception
					// leaves invDelSubmitResultEVO without a result set.
					invDeleteResult = deleteInventory(pcUserInvDeleteEVO);
					invDelSubmitResultEVO.setResult(invDeleteResult);
				}catch(Exception e){

				}

			}
		}
		// Set on every path that reaches here, including when no inventory work ran, so the view
		// can tell which kind of processing was configured.
		request.setAttribute("InvDeleteExecType",invDelBackupEVO.getInvDelBakupType());
		request.setAttribute("InvDeleteSubmitResultEVO", invDelSubmitResultEVO);

		return this.msg;
	}

	/**	ノードデータを一括削除する。
 	 * @param p_pcUserViewInfoEVO 対象DBの情報
	 * @param p_b 一文字以上の台帳レコードを削除するか
	 * @return VOList 取得結果
	 * @throws Exception */
	private VOList allClear(PCUserViewInfoEVO p_pcUserViewInfoEVO,boolean p_b) throws Exception {
		// The manager receives the negation of the converted isAllClear flag, wrapped in a
		// SimpleVO; any exception is logged and rethrown to execute.
		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			VOList getVOList = super.execMethod("doBatchDeletePCUser",super.getSimpleVO(!p_b));
			super.finish();
			return getVOList;

		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
			throw ex;
		}
	}

 	/** インベントリ側のデータの削除,バックアップ処理を行う。
	 * @param p_pcUserInvDeleteEVO 実行対象のデータ情報
	 * @return boolean 実行結果
	 * @throws Exception */
	private boolean deleteInventory(PCUserInvDeleteEVO p_pcUserInvDeleteEVO)throws Exception {

		// Starts true and is cleared by any warning; a later successful key never sets it back.
		boolean result = true;
		// インベントリ取込サーバと取込フォルダを取得する
		ArrayList<InventoryServerEVO> serverList;
		try{
			serverList = this.getInventoryServerList();
		}catch(Exception ex){
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
			throw ex;
		}

		 //バックアップパスへの接続
   		if(p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")){
		 this.connectServer(p_pcUserInvDeleteEVO.getBackupPathName(), p_pcUserInvDeleteEVO.getLoginID(), p_pcUserInvDeleteEVO.getLoginPassword());
		}
		try {
			MakeInvDelBackWarningMsgString makeInvDelBackWarningMsgString = MakeInvDelBackWarningMsgString
					.getInstance();
			// Each import share is connected, every deleted key is handled against it, and then it
			// is disconnected. An exception inside the loop still leads to that disconnect and the
			// backup path disconnect.
			for (InventoryServerEVO inventoryServerEVO : serverList) {
				String serverLoginID = inventoryServerEVO.getLoginID();
				String serverPassword = inventoryServerEVO.getPassword();
				String serverName = inventoryServerEVO.getFromServer();
				String shareName = inventoryServerEVO.getFromJoin();

				// The share is reached by rejoining the server and share parts split in
				// getInventoryServerList, so "\\srv" plus "\share" gives "\\srv\share" again.
				this.connectServer(serverName + shareName, serverLoginID, serverPassword);

				List<String> delManageKeyList = p_pcUserInvDeleteEVO.getInvDeleteManagerKey();

				try {
				for (String delMangeKey : delManageKeyList) {
					//削除しようとしているノードのDesktopIDを取得する。
					String  desktopID = getDesktopID(delMangeKey);
					// A null or empty desktop ID is recorded as an INV_DELETE_WARNING_03 warning,
					// with the manager key used in the path in place of the ID.
					if(desktopID !=null && desktopID.length() !=0) {
						//インベントリ側にDesktopIDフォルダがあれば、バックアップ、削除処理を行う。
						//削除パスを作成する
						String invPath= inventoryServerEVO.getFromFolder()+StaticFinal.PATH_SEPARATOR+desktopID;
						String warningMsg = "";
							 // INV_DEL_BACKUPNOTHING deletes the folder outright; every other type
							 // reaching here calls backupInventory with a target under the backup
							 // path.
							 if(p_pcUserInvDeleteEVO.getInvDelBakupType().equals(StaticFinal.INV_DEL_BACKUPNOTHING)) {
									 warningMsg = InventoryControl.deleteInventory(invPath);
							 }else {
									 // The target is the backup path plus invPath without its
									 // first character: for invPath "\\srv\share\data\D01" and
									 // backup path "\\bk\save" the target is
									 // "\\bk\save\srv\share\data\D01".
									 warningMsg = InventoryControl.backupInventory(invPath,p_pcUserInvDeleteEVO.getBackupPathName()+invPath.substring(1,invPath.length()));
							 }
							// An empty string from either call counts as success; anything else is
							// stored as a warning for this node and path.
							if(warningMsg.length() != 0) {
							    WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
							    warningInventoryDeleteBackupVO.setNode(delMangeKey);
							    warningInventoryDeleteBackupVO.setPath(inventoryServerEVO.getFromFolder()+StaticFinal.PATH_SEPARATOR+desktopID);
							    warningInventoryDeleteBackupVO.setValue(warningMsg);
							    makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
							    result = false;
							}
					}else {
						WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
						warningInventoryDeleteBackupVO.setNode(delMangeKey);
						warningInventoryDeleteBackupVO.setPath(inventoryServerEVO.getFromFolder()+StaticFinal.PATH_SEPARATOR+delMangeKey);
						warningInventoryDeleteBackupVO.setValue(SRCResourceController.getString("INV_DELETE_WARNING_03"));
						makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
						result = false;
					}
				}
				} finally {
				 this.disConnectServer(serverName + shareName, serverLoginID, serverPassword);
				}

			}
			// commitFolder runs once, after all servers, and only when no exception escaped the
			// loop.
			makeInvDelBackWarningMsgString.commitFolder();

			return result;
		}catch (Exception ex) {
			 Logger.error(this, LOGResourceController.getString("INVENTORY_DELETE_ERROR"), ex);
			throw ex;
		} finally {
			//バックアップパス切断
	   		if(p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")){
	   			this.disConnectServer(p_pcUserInvDeleteEVO.getBackupPathName(), p_pcUserInvDeleteEVO.getLoginID(), p_pcUserInvDeleteEVO.getLoginPassword());
	   		}
		}
	}


	/** インベントリ取込サーバ情報とサーバ上の取り込みフォルダ情報の取得
	 * @return ArrayList<InventoryServerEVO> 取得結果
	 * @throws Exception */
	private ArrayList<InventoryServerEVO> getInventoryServerList() throws Exception{
		// Asks ServertimingManager for the import servers and turns each row whose taking-in flag
		// is not "0" into an InventoryServerEVO; rows with "0" are dropped.
		try{
			super.makeBridge(ServertimingManager.class);
			VOList getVOList = super.execMethod("getAquisitionServersInfoNotConnectTry");
			super.finish();

			ArrayList<InventoryServerEVO> lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();
			for(int i = 0; i < getVOList.size(); i++ ){

				InventoryServerMVO inventoryServerMVO = (InventoryServerMVO)getVOList.getObject(i);
				String strServarJoin = inventoryServerMVO.getFromServerJoinPath();
				String strServerPath = inventoryServerMVO.getFromServerPath();
				// The join path is split at its last backslash: "\\srv\share" gives server "\\srv"
				// and share "\share", so the share keeps its leading backslash.
				String strServer =strServarJoin.substring(0,strServarJoin.lastIndexOf("\\"));
				String strJoin =strServarJoin.substring(strServarJoin.lastIndexOf("\\"),strServarJoin.length());
				String strID = inventoryServerMVO.getLoginID();
				String strPassword =  inventoryServerMVO.getPassword();
				String strIsToakeing = inventoryServerMVO.getIsTakingInData();

				if(!"0".equals(strIsToakeing)){
					InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();
					// The folder that holds desktop ID folders is the full join path followed by
					// the server path.
					inventoryServerEVO.setFromFolder(strServarJoin+strServerPath);
					inventoryServerEVO.setFromServer(strServer);
					inventoryServerEVO.setFromJoin(strJoin);
					inventoryServerEVO.setLoginID(strID);
					inventoryServerEVO.setPassword(strPassword);
					inventoryServerEVO.setIsTakingInData(strIsToakeing);
					inventoryServerEVO.setConnectStatus("-1");
					lstInventoryServerEVO.add(inventoryServerEVO);
				}

			}
			return lstInventoryServerEVO;

		}catch(Exception ex){
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
			throw ex;

		}


	}



	/** 対象サーバとの接続
	 * @param path 接続先サーバ
	 * @param loginID ログインID
	 * @param password パスワード
	 * @return boolean 接続結果 */
	private boolean connectServer(String path, String loginID, String password) {
		// Returns false without connecting when the login ID is empty, and also when netUseOn
		// throws IOException or InterruptedException.
		boolean result = true;

		//ログインIDの指定が無い場合（パソコン取り込みの場合）はなにもしない
		if ("".equals(loginID)) {
			return false;
		}
		try {
			IOUtil.netUseOn(path, loginID, password);

		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return result;
	}

	/**	対象サーバの切断
	 * @param path 切断先サーバ
	 * @param loginID ログインID
	 * @param password パスワード
	 * @return boolean 切断結果 */
	private boolean disConnectServer(String path, String loginID, String password) {
		// Disconnecting passes only the path; the login ID matters here only for the empty-ID
		// skip.
		boolean result = true;


		//ログインIDの指定が無い場合（パソコン取り込みの場合）はなにもしない
		if ("".equals(loginID)) {
			return false;
		}
		try {
			IOUtil.netUseExit(path);

		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return result;
	}


	/** レコードのDesktopIDを取得する。
	 * @param managerKey 対象レコードの管理キー
	 * @return DesktopID
	 * @throws Exception */
	private String getDesktopID(String managerKey) throws Exception{
		// Opens and finishes a PCUserManager bridge for each call, so deleteInventory makes one
		// lookup per key on every server.
		try{
			super.makeBridge(PCUserManager.class);
			VOList getVOList = super.execMethod("getDesktopID",super.getSimpleVO(managerKey));
			super.finish();
			return super.getStringFromVOList(getVOList);

		}catch(Exception ex){
			Logger.error(
					this,
					LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex);
			throw ex;

		}
	}


}
