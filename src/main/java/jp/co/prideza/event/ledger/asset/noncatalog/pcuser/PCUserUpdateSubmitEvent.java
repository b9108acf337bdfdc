/*
 * Writes the edited row held in the session back to the ledger through the inventory bridge's
 * updatePCUser method. The outcome is reported in a SubmitResultEVO placed on the request. A
 * SQLSubmitCollectionException passes its message into the result, while any other failure only
 * marks the result as failed. In every case the view-time edit objects are removed from the
 * session, so a new edit has to start again from the input event.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * PCユーザ管理台帳の情報_編集シリーズイベントを操作するクラスです。<br>
 * ［PCユーザ管理台帳更新処理イベント］<br>
 */
public class PCUserUpdateSubmitEvent extends ForwardEvent{

	public MessageInfo execute() {

		PCUserViewInfoEVO pcUserViewInfoEVO
			= (PCUserViewInfoEVO)session.getAttribute("PCUserViewInfoEVO");

		PCUserInfoEVO editPCUserInfoEVO
			= (PCUserInfoEVO)session.getAttribute("EditPCUserInfoEVO");

		// The row is sent exactly as the confirm event stored it: position columns hold IDs, and
		// non-editable columns hold the decoded values set by the input event.
		SequencedHashMap<String, String> shmPCUserInfo = editPCUserInfoEVO.getPCUserInfo();

		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try{
			//更新処理
			this.updateDB(pcUserViewInfoEVO, shmPCUserInfo);
			submitResultEVO.setResult(true);
		} catch (SQLSubmitCollectionException ex){
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(ex.getMessage());
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		// The removal runs after both success and failure, because every exception is caught
		// above.
		session.removeAttribute("ViewPCUserInfoEVO");
		session.removeAttribute("EditPCUserInfoEVO");
		session.removeAttribute("isNowLoginIsMine");


		return msg;
	}
	/**
	 * 指定されたViewを更新します<br>
	 * @param p_pcUserViewInfoEVO 操作しているView情報
	 * @param p_shm 更新する一行のデータ
	 * @throws Exception
	 */
	private void updateDB(
		PCUserViewInfoEVO p_pcUserViewInfoEVO,
		SequencedHashMap<String, String> p_shm) throws Exception{
		// Uses the same bridge setup as the input event: view database, table name as ledger kind
		// and the current site group. Errors are logged and rethrown to execute.
		try {
			// ブリッジ初期化VO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_pcUserViewInfoEVO.getDBName());
			inventoryFactoryInitMVO.setLedgerKind(p_pcUserViewInfoEVO.getTableInfoEVO().getTableName());
			inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
			// ブリッジクラスの生成・初期化
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// メソッド呼び出し
			super.execMethod("updatePCUser", super.getSimpleVO(p_shm));
			// 終了
			super.finish();
		} catch (Exception ex) {
			// ログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

}
