/*
 * Submits a login-ID change prepared by the input and confirm steps, using EditUserInfoEVO's new
 * and before accounts. The change is refused while the old ID has an active login. Otherwise
 * DBLoginManager.changeAccountID renames the account and an auto-send notice may follow. Both view
 * and edit session objects are then cleared, whatever the outcome, and the result object goes to
 * the request.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * アカウント（ログインID）変更Submit用イベント
 */
public class AccountIDSubmitEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		UserInfoEVO editEVO =
			(UserInfoEVO)session.getAttribute("EditUserInfoEVO");

		AccountSubmitResultEVO accountSubmitResultEVO =
				new AccountSubmitResultEVO();
		// The result always says this is not the operator's own account.
		accountSubmitResultEVO.setIsMyAccount(false);

		// The login check uses the old ID, because an active session would still hold it.
		if (super.isNowLogin(editEVO.getBeforeAccount())) {
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			try {
				this.changeAccount(editEVO);
				accountSubmitResultEVO.setResult(true);
			} catch (Exception ex) {
				accountSubmitResultEVO.setResult(false);
			}
		}
		// Clearing both objects means a retry has to start again from the view screen.
		session.removeAttribute("ViewUserInfoEVO");
		session.removeAttribute("EditUserInfoEVO");
		request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);

		return msg;
	}
	/**
	 * アカウント（ログインID）変更
	 * @param p_userInfoEVO ユーザ詳細情報
	 * @throws 例外エラー
	 */
	private void changeAccount(UserInfoEVO p_userInfoEVO) throws Exception {
		try {
			UserInfoMVO userInfoMVO = new UserInfoMVO();
			// The manager gets both the new ID and the old ID, which identifies the row to change.
			userInfoMVO.setAccount(p_userInfoEVO.getAccount());
			userInfoMVO.setBeforeAccount(p_userInfoEVO.getBeforeAccount());
			super.makeBridge(DBLoginManager.class);
			super.execMethod("changeAccountID", userInfoMVO);
			super.finish();

			//自動送信処理
			if (!super.getNowLonginAuthority().equals("A00001")) {//システムマスタ以外
				super.makeBridge(AutoSendManager.class);
				VOList getVOList = super.execMethod("getAutoSendMVO");
				if (!getVOList.isEmpty()) {
					AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);
					if (autoSendMVO.getLoginPwdFlg()) {
						// The notice names the account by its old ID, so the message refers to the
						// ID the recipient knew.
						MailMessageUtil mailMessageUtil =	MailMessageUtil.getInstance(
							"LOGIN_ID_UPDATE",
							p_userInfoEVO.getBeforeAccount(),
							p_userInfoEVO.getUserName(),
							super.getNowLonginID(),
							super.getNowLonginName());

						AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
						autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
						autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
						autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
						autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
						// A send failure is only logged, so the ID change still reports success.
						try {
							super.autoSend(autoSendControlEVO);
						} catch (Exception ex) {
							Logger.error(
								this,
								"Auto Send Err：" + this.getClass().getName(),
								ex);
						}
					}
				}
			}
		} catch (Exception ex) {
			// Logged and rethrown so execute records a false result.
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
			throw ex;
		}
	}
}
