/*
 * Deletes the login account shown on the view screen and reports the outcome to the result page.
 * An account that is currently logged in is never deleted; only the isNowLogin flag is set.
 * Otherwise deleteAccount runs DBLoginManager.deleteAccount and may then send a deletion notice
 * through the auto-send settings. The result object is placed in the request as
 * AccountSubmitResultEVO.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * ログインアカウント削除Submit画面用イベント
 */
public class AccountDeleteSubmitEvent extends ForwardEvent {
	@Override
	public MessageInfo execute() {
		// Expects the viewed user in the session under ViewUserInfoEVO; without it the next line
		// throws NullPointerException.
		UserInfoEVO userInfoEVO =
			(UserInfoEVO)session.getAttribute("ViewUserInfoEVO");
		String strAccount = userInfoEVO.getAccount();

		AccountSubmitResultEVO accountSubmitResultEVO =
				new AccountSubmitResultEVO();

		// Blocks the delete while the target account has an active login; in that branch the
		// result flag is never set here.
		if (super.isNowLogin(strAccount)) {
			accountSubmitResultEVO.setIsNowLogin(true);
		} else {
			accountSubmitResultEVO.setIsNowLogin(false);
			try {
				this.deleteAccount(userInfoEVO);
				accountSubmitResultEVO.setResult(true);
			} catch (Exception ex) {
				accountSubmitResultEVO.setResult(false);
			}
		}
		session.removeAttribute("ViewUserInfoVO");
		request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);

		return msg;
	}
	/**
	 * アカウント削除
	 * @param p_userInfoEVO ユーザ詳細情報
	 * @throws 例外エラー
	 */
	private void deleteAccount(UserInfoEVO p_userInfoEVO) throws Exception {
		try {
			// The account row is deleted before any notice is built, so a notice is only attempted
			// after a successful delete.
			SimpleVO simpleVO = super.getSimpleVO(p_userInfoEVO.getAccount());
			super.makeBridge(DBLoginManager.class);
			super.execMethod("deleteAccount", simpleVO);
			super.finish();
			//自動送信処理
			if (!super.getNowLonginAuthority().equals("A00001")) {//システムマスタ以外
				super.makeBridge(AutoSendManager.class);
				VOList getVOList = super.execMethod("getAutoSendMVO");
				// An empty settings list means no auto-send configuration, so nothing is sent.
				if (!getVOList.isEmpty()) {
					AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);
					// The login/password flag gates the notice; the mail and net-send flags then
					// choose the channels.
					if (autoSendMVO.getLoginPwdFlg()) {
						MailMessageUtil mailMessageUtil =	MailMessageUtil.getInstance(
							"LOGIN_ID_DELETE",
							p_userInfoEVO.getAccount(),
							p_userInfoEVO.getUserName(),
							super.getNowLonginID(),
							super.getNowLonginName());

						AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
						autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
						autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
						autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
						autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
						// A send failure is only logged, so the deletion still reports success.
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
			// Any other failure is logged and rethrown, including one in reading the auto-send
			// settings after the delete has run. This makes execute record a false result.
			Logger.error(
				this,
				LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
				ex);
			throw ex;
		}
	}
}
