/*
 * Creates one belonging account from the EditUserInfoEVO confirmed in the previous step. It marks
 * the VO as non-common, gives it authority A00003 and replaces the password with its MD5 digest.
 * It then converts the VO to a UserInfoMVO and asks the login manager to make the account. The
 * edit VO is removed from the session whatever the outcome, and the result reaches the view as a
 * SubmitResultEVO.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * 所属PCユーザアカウント作成ダイアログにおいて、サブミット処理を行うためのイベントクラス
 */
public class BelongAccountCreateSubmitEvent extends
		ForwardEvent {

	public MessageInfo execute() {
		UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		editVO.setCommon(false);									//共通アカウントチェック認証は未設定にする
		editVO.setAuthority("A00003");								//アカウントの権限を設定
		String strPass = editVO.getPassword();
		// The digest replaces the password in the same session object, so after this line that
		// object holds only the hashed value.
		editVO.setPassword(StringUtil.makeMD5(strPass));			//パスワードをMD5形式で取得
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();
		try{
			this.createAccount(editVO);
			submitResultEVO.setResult(true);
		}catch (SQLSubmitCollectionException ex) {
			submitResultEVO.setResult(false);
			submitResultEVO.setErrMsg(ex.getMessage());
		}catch (Exception ex){
			submitResultEVO.setResult(false);
		}
		// Removal happens after both success and failure, so a repeated submit finds no
		// EditUserInfoEVO in the session.
		session.removeAttribute("EditUserInfoEVO");
		request.setAttribute("SubmitResultEVO", submitResultEVO);
		return msg;	
	}

	/**
	 * アカウントを作成するメソッド
	 * @param p_userInfoEVO
	 * @throws Exception
	 */
	private void createAccount(UserInfoEVO p_userInfoEVO) throws Exception{
		try{
			// Errors are logged and rethrown so that execute can tell a collection error, whose
			// message is shown, from other failures.
			UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);	
			super.makeBridge(DBLoginManager.class);
			super.execMethod("makeAccount", userInfoMVO);
			super.finish();
		}catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
			throw ex;
		}
	}
}
