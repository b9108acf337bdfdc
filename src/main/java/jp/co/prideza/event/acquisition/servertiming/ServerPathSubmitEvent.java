/*
 * Commits the edited inventory server list held in the session, then makes the background take
 * thread pick up the new settings. execute takes EditInventoryServerListEVO from the session.
 * updateAction turns each edited row into a manager value object and sends the list, the retry
 * count and the retry delay through the bridge to two managers. The shared thread in StaticObject
 * is reloaded or started only after those calls succeed. Both edit attributes are removed from the
 * session whatever the outcome, and the result flag reaches the view as SubmitResultEVO.
 */
package jp.co.prideza.event.acquisition.servertiming;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;
import jp.co.prideza.manager.system.servertiming.InventoryServerMVO;
import jp.co.prideza.manager.system.servertiming.ServertimingManager;
import jp.co.prideza.thread.RegularTakeThread;

/**
 * インベントリサーバーパスの確定更新
 */
public class ServerPathSubmitEvent extends ForwardEvent {

	public MessageInfo execute()  {

		InventoryServerListEVO editVO = (InventoryServerListEVO) session.getAttribute("EditInventoryServerListEVO");

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		try {
			// Any exception from updateAction is already logged there; it skips the thread step
			// and leaves the result false.
			this.updateAction(editVO);
			submitResultEVO.setResult(true);

			try{
				// Locking StaticObject.class stops two submits from both seeing a dead thread and
				// each starting one. A live thread is told to reload its configuration instead of
				// being replaced.
				synchronized(StaticObject.class){
				if(StaticObject.regularTakeThread != null && StaticObject.regularTakeThread.isAlive()){
					Logger.info(this, LOGResourceController.getString("SERVER_PATH_SUBMIT_EVENT_01"));
					StaticObject.regularTakeThread.reLoadConfig();
				} else {
					Logger.info(this, LOGResourceController.getString("SERVER_PATH_SUBMIT_EVENT_02"));
					StaticObject.regularTakeThread = new RegularTakeThread();
					StaticObject.regularTakeThread.start();
				}
				}
				Logger.info(this, LOGResourceController.getString("SERVER_PATH_SUBMIT_EVENT_03"));
			}catch(Exception ex){
				Logger.error(this, LOGResourceController.getString("SERVER_PATH_SUBMIT_EVENT_04"), ex);
			}

		} catch (Exception ex) {
			submitResultEVO.setResult(false);

		}

		// Both attributes are removed on success and on failure, so a failed submit cannot be
		// repeated from the same edit state.
		session.removeAttribute("EditServerPathEVO");
		session.removeAttribute("EditInventoryServerListEVO");

		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	private void updateAction(InventoryServerListEVO p_inventoryServerListEVO) throws Exception{

		try{
			//VOからインベントリサーバーの編集結果を取得
			ArrayList<InventoryServerEVO> lstInventoryServerEVO = p_inventoryServerListEVO.getInventoryServerEVOList();
			//マネージャ側に渡す用
			ArrayList<InventoryServerMVO> lstInventoryServerMVO = new ArrayList<InventoryServerMVO>();

			//インベントリサーバーの件数分繰り返す
			for(int i=0;i<lstInventoryServerEVO.size();i++){
				InventoryServerEVO inventoryServerEVO = lstInventoryServerEVO.get(i);
				InventoryServerMVO inventoryServerMVO = new InventoryServerMVO();
				// Server and join name are stored as one path, e.g. "\\srv" plus "\share" gives
				// "\\srv\share"; the folder is kept in its own field.
				inventoryServerMVO.setFromServerJoinPath(inventoryServerEVO.getFromServer() + inventoryServerEVO.getFromJoin());
				inventoryServerMVO.setFromServerPath(inventoryServerEVO.getFromFolder());
				inventoryServerMVO.setLoginID(inventoryServerEVO.getLoginID());
				inventoryServerMVO.setPassword(inventoryServerEVO.getPassword());
				inventoryServerMVO.setIsTakingInData(inventoryServerEVO.getIsTakingInData());
				lstInventoryServerMVO.add(inventoryServerMVO);
			}

			//ServertimingManagerクラスを準備
			super.makeBridge(ServertimingManager.class);
			//insertInventoryServerメソッドを呼び出し
			super.execMethod("insertInventoryServer", super.getSimpleVO(lstInventoryServerMVO));

			//リトライ回数の更新を行う
			//SystemInfoManagerクラスを準備
			super.makeBridge(SystemInfoManager.class);
			//updateInventoryServerRetryメソッドを呼び出し
			super.execMethod("updateInventoryServerRetry", super.getSimpleVO(p_inventoryServerListEVO.getRetryCount()));
			//リトライ間隔の更新を行う

			//updateInventoryServerTimeメソッドを呼び出し
			super.execMethod("updateInventoryServerTime", super.getSimpleVO(p_inventoryServerListEVO.getRetryDelay()));

			// finish runs only after all three calls succeed; an exception before it skips it and
			// is rethrown to execute.
			super.finish();

		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01" , getClass().getName()), ex);
			throw ex;
		}

		return;

	}

}
