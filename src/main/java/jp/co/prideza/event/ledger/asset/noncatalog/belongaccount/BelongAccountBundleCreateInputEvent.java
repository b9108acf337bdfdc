/*
 * Prepares the bulk account creation input screen by storing a new UserInfoEVO in the session
 * under EditUserInfoEVO, where the bulk submit step reads it back.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属PCユーザの一括アカウント作成を行うための情報入力画面に遷移する前に行うイベントクラス
 */
public class BelongAccountBundleCreateInputEvent extends ForwardEvent {
	public MessageInfo execute() {
		
		//アカウント制御情報生成
		UserInfoEVO editVO = new UserInfoEVO();
		// Empty strings make the input form show blank password fields rather than null values.
		editVO.setPassword("");
		editVO.setRePassword("");
		
		session.setAttribute("EditUserInfoEVO", editVO);
		return msg;	
	}
}
