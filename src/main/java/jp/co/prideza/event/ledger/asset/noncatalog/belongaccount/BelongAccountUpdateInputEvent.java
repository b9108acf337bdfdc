/*
 * Prepares the belong-account edit dialog. It takes the manager key and the current login ID of
 * the PC user held in the session's ViewPCUserInfoEVO. It fetches the ID list returned by the
 * bridge's getNotBelongAccount. All of this is stored in a new BelongAccountEditEVO under the
 * session key that the confirm and submit events read.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属アカウント 入力処理EVO
 * 
 * @see jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO
 */
public class BelongAccountUpdateInputEvent extends ForwardEvent {

	/**
	 * 実行処理
	 */
	@Override
	public MessageInfo execute() {
		// 表示PCユーザー情報
		PCUserInfoEVO viewEVO = (PCUserInfoEVO) session.getAttribute("ViewPCUserInfoEVO");
		// 所属アカウント閲覧情報EVO
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
		// 管理キー
		String strManagerKey = viewEVO.getManagerKey();
		// 現在のアカウントID
		String strID = viewEVO.getPCUserInfo().get(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID);
		// 所属していないアカウントIDリスト
		ArrayList<String> lstNotBelong = new ArrayList<String>();
		// If the lookup fails, the dialog closes with MSG_013 and no new BelongAccountEditEVO is
		// stored, so any earlier one stays in the session.
		try {
			// 所属していないアカウントIDリストを取得
			lstNotBelong = this.getNotBelongID(belongAccountViewInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 所属アカウント編集情報EVO
		BelongAccountEditEVO belongAccountInfoEVO = new BelongAccountEditEVO();
		// 管理キー
		belongAccountInfoEVO.setManagerKey(strManagerKey);
		// 現在のログインID
		belongAccountInfoEVO.setNowLoginID(strID);
		// 新しいログインID
		belongAccountInfoEVO.setNewLoginID(strID);
		// 所属していないログインIDリスト
		belongAccountInfoEVO.setNotBelongList(lstNotBelong);
		// セッションに格納
		session.setAttribute("BelongAccountEditEVO", belongAccountInfoEVO);

		// The new and current IDs start out equal, so confirming without a change is rejected by
		// the confirm event's MSG_137 check.
		return msg;
	}

	/**
	 * 所属していないログインIDリストを取得する
	 * @param p_belongAccountViewInfoEVO インベントリ表示情報
	 * @return 所属していないログインIDリスト
	 * @throws Exception
	 */
	private ArrayList<String> getNotBelongID(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO) throws Exception {
		// The list is returned only when the bridge call succeeds; any failure is logged and
		// rethrown to execute. The result of getListFromVOList is cast to ArrayList<String>
		// without a check, and the bridge uses the same fixed group ID as the confirm check.
		ArrayList<String> lstNotBelong = new ArrayList<String>();
		// 例外処理
		try {
			// ファクトリ引数MVO
			InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
			// 使用DB名
			inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO.getDBName());
			// 帳票種別
			inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO.getTableInfoEVO().getTableName());
			// グループ
			inventoryFactoryInitMVO.setGroupID("g0000000000");
			// ブリッジの生成
			super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
			// セレクト処理
			VOList getVOList = super.execMethod("getNotBelongAccount");
			// ブリッジの破棄
			super.finish();
			// 所属していないログインIDリスト取得
			lstNotBelong = (ArrayList<String>) super.getListFromVOList(getVOList);
		} catch (Exception ex) {
			// エラーログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return lstNotBelong;
	}
}
