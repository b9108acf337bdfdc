/*
 * Handles submission of the bulk account deletion dialog. It first scans each login session
 * returned by cleanUpSessionList. If any logged-in user has a non-empty absolute key, it stops
 * with MSG_285 and ERR_TO_CLOSE. Only when no such session exists does it ask the inventory
 * manager to delete login information for the current view's table in one batch, reporting the
 * outcome as a SubmitResultEVO request attribute.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属PCユーザ情報一括アカウント削除ダイアログにおいて、サブミット処理を行うためのイベントクラス
 */
public class BelongAccountBundleDeleteSubmitEvent extends
		ForwardEvent {

	public MessageInfo execute() {
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO)session.getAttribute("BelongAccountViewInfoEVO");
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		
		//ログインセッションのリストを取得
		ArrayList<HttpSession> lstSession = super.cleanUpSessionList();
		
		HttpSession getSession;
		UserInfoEVO userInfoEVO;
		for(int i = 0; i < lstSession.size(); i++){	//セッションリストでループ
			//アカウントVOを取得
			getSession = lstSession.get(i);
			userInfoEVO = (UserInfoEVO)getSession.getAttribute("LoginUserInfoEVO");
			
			//所属PCアカウントでログイン中のセッションがあれば中止
			if(userInfoEVO.getAbsoluteKey() != null && userInfoEVO.getAbsoluteKey().length()>0){
				msg.addMessage("MSG_285");
				msg.setURL("ERR_TO_CLOSE");
				return msg;
			}
		
		}
		
		try {
			allClear(belongAccountViewInfoEVO);
			submitResultEVO.setResult(true);
		}catch(Exception ex){
			submitResultEVO.setResult(false);
		}
		
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;
	}

	/**
	 * DBの更新を行うプライベートメソッド
	 * @param p_belongAccountViewInfoEVO
	 * @throws Exception
	 */
	private void allClear(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO) throws Exception{
		// Sets up the manager for the view's database, ledger table and managed site group. It
		// then calls the batch delete with no argument and closes the bridge. Errors are logged
		// and rethrown so that execute records a failed result.
		try{
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			super.execMethod("doBatchDeleteLoginInfo");
			super.finish();
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}	
	
}
