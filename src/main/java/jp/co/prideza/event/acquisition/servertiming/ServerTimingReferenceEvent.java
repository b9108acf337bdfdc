/*
 * Builds the two view objects for the server timing screen: the list of monitoring servers with
 * retry settings, read through ServertimingManager, and the acquisition interval, read through
 * AcquisitionTimingManager. execute calls both getters first and stores results in the session
 * only once both succeed, under view keys plus an edit key for the server list. Each getter opens
 * a bridge with makeBridge, calls execMethod by method name, then calls finish, and logs then
 * rethrows any failure so execute can route to SYSTEM_ERR.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionMVO;
import jp.co.prideza.manager.system.acquisitiontiming.AcquisitionTimingManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;

/**
 * モニタリングサーバの連携情報と、データ取得間隔情報を返すイベントクラス
 */
public class ServerTimingReferenceEvent extends ForwardEvent {

	/**
	 * コンストラクタ.
	 */
	public ServerTimingReferenceEvent() {
		super();
	}
	
	/**
	 * モニタリングサーバの連携情報と、データ取得間隔情報を取得し、VOに設定する.
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {
		// Declared outside the try so both results stay in scope for the session writes below.
		InventoryServerListEVO inventoryServerListEVO = null;
		ServerTimingEVO serverTimingEVO = null;
		//情報の取得
		try {
			//モニタリングサーバの連携情報
			inventoryServerListEVO = getInventoryServerList();
			//データ取得間隔の情報
			serverTimingEVO = getServerTiming();
		} catch (Exception e) {
			// Either getter failing skips every session write; the getters have already logged the
			// cause.
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		//表示用に設定
		session.setAttribute("ViewServerTimingEVO", serverTimingEVO);
		//表示用に設定
		session.setAttribute("ViewInventoryServerListEVO", inventoryServerListEVO);
		//編集用に設定
		try {
			// The view attributes above are already set when this runs, so a failure here still
			// leaves them in the session while routing to SYSTEM_ERR.
			session.setAttribute("EditInventoryServerListEVO", inventoryServerListEVO.getCopyThisVO());
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), ex);
			msg.setURL("SYSTEM_ERR");
			return msg;
		}
		return msg;
	}

	/**
	 * 連携情報を取得する.
	 * @return モニタリングサーバの連携情報
	 * @throws Exception
	 */
	private InventoryServerListEVO getInventoryServerList() throws Exception {
		InventoryServerListEVO inventoryServerListEVO = new InventoryServerListEVO();
		try {
			//ブリッジを生成します。
			super.makeBridge(ServertimingManager.class);
			VOList getVOList = super.execMethod("getAquisitionServersInfoNotConnectTry");
			//ブリッジを切断します。
			super.finish();
			
			//切り取り用のVO
			jp.co.prideza.manager.system.servertiming.InventoryServerMVO inventoryServerMVO;
			//切り取り用の文字列
			String strServarJoin;
			//操作するサーバー
			String strServer;
			//操作するサーバーJoin
			String strJoin;
			//操作するサーバーフォルダ
			String strFolder;
			//操作するサーバーID
			String strID;
			//操作するサーバーパスワード
			String strPassword;
			//モニタリングサーバのデータ取得フラグ
			String strIsToakeing;

			//画面上用のVO
			InventoryServerEVO inventoryServerEVO;
			
			ArrayList<InventoryServerEVO> lstInventoryServerEVO = new ArrayList<InventoryServerEVO>();
			// Converts each manager row into a screen row, keeping the manager's order.
			for (int i = 0; i < getVOList.size(); i++) {
				inventoryServerMVO = (InventoryServerMVO)getVOList.getObject(i);

				strServarJoin = inventoryServerMVO.getFromServerJoinPath();
				// Splits the join path at its last backslash: for \\host\share the server is
				// \\host and the join is \share, keeping the backslash. A path with no backslash
				// makes lastIndexOf return -1, so substring throws and the whole list fails.
				strServer = strServarJoin.substring(0, strServarJoin.lastIndexOf("\\"));
				strJoin = strServarJoin.substring(strServarJoin.lastIndexOf("\\"),strServarJoin.length());
				strFolder = inventoryServerMVO.getFromServerPath();
				strID = inventoryServerMVO.getLoginID();
				strPassword = inventoryServerMVO.getPassword();
				strIsToakeing = inventoryServerMVO.getIsTakingInData();
				
				inventoryServerEVO = new InventoryServerEVO();
				inventoryServerEVO.setFromServer(strServer);
				inventoryServerEVO.setFromJoin(strJoin);
				inventoryServerEVO.setFromFolder(strFolder);
				inventoryServerEVO.setLoginID(strID);
				inventoryServerEVO.setPassword(strPassword);
				inventoryServerEVO.setIsTakingInData(strIsToakeing);
				// Every row gets the fixed status "-1" here, whatever the manager data holds.
				inventoryServerEVO.setConnectStatus("-1");
				lstInventoryServerEVO.add(inventoryServerEVO);
			}
			inventoryServerListEVO.setInventoryServerEVOList(lstInventoryServerEVO);
			//リトライ回数
			inventoryServerListEVO.setRetryCount(super.getSystemInfoMVO().getInventoryServerRetry());
			//リトライ間隔
			inventoryServerListEVO.setRetryDelay(super.getSystemInfoMVO().getInventoryServerTime());
			
			return inventoryServerListEVO;
			
			
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}
	
	/**
	 * データ取得間隔情報を取得する.
	 * @return データ取得間隔情報
	 * @throws Exception
	 */
	private ServerTimingEVO getServerTiming() throws Exception {
		ServerTimingEVO serverTimingEVO = new ServerTimingEVO();
		try {
			//ブリッジを生成します。
			super.makeBridge(AcquisitionTimingManager.class);
			VOList getVOList = super.execMethod("getAcquisitionTiming");
			//ブリッジを切断します。
			super.finish();
			// Only the first row is read; freqType and freqInterval are numbers turned into
			// strings by concatenating "", so 8 becomes "8".
			AcquisitionMVO acquisitionMVO = (AcquisitionMVO)getVOList.getObject(0);
			serverTimingEVO.setTimingPackage(acquisitionMVO.getFreqType() + "",
												acquisitionMVO.getFreqInterval() + "",
												acquisitionMVO.getActionStartTime());
			return serverTimingEVO;
			
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01",
					getClass().getName()), ex);
			throw ex;
		}
	}

}
