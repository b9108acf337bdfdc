/*
 * Validates a new login ID entered on the belong-account edit screen before it is submitted. The
 * value is first saved into the session's BelongAccountEditEVO. It is then checked in order: same
 * as the current ID, byte length, half-width characters, and whether the inventory bridge allows
 * it. Any failure sends the user back through BELONG_ACCOUNT_UPDATE_REINPUT_EVENT with a message.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * 所属アカウント 確認処理EVO
 * 
 * 
 * @see jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO
 */
public class BelongAccountUpdateConfirmEvent extends ForwardEvent {
	
	/**
	 * 実行処理
	 */
	@Override
	public MessageInfo execute() {
		// 入力項目受け取り
		String strNewID = super.getParameter("newID");
		// 所属アカウント閲覧情報EVO
		BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
		// 所属アカウント編集情報EVO
		BelongAccountEditEVO belongAccountEditEVO = (BelongAccountEditEVO) session.getAttribute("BelongAccountEditEVO");
		// The value is stored before any check, so the session keeps what was typed even when
		// validation fails.
		belongAccountEditEVO.setNewLoginID(strNewID);
		// セッションに設定
		session.setAttribute("BelongAccountEditEVO", belongAccountEditEVO);

		// 最大文字数
		int intMaxID = 0;
		try {
			// 最大文字数をDBより取得
			intMaxID = super.getMaxLength("trn_loginuser_table", "account");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		// 今と同じログインIDか確認
		if (strNewID.equals(belongAccountEditEVO.getNowLoginID())) {
			// An unchanged ID is rejected at once, without running the other checks.
			msg.addMessage("MSG_137");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "BELONG_ACCOUNT_UPDATE_REINPUT_EVENT");
			return msg;
		}
		
		// Only the first failing check adds a message. For example, with a limit of 20, a 25-byte
		// ID adds MSG_093 with MSG_208 and "20", and skips the half-width and bridge checks.
		if (!CheckUtil.isByteLength(strNewID, intMaxID)) {
			msg.addMessageWithSub("MSG_093", "MSG_208", "" + intMaxID);
		} else if (!StringUtil.isHalfString(strNewID)) {
			msg.addMessage("MSG_006");
		} else {
			try {
				// An empty ID never reaches the bridge lookup.
				if (strNewID.length() > 0) {
					// 入力の確認
					if (!this.isTrueAccount(belongAccountViewInfoEVO, strNewID)) {
						// ログインID設定不可警告
						msg.addMessage("MSG_007");
					}
				}
			} catch (Exception ex) {
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		if (msg.getMessage().size() > 0) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "BELONG_ACCOUNT_UPDATE_REINPUT_EVENT");
		}
		return msg;
	}

	/**
	 * ログインIDが設定可能か確認する
	 */
	private boolean isTrueAccount(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO, String p_strLoginID) throws Exception {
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
			// This lookup uses the fixed group ID set above, not the current site group used by
			// the submit events. The boolean answer is read back from the returned VOList.
			VOList getVOList = super.execMethod("canSetLoginIDByPCUser", super.getSimpleVO(p_strLoginID));
			// ブリッジの破棄
			super.finish();
			return super.getBooleanFromVOList(getVOList);
		} catch (Exception ex) {
			// エラーログ出力
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
