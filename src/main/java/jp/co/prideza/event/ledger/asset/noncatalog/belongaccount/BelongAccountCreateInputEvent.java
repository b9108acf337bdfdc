/*
 * Prepares the single-account creation input screen from the PC user detail that the detail view
 * event stored as ViewPCUserInfoEVO. The login ID column becomes the account, and the PC user
 * column becomes the user name. The asset ledger key becomes the absolute key, which links the new
 * account to that PC user.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属PCユーザアカウント作成情報入力画面に遷移する前に行うイベントクラス
 */
public class BelongAccountCreateInputEvent extends ForwardEvent {

	public MessageInfo execute() {
		PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
		SequencedHashMap<String, String> shmPCUserInfo = viewPCUserInfoEVO.getPCUserInfo();
		String strManagerKey = viewPCUserInfoEVO.getManagerKey();
		String strID = shmPCUserInfo.get(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID);
		String strUserName = shmPCUserInfo.get(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_PCUSER);

		//アカウント制御情報生成
		UserInfoEVO editVO = new UserInfoEVO();
		editVO.setAccount(strID);
		editVO.setUserName(strUserName);
		editVO.setPassword("");
		editVO.setRePassword("");
		// Passwords start empty so the form shows blank fields; the confirm and submit events
		// later read this VO back from EditUserInfoEVO.
		editVO.setAbsoluteKey(strManagerKey);
		
		session.setAttribute("EditUserInfoEVO", editVO);
		return msg;	
	}
}
