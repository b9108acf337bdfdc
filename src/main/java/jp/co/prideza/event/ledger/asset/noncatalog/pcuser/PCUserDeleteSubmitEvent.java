/*
 * Handles the confirmed deletion of one PC user node. execute deletes the database record through
 * the inventory bridge and publishes the outcome as the request attribute SubmitResultEVO. It then
 * reads the inventory delete/backup settings. If the record was deleted and the setting type is
 * not INV_DEL_NOTHING, it deletes or backs up that node's inventory folder on each listed
 * inventory server. Every manager call follows the base-class order makeBridge, execMethod,
 * finish. Each share access is wrapped in a connectServer/disConnectServer pair. Per-folder
 * problems are gathered as warnings in the shared MakeInvDelBackWarningMsgString instance rather
 * than thrown.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.io.WarningInventoryDeleteBackupVO;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.MakeInvDelBackWarningMsgString;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryControl;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupMVO;
import jp.co.prideza.manager.system.invdelbackup.InvDelBackupManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

/**
 * PCユーザ情報一覧画面のDB削除OKイベントクラスです.
 */
public class PCUserDeleteSubmitEvent extends ForwardEvent {

	/**
	 * PCユーザ情報一覧画面のDB削除処理を実行します.
	 * 
	 * @return MessageInfo クライアントに転送するView用のクラスを返します.
	 * 
	 */
	@Override
	public MessageInfo execute() {

		// ViewPCUserInfoEVO is the entry that PCUserDetailViewEvent stores for the node shown in
		// the detail view, so this event depends on that view having run first in the same
		// session.
		PCUserViewInfoEVO pcUserViewInfoEVO = (PCUserViewInfoEVO) this.session.getAttribute("PCUserViewInfoEVO");
		PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO) this.session.getAttribute("ViewPCUserInfoEVO");

		// This one manager key drives both the database delete and the inventory folder lookup
		// further down.
		String strKey = viewPCUserInfoEVO.getManagerKey();

		// 削除結果

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		// result becomes true only when deleteDB returns without throwing; every catch below
		// reuses the false value.
		boolean result = false;

		try {
			this.deleteDB(pcUserViewInfoEVO, strKey);
			result = true;
			submitResultEVO.setResult(result);

		} catch (SQLSubmitCollectionException ex) {
			// 削除失敗
			submitResultEVO.setResult(result);
			// 削除失敗の場合は削除失敗のメッセージのIDを設定する
			submitResultEVO.setErrMsg(ex.getMessage());

		} catch (Exception ex) {
			// Any other failure is reported as a plain failure with no error message set.
			submitResultEVO.setResult(result);
		}

		this.request.setAttribute("SubmitResultEVO", submitResultEVO);
		// The detail-view entry is dropped whether or not the delete succeeded.
		this.session.removeAttribute("ViewPCUserInfoEVO");

		// インベントリ削除バックアップ情報を取得
		InvDelBackupEVO invDelBackupEVO = null;
		// The settings are read even after a failed delete, because the view also needs
		// InvDeleteExecType.
		try {
			invDelBackupEVO = this.getInvDelBackupInfo();
		} catch (Exception ex) {
			// On this path the request gets neither InvDeleteExecType nor
			// InvDeleteSubmitResultEVO; the client is sent to ERR_TO_TOP with MSG_013.
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		// インベントリ削除/バックアップ実行結果
		SubmitResultEVO invDelSubmitResultEVO = new SubmitResultEVO();

		// Inventory folders are touched only after the database record is gone.
		if (submitResultEVO.getResult()) {
			String type = invDelBackupEVO.getInvDelBakupType();
			// インベントリ削除/バックアップを実施する場合のみ、インベントリ削除/バックアップを実行する
			if (!StaticFinal.INV_DEL_NOTHING.equals(type)) {

				// インベントリ削除・バックアップサイトの操作を行うパラメータをセットする
				PCUserInvDeleteEVO pcUserInvDeleteEVO = new PCUserInvDeleteEVO();
				// インベントリ削除/バックアップ種別
				pcUserInvDeleteEVO.setInvDelBakupType(type);
				// バックアップ先サーバ
				pcUserInvDeleteEVO.setBackupPathName(invDelBackupEVO.getBackupPathName());

				// deleteInventory reads only the first entry of this list.
				ArrayList<String> lstManageKey = new ArrayList<String>();
				lstManageKey.add(strKey);
				pcUserInvDeleteEVO.setInvDeleteManagerKey(lstManageKey);
				// 接続ユーザID
				pcUserInvDeleteEVO.setLoginID(invDelBackupEVO.getLoginID());
				// 接続ユーザパスワード
				pcUserInvDeleteEVO.setLoginPassword(invDelBackupEVO.getLoginPassword());

				// インベントリ削除実行を行う
				boolean invDeleteResult = true;
				// The result is set only when deleteInventory returns. If it throws,
				// invDelSubmitResultEVO is left as constructed, and any warnings recorded before
				// the failure stay in MakeInvDelBackWarningMsgString.
				try {
					invDeleteResult = this.deleteInventory(pcUserInvDeleteEVO);
					// インベントリ削除・バックアップの結果をセット
					invDelSubmitResultEVO.setResult(invDeleteResult);
				} catch (Exception ex) {
					// インベントリの削除、又はバックアップに失敗
					// メッセージはMakeInvDelBackWarningMsgStringに保存される為、ここでハンドリングする必要はない
				}
			}
		}

		// Set even when the database delete failed, so the view always learns which delete/backup
		// mode is configured.
		this.request.setAttribute("InvDeleteExecType", invDelBackupEVO.getInvDelBakupType());
		this.request.setAttribute("InvDeleteSubmitResultEVO", invDelSubmitResultEVO);

		return this.msg;
	}

