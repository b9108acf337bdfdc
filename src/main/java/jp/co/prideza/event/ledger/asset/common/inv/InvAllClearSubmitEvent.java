/*
 * Deletes all records of the inventory ledger currently being viewed and reports two separate
 * results to the next screen. execute takes InvViewInfoEVO from the session and calls allClear.
 * allClear builds an InventoryFactoryInitMVO from the view's DB name, table name and the managed
 * site's group ID, then runs doBatchDeleteDeviceNetwork through InventoryManager. SubmitResultEVO
 * records whether that call threw. InvDeleteSubmitResultEVO records whether the returned list is
 * non-empty. The backup type comes from the ViewInvDelBackupEVO that InvAllClearConfirmEvent put
 * into the session, so that attribute is expected to be present.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.maintenance.system.invdelbackup.InvDelBackupEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.base.inventory.InventoryManager;

/**
 * インベントリ全件削除・バックアップイベント
 */
public class InvAllClearSubmitEvent extends ForwardEvent {

	/**
	 * 処理実行メソッド
	 */
	public MessageInfo execute() {

		// インベントリ情報取得
		InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

		//画面移行の為の擬似パラメータ
		String strIsAllClear = "0";

		//結果保持VO生成
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		//インベントリDB退避
		VOList list = new VOList(0);
		try {
			// インベントリ全件削除
			list = allClear(invViewInfoEVO,StringUtil.convertFlgToBool(strIsAllClear));
			submitResultEVO.setResult(true);
		} catch (SQLSubmitCollectionException se) {
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(se.getMessage());
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}

		// 画面遷移用にリクエストへ格納
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		//インベントリDB退避情報取得
		InvDelBackupEVO invDelBackupEVO = (InvDelBackupEVO)session.getAttribute("ViewInvDelBackupEVO");

		// This second result is independent of SubmitResultEVO and depends only on what the delete
		// call returned.
		SubmitResultEVO invDelSubmitResultEVO = new SubmitResultEVO();
		//インベントリDB退避選択情報を設定
		request.setAttribute("InvDeleteExecType", invDelBackupEVO.getInvDelBakupType());

		//バックアップ結果セット
		if(!list.isEmpty()){
			//正常
			invDelSubmitResultEVO.setResult(true);
		}else{
			//異常
			invDelSubmitResultEVO.setResult(false);
		}

		// The result is true only when the delete returned at least one element. If allClear
		// threw, list is still the empty VOList(0) created before the try, so the result is false.
		request.setAttribute("InvDeleteSubmitResultEVO", invDelSubmitResultEVO);
		return msg;
	}

	private VOList allClear(InvViewInfoEVO p_InvViewInfoEVO,boolean p_b) throws Exception{
		try{
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_InvViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_InvViewInfoEVO.getTableInfoEVO().getTableName());
			p_InvViewInfoEVO.getTableInfoEVO().getTableName();
			//現在閲覧しているサイトのグループID取得
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// The bridge is created with the init VO, so the manager works on this view's
			// database, ledger table and site group.
			super.makeBridge(InventoryManager.class,inventoryFactoryInitMVO);

			//「全て削除する」のチェック状態(重複時の処理)を反転して引数として渡す
			VOList getVOList = super.execMethod("doBatchDeleteDeviceNetwork", super.getSimpleVO(!p_b));
			super.finish();

			return getVOList;
		}catch (Exception ex) {
			// On any failure the error is logged with this class name and rethrown, and execute
			// then records the failure.
			Logger.error(this, LOGResourceController
					.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
