/*
 * Loads the account named by "selectID" through DBLoginManager's getAccount, converts it, and
 * stores it in session as "EditUserInfoEVO" for the edit screen. It then resets
 * "PossibleSVListEVO" in session to an empty target supervisor list, which
 * SiteAdminAcceptInputReViewEvent and SiteAdminAcceptSubmitEvent read later. A load failure or a
 * null converted object sends the user to "ERR_TO_CLOSE" with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.siteadminaccept;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * 画面のアカウントを変更するクラス
 */
public class SiteAdminAcceptInputEvent extends ForwardEvent {
	
	/**
	 * コンストラクタ
	 */
	public SiteAdminAcceptInputEvent() {
		super();
	}
	
    /**
     * 遷移メソッド.
     * <p>アカウント更新内容を入力する画面を表示</p>
     * @return 遷移先メッセージIDを格納
     */
	@Override
	public MessageInfo execute() {
		String strID = super.getParameter("selectID");
		try {
			UserInfoEVO userInfoEVO = getAcount(strID);
			
			// A null from ConvertVOUtil is treated the same as a load exception.
			if (userInfoEVO == null) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_013");
				return msg;	
			}
			
			session.setAttribute("EditUserInfoEVO", userInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}
		
		// This is reached only after the edit object is stored. Each time the input screen opens,
		// the supervisor targets start empty, so earlier selections are not carried over.
		PossibleSVListEVO possibleSVListEVO = new PossibleSVListEVO();
		possibleSVListEVO.setTargetSVList(new ArrayList<String>());
		session.setAttribute("PossibleSVListEVO", possibleSVListEVO);
		
		return msg;
    }
	
	/**
	 * IDで指定したアカウントを取得するメソッド.
	 * @param p_strID 所有者のアカウント
	 * @return 取得した情報
	 * @throws Exception 読み込み時に例外が発生した場合
	 */
	private UserInfoEVO getAcount(String p_strID) throws Exception {
		UserInfoEVO userInfoEVO = null;
		try {
			SimpleVO simpleVO = super.getSimpleVO(p_strID);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("getAccount", simpleVO);
			super.finish();
			
			// Only the first returned object is used.
			UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);
			userInfoEVO = ConvertVOUtil.toUserInfoEVO(userInfoMVO);
			
			return userInfoEVO;
		} catch (Exception ex) {
			Logger.error(
					this, 
					LOGResourceController.getString(
							"COMMON_MSG_01", this.getClass().getName()
						), 
					ex
				);
			throw ex;
		}
	}
}