	/**
	 * 対象DBのレコード削除を行う
	 * 
	 * @param p_pcUserViewInfoEVO
	 *            PCUserViewInfoEVO
	 * @param p_strKey
	 *            キー
	 * @exception Exception
	 *                処理時例外が発生した場合にスローします.
	 * 
	 */
	private void deleteDB(PCUserViewInfoEVO p_pcUserViewInfoEVO, String p_strKey) throws Exception {
		// The bridge is built for the list's database name, with its table name as the ledger kind
		// and the current site group ID. deletePCUser then receives the key wrapped in a SimpleVO.
		try {

			// データベース生成情報VO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("deletePCUser", super.getSimpleVO(p_strKey));
			super.finish();
		} catch (Exception ex) {
			// DBアクセスで例外があった場合、ログ出力して、例外対応させる。
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// The original exception is rethrown so that execute can tell a
			// SQLSubmitCollectionException, whose message it shows, from other failures.
			throw ex;
		}

	}

	/**
	 * インベントリ削除バックアップ情報を取得します
	 * 
	 * @return インベントリ削除バックアップeVO
	 * 
	 * @exception Exception
	 *                処理時例外が発生した場合にスローします.
	 */
	private InvDelBackupEVO getInvDelBackupInfo() throws Exception {

		// Copies the four delete/backup settings from the manager VO into an event-layer VO for
		// execute.
		InvDelBackupEVO invDelBackupEVO = new InvDelBackupEVO();

		try {
			super.makeBridge(InvDelBackupManager.class);
			VOList getVOList = super.execMethod("getInvDelBackupInfo");

			// Only the first element of the returned list is used.
			InvDelBackupMVO invDelBackupMVO = (InvDelBackupMVO) getVOList.getObject(0);

			invDelBackupEVO.setInvDelBakupType(invDelBackupMVO.getInvDelBakupType());
			invDelBackupEVO.setBackupPathName(invDelBackupMVO.getBackupPathName());
			invDelBackupEVO.setLoginID(invDelBackupMVO.getLoginID());
			invDelBackupEVO.setLoginPassword(invDelBackupMVO.getLoginPassword());

			return invDelBackupEVO;

		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			// ORMappingException is rewrapped, so callers see only QueryRunnerException or
			// unchecked exceptions from this method.
			throw new QueryRunnerException(e);
		} finally {
			// finish runs on both success and failure, closing the bridge opened above.
			super.finish();
		}
	}

