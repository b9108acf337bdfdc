/*
 * Validates a new login ID typed on the reinput screen before the change is submitted. The entered
 * ID is written into the session's EditUserInfoEVO first, so the reinput screen can show it again.
 * The ID is then checked in order: equal to the old ID, empty, too long for
 * trn_loginuser_table.account, not half-width, and finally already used. The last check covers
 * both login accounts and PC users. Only the first failing rule adds a message, and any message
 * sends control back to ACCOUNT_ID_REINPUT_EVENT.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;

/**
 * ログインアカウント（ログインID）確認画面用イベント
 */
public class AccountIDConfirmEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		String strNewID = super.getParameter("newID");

		UserInfoEVO editVO =
			(UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		// editVO is the session object itself, so the new ID is stored there even on the early
		// returns below.
		editVO.setAccount(strNewID);

		int intMaxID = 0;

		try {
			// The maximum comes from the column definition rather than a constant, so widening the
			// column widens the check.
			intMaxID = super.getMaxLength(
				"trn_loginuser_table",
				"account");
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// An unchanged ID gets its own message and returns before the other checks run.
		if (editVO.getBeforeAccount().equals(strNewID)) {
			//変更前IDと同じIDを入力
			msg.addMessage("MSG_137");
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "ACCOUNT_ID_REINPUT_EVENT");
			return msg;
		}

		// Example: an empty ID yields only MSG_005, and a too-long ID yields MSG_093 with the
		// limit as its sub-message.
		if (strNewID.length() == 0) {
			msg.addMessage("MSG_005");
		} else if (!CheckUtil.isByteLength(strNewID, intMaxID)) {
			msg.addMessageWithSub(
				"MSG_093",
				"MSG_208",
				intMaxID + "");
		} else if (!StringUtil.isHalfString(strNewID)) {
			msg.addMessage("MSG_006");
		} else {
			try {
				// Database lookups run only after every format check passes. The login table is
				// checked before the PC-user table.
				if (this.isExistedAccount(strNewID)) {
					msg.addMessage("MSG_007");
				} else if (this.isExistedByPCUser(strNewID)) {
					msg.addMessage("MSG_290");
				}
			} catch (Exception ex) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;
			}
		}

		session.setAttribute("EditUserInfoEVO", editVO);

		// Only validation messages reach this point, because every error-screen path returned
		// earlier.
		if (msg.getMessage().size() > 0) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "ACCOUNT_ID_REINPUT_EVENT");
		}

		return msg;
	}

	/**
	 * アカウント存在確認
	 * @param p_strAccount 対象アカウント
	 * @return true->存在、false->存在せず
	 * @throws 例外エラー
	 */
	private boolean isExistedAccount(String p_strAccount) throws Exception {
		try {
			SimpleVO simpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("isExistedAccountID", simpleVO);
			super.finish();

			// Converts the manager's single boolean result; a true value means an account already
			// uses this ID.
			return super.getBooleanFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
			throw ex;
		}
	}

	/**
	 * PCユーザ側に存在するか否か
	 * @param p_strLoginID ログインID
	 * @return 存在した場合：true、存在しない場合：false
	 * @throws 例外エラー
	 */
	private boolean isExistedByPCUser(String p_strLoginID) throws Exception {
		try {
			super.makeBridge(PCUserManager.class);
			VOList getVOList =
				super.execMethod(
					"isExistAccountOnPCUser",
					super.getSimpleVO(p_strLoginID));
			super.finish();

			// True when a PC user record already carries this ID as its account.
			return super.getBooleanFromVOList(getVOList);
		} catch (Exception ex) {
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
			throw ex;
		}
	}

}
