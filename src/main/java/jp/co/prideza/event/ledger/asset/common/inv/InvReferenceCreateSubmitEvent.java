/*
 * Saves the confirmed new reference item and reports the outcome. It reads NewNetworkDeviceInfo
 * and the group from the session, puts the group's ID into the map and passes the map to insertDB,
 * which calls makeNetworkDevice through BridgeInventoryManager. The result goes to the request as
 * SubmitResultEVO, and both session entries are removed whether or not the insert worked.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SiteGroupDetailEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <p>
 * <ul>
 * <li>参照項目新規作成（Create）。</li>
 * </ul>
 * </p>
*/
public class InvReferenceCreateSubmitEvent  extends ForwardEvent {

	/**
	 * <p>
	 * 処理を実行する。
	 *
	 * <p>
	 * １．参照項目新規作成Submit情報処理<br />
	 * </p>
	 */
	public MessageInfo execute(){

		InvViewInfoEVO invViewInfoEVO							= (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");			//!< 参照項目画面情報

		SequencedHashMap<String, String> shmNetworkInfo 		= (SequencedHashMap<String, String>) session.getAttribute("NewNetworkDeviceInfo");		//!< 新規入力情報
		SiteGroupDetailEVO groupManage							= (SiteGroupDetailEVO) session.getAttribute("GroupManageNetworkDetail");			//!< 参照作成グループ情報
		SubmitResultEVO submitResultEVO 						= new SubmitResultEVO();															//!< Submit画面情報

		//１．DB登録
		try {
			// Confirm stored the group name under GROUP_ID; the insert gets the group ID instead.
			shmNetworkInfo.put(StaticFinal.GROUP_ID, groupManage.getSiteGroupID());

			insertDB(invViewInfoEVO, shmNetworkInfo);										//１．登録

			submitResultEVO.setResult(true);											//!< 設定結果成功

		}
		catch(Exception ex) {
			// A failure only sets the result to false; no message is added to msg.
			submitResultEVO.setResult(false);											//!< 設定結果失敗
		}

		request.setAttribute("SubmitResultEVO", submitResultEVO);						//!< 設定結果リクエストに配置

		// These entries are cleared on both paths, so a repeated submit throws inside the try and
		// reports false.
		session.removeAttribute("NewNetworkDeviceInfo");
		session.removeAttribute("GroupManageNetworkDetail");

		return msg;

	}



	/**
	 * <p>
	 * 登録を行う。
	 * </p>
	 * @param	p_invViewInfoEVO				参照項目画面情報
	 * @param	shmNewNetworkInfo				新規項目
	 * @throws Exception
	 */
	private void insertDB(InvViewInfoEVO p_invViewInfoEVO,SequencedHashMap<String, String> shmNewNetworkInfo) throws Exception{

		try {
			SimpleVO simpleVO = super.getSimpleVO(shmNewNetworkInfo);

			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());	//データベース名の取得
			inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());	//選択台帳種別
			inventoryFactoryInitMVO.setGroupID( "g0000000000" );		//群ID：シングルグループの場合デフォルト群ID

			// The bridge uses the same setup as Confirm's key lookup: the database name, the table
			// name as the ledger kind and the fixed group ID.
			super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);

			super.execMethod("makeNetworkDevice", simpleVO);
			super.finish();

		}
		catch(Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			// finish is also called before the rethrow, so the error path finishes the bridge too.
			super.finish();
			throw ex;
		}
	}
}