	/**
	 * ユーザーインベントリを削除します.
	 * 
	 * @param p_pcUserInvDeleteEVO
	 *            PCユーザインベントリEVO
	 * @return 削除処理実行結果(true:成功 or false:失敗)
	 * @throws Exception
	 */
	private boolean deleteInventory(PCUserInvDeleteEVO p_pcUserInvDeleteEVO) throws Exception {

		// result starts as true and is set to false by any recorded warning, so the return value
		// reports whether every server was processed without warnings.
		boolean result = true;

		// インベントリ削除エラー情報を保持するバッファ.
		String warningMsg = "";

		// デスクトップIDの変数を定義
		String desktopID = "";

		// 削除対象のノード
		List<String> delManageKeyList = p_pcUserInvDeleteEVO.getInvDeleteManagerKey();
		String deleteManageKey = delManageKeyList.get(0);

		// servertimingからインベントリ情報を取得
		ArrayList<InventoryServerEVO> serverList;
		// Both lookups run before any share is connected; if either fails, nothing is connected
		// and the exception reaches execute.
		try {
			serverList = this.getInventoryServerList();
			desktopID = this.getDesktopID(deleteManageKey);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}

		// A backup path starting with a backslash is treated as a network share and connected with
		// the backup login. The matching disconnect is in the outer finally.
		if (p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")) {
			this.connectServer(p_pcUserInvDeleteEVO.getBackupPathName(), p_pcUserInvDeleteEVO.getLoginID(),
					p_pcUserInvDeleteEVO.getLoginPassword());
		}

		try {

			MakeInvDelBackWarningMsgString makeInvDelBackWarningMsgString = MakeInvDelBackWarningMsgString
					.getInstance();

			// インベントリサーバをループ
			for (InventoryServerEVO inventoryServerEVO : serverList) {

				// 書き込み権限を取得する為、接続をする
				String serverLoginID = inventoryServerEVO.getLoginID();
				String serverPassword = inventoryServerEVO.getPassword();
				String serverName = inventoryServerEVO.getFromServer();
				String shareName = inventoryServerEVO.getFromJoin();

				// インベントリのパスを生成
				// 削除時はデスクトップIDを使用（デスクトップＩｄ取得できない場合は警告を出して終了）
				if (desktopID == null || desktopID.length() == 0) {
					WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
					warningInventoryDeleteBackupVO.setNode(deleteManageKey);
					warningInventoryDeleteBackupVO.setPath(new StringBuilder(String.valueOf(inventoryServerEVO.getFromFolder()))
							.append(StaticFinal.PATH_SEPARATOR).append(deleteManageKey).toString());
					warningInventoryDeleteBackupVO.setValue(SRCResourceController.getString("INV_DELETE_WARNING_03"));
					makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
					result = false;
					break;
				}

				// Server and share were split at the last backslash in getInventoryServerList.
				// Joining them again gives the original share path, e.g. \\srv and \inv give
				// \\srv\inv.
				this.connectServer(new StringBuilder(String.valueOf(serverName)).append(shareName).toString(),
						serverLoginID, serverPassword);
				try {

				// The node's folder is the server's base folder plus the separator plus the
				// desktop ID.
				String invPath = new StringBuilder(String.valueOf(inventoryServerEVO.getFromFolder()))
						.append(StaticFinal.PATH_SEPARATOR).append(desktopID).toString();

				// 指定されたフォルダ名をバックアップする
				if (p_pcUserInvDeleteEVO.getInvDelBakupType().equals(StaticFinal.INV_DEL_BACKUPNOTHING)) {
					// ノード一覧取得対象のインベントリサーバは読み取り専用も含むので、ここで削除を試行し、エラーの場合に警告メッセージを出す
					warningMsg = InventoryControl.deleteInventory(invPath);
				} else {
					// バックアップ(＆＆削除)処理を行う.
					warningMsg = InventoryControl.backupInventory(invPath,
							new StringBuilder(String.valueOf(p_pcUserInvDeleteEVO.getBackupPathName()))
									.append(invPath.substring(1, invPath.length())).toString());
				}
				// エラー情報のバッファが何か存在する場合にはwarning情報と判断し、警告メッセージにセットする.
				if (warningMsg.length() != 0) {
					// A non-empty string from InventoryControl is how a per-folder failure is
					// signalled. It is recorded with the node key and folder path, and the loop
					// carries on to the next server.
					WarningInventoryDeleteBackupVO warningInventoryDeleteBackupVO = new WarningInventoryDeleteBackupVO();
					warningInventoryDeleteBackupVO.setNode(deleteManageKey);
					warningInventoryDeleteBackupVO.setPath(new StringBuilder(String.valueOf(inventoryServerEVO.getFromFolder()))
							.append(StaticFinal.PATH_SEPARATOR).append(desktopID).toString());
					warningInventoryDeleteBackupVO.setValue(warningMsg);
					makeInvDelBackWarningMsgString.appendInvDelBackWarningResult(warningInventoryDeleteBackupVO);
					result = false;
				}

				} finally {
				// インベントリサーバとの接続を切断
				this.disConnectServer(new StringBuilder(String.valueOf(serverName)).append(shareName).toString(),
						serverLoginID, serverPassword);
				}

			}

			// Reached only when the loop ends without an exception, including after the desktop-ID
			// break.
			makeInvDelBackWarningMsgString.commitFolder();

		} catch (Exception ex) {
			// Logged here and rethrown; execute catches it and leaves the inventory result unset.
			Logger.error(this, LOGResourceController.getString("INVENTORY_DELETE_ERROR"), ex);
			throw ex;
		} finally {
			// UNCパスを検出した場合、サーバ接続の解除を行う(サーバパスでない場合は何もしない)
			if (p_pcUserInvDeleteEVO.getBackupPathName().startsWith("\\")) {
				// Mirrors the connect before the loop, so the backup share is released on success
				// and on failure alike.
				this.disConnectServer(p_pcUserInvDeleteEVO.getBackupPathName(), p_pcUserInvDeleteEVO.getLoginID(),
						p_pcUserInvDeleteEVO.getLoginPassword());
			}
		}

		return result;
	}

