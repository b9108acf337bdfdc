/*
 * Loads the account chosen by selectID through DBLoginManager.getAccount, converts it to a
 * UserInfoEVO and stores it in the session as ViewUserInfoEVO. CommonUpdateInputEvent later copies
 * that object for editing. The request also gets isNowLogin, which tells whether that account is
 * currently logged in.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * アカウント選択画面からの遷移をうけるEvent
 *
 */
public class CommonDetailViewEvent extends ForwardEvent {

	/**
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	@Override
	public MessageInfo execute() {
		//選択されたアカウントＩＤを取得.
		String strID = super.getParameter("selectID");

		//選択されたアカウントＩＤのアカウントを取得.
		UserInfoEVO userInfoEVO;
		try{
			userInfoEVO = this.getAcount(strID);
			if( userInfoEVO == null ){
				//本来ありえないが、、、
				msg.setURL("ERR_TO_TOP");
				msg.addMessage("MSG_013");
				return msg;
			}
			session.setAttribute("ViewUserInfoEVO", userInfoEVO);
		}
		catch(SQLSubmitCollectionException ex){
			// SQLSubmitCollectionException is handled apart from other errors: it gives MSG_060
			// and a close URL that returns a value, rather than the top-page error.
			msg.addMessage("MSG_060");
			msg.setURL("ERR_TO_CLOSE_WITH_RETURN_VALUE");
			return msg;
		}
		catch(Exception ex){
			msg.setURL("ERR_TO_TOP");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		//現在ログイン中か否かをセット
		request.setAttribute("isNowLogin", new Boolean(super.isNowLogin(strID)));
		return msg;
	}

	/*
	 * Accountの取得
	 */
	private UserInfoEVO getAcount(String p_strID) throws Exception {
		UserInfoEVO userInfoEVO = null;
		try{
			SimpleVO simpleVO = super.getSimpleVO(p_strID);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("getAccount", simpleVO);
			super.finish();
			// Only the first element of the returned list is used.
			UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);
			userInfoEVO = ConvertVOUtil.toUserInfoEVO( userInfoMVO );
		}
		
		catch( SQLSubmitCollectionException ex ){
			// This exception is rethrown without logging so execute can tell it apart; every other
			// exception is logged first.
			throw ex;
		}
		catch(Exception ex){
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
		return userInfoEVO;
	}
}
