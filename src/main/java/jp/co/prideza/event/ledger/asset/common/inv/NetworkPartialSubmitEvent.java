/*
 * Deletes the network-ledger rows chosen on the confirmation screen and reports the outcome.
 * execute maps each selected row index to its manager key through the IndexKeyList in the session.
 * deleteDB then issues one deleteNetworkDevice call per key over a single BridgeInventoryManager
 * bridge. The deletion result and the backup type stored by the confirmation step in
 * ViewInvDelBackupEVO are put on the request for the result screen.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.KeyInfoEVO;
import jp.co.prideza.event.base.KeyInfoListEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/*******************************************************************************
 *機能			：ネットワーク台帳の一部データ削除サブミットイベント
 *******************************************************************************/
public class NetworkPartialSubmitEvent extends ForwardEvent {

	/**
	 * コンストラクタ
	 */
	public NetworkPartialSubmitEvent() {
	}

	/**
	 * イベント開始メソッド
	 *
	 * @return MessageInfo
	 */
	@Override
	public MessageInfo execute() {

		//一覧情報
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

		//選択行情報
		String[] strarySelectIndex = super.getParameterValues("selectIndex");

		//画面に表示させたキー項目情報リスト
		KeyInfoListEVO keyInfoListEVO = (KeyInfoListEVO) session.getAttribute("IndexKeyList");

		//選択行の管理キーを取得する
		//画面に表示させたキー項目情報リスト
		ArrayList<KeyInfoEVO> lstKeyInfoEVO = keyInfoListEVO.getKeyInfoListEVO();

		// Each selectIndex value is a position in the displayed key list; for example, the values
		// "0" and "2" collect the manager keys of the first and third displayed rows, in that
		// order.
		ArrayList<String> lstManagerKey = new ArrayList<String>();
		for(int i = 0; i < strarySelectIndex.length; i++) {
			lstManagerKey.add(lstKeyInfoEVO.get(Integer.parseInt(strarySelectIndex[i])).getManagerKey());
		}

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// A SQLSubmitCollectionException supplies a message for the screen, while any other
		// failure only marks the result false.
		try {
			deleteDB(invViewInfoEVO, lstManagerKey);
			submitResultEVO.setResult(true);
		} catch(SQLSubmitCollectionException ex) {
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(ex.getMessage());
		} catch(Exception ex) {
			submitResultEVO.setResult(false);
		}

		//結果を設定
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		
		//セッション情報を取得
		InvDelBackupEVO invDelBackupEVO = (InvDelBackupEVO)session.getAttribute("ViewInvDelBackupEVO");
		
		// This second result is set only when the deletion succeeded and the backup type differs
		// from INV_DEL_NOTHING.
		SubmitResultEVO invDelSubmitResultEVO = new SubmitResultEVO();
		
		if(submitResultEVO.getResult()) {
            String type = invDelBackupEVO.getInvDelBakupType();
            
            //バックアップ削除パラメータがない場合は何もしない
            if(!StaticFinal.INV_DEL_NOTHING.equals(type)) {
            	boolean invDeleteResult = true;
		        try {
		        	invDelSubmitResultEVO.setResult(invDeleteResult);
		        } catch(Exception ex) {
		            //何もしない
		        }	
            }
		}
		//上で取得したセッション情報をそのまま使用する
		request.setAttribute("InvDeleteExecType", invDelBackupEVO.getInvDelBakupType());
		request.setAttribute("InvDeleteSubmitResultEVO", invDelSubmitResultEVO);

		return msg;
	}

	//****************************************************
	//DB削除を行う
	//****************************************************
	private void deleteDB(InvViewInfoEVO p_invViewInfoEVO, ArrayList<String> p_lstManagerKey)
        throws Exception {

		try {
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

			// One bridge covers every deletion, and finish runs only after the loop completes; an
			// exception for any key stops the loop, is logged and is rethrown.
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			
			for (int i = 0; i < p_lstManagerKey.size(); i++) {
				super.execMethod("deleteNetworkDevice", super.getSimpleVO(p_lstManagerKey.get(i)));			
			}
			super.finish();

		}catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