	/**
	 * servertimingの一覧を取得します.
	 * 
	 * @return インベントリーサーバの配列
	 * 
	 * @exception Exception
	 *                処理時例外が発生した場合にスローします.
	 */
	private ArrayList<InventoryServerEVO> getInventoryServerList() throws Exception {

		// Builds the list of inventory servers to visit from the servertiming manager's
		// acquisition server data.
		try {
			super.makeBridge(ServertimingManager.class);
			VOList getVOList = super.execMethod("getAquisitionServersInfoNotConnectTry");
			super.finish();

			ArrayList<InventoryServerEVO> lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();

			for (int i = 0; i < getVOList.size(); i++) {

				InventoryServerMVO inventoryServerMVO = (InventoryServerMVO) getVOList.getObject(i);
				String strServarJoin = inventoryServerMVO.getFromServerJoinPath();
				String strServerPath = inventoryServerMVO.getFromServerPath();
				// The join path is split at its last backslash. The server part excludes that
				// backslash, and the share part keeps it as its first character.
				String strServer = strServarJoin.substring(0, strServarJoin.lastIndexOf("\\"));
				String strJoin = strServarJoin.substring(strServarJoin.lastIndexOf("\\"),
						strServarJoin.length());
				String strID = inventoryServerMVO.getLoginID();
				String strPassword = inventoryServerMVO.getPassword();
				String strIsToakeing = inventoryServerMVO.getIsTakingInData();

				// Servers whose taking-in flag is "0" are left out, so their folders are never
				// deleted or backed up.
				if ("0".equals(strIsToakeing)) {
					continue;
				}

				InventoryServerEVO inventoryServerEVO = new InventoryServerEVO();
				// The base folder is the full join path followed by the server path.
				inventoryServerEVO.setFromFolder(new StringBuilder(String.valueOf(strServarJoin)).append(strServerPath)
						.toString());
				inventoryServerEVO.setFromServer(strServer);
				inventoryServerEVO.setFromJoin(strJoin);
				inventoryServerEVO.setLoginID(strID);
				inventoryServerEVO.setPassword(strPassword);
				inventoryServerEVO.setIsTakingInData(strIsToakeing);

				inventoryServerEVO.setConnectStatus("-1");

				lstInventoryServerEVO.add(inventoryServerEVO);
			}

			return lstInventoryServerEVO;

		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// Logged and rethrown; deleteInventory logs it again before passing it on.
			throw ex;
		}
	}

	/**
	 * サーバーに接続します.
	 * 
	 * @param path
	 *            パス
	 * @param loginID
	 *            ログインID
	 * @param password
	 *            パスワード
	 * @return 接続の成否
	 */
	private boolean connectServer(String path, String loginID, String password) {
		// Returns true only when netUseOn completes without exception.
		boolean result = true;

		// An empty login ID means no connection is attempted and false is returned.
		if ("".equals(loginID)) {
			return false;
		}

		try {
			// IOException and InterruptedException are turned into a false return rather than
			// propagated.
			IOUtil.netUseOn(path, loginID, password);
		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}

		return result;

	}

	/**
	 * サーバーへの接続を切断します.
	 * 
	 * @param path
	 *            パス
	 * @param loginID
	 *            ログインID
	 * @param password
	 *            パスワード
	 * @return 接続の成否
	 */
	private boolean disConnectServer(String path, String loginID, String password) {
		// Applies the same empty-login rule as connectServer, so a share that connectServer
		// skipped is also skipped here.
		boolean result = true;

		if ("".equals(loginID)) {
			return false;
		}

		try {
			// Only the path is needed to drop the connection; the login arguments serve the
			// empty-ID check alone.
			IOUtil.netUseExit(path);
		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}

		return result;

	}

	/**
	 * デスクトップIDを取得する.
	 * 
	 * @param managerKey
	 *            マネージャKey
	 * @return デスクトップID
	 * @exception Exception
	 *                処理時例外が発生した場合にスローします.
	 */
	private String getDesktopID(String managerKey) throws Exception {

		// Looks up the node's desktop ID through PCUserManager. An empty or null result is treated
		// by deleteInventory as a warning case.
		try {
			super.makeBridge(PCUserManager.class);
			VOList getVOList = super.execMethod("getDesktopID", super.getSimpleVO(managerKey));
			super.finish();
			return super.getStringFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
