/*
 * Validates single-account creation input before the confirmation screen. It copies the user name
 * and password pair from the request into the session's EditUserInfoEVO. It then checks the name
 * against the length limit of the user_name column and checks the password pair, collecting every
 * error before redirecting to re-input.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 所属PCユーザアカウント作成確認ダイアログにおいて、入力画面から作成確認画面に遷移する前に行うイベントクラス
 */
public class BelongAccountCreateConfirmEvent extends ForwardEvent {

	public MessageInfo execute() {
		String strName = super.getParameter("userName");
		String strPass = request.getParameter("pass");
		String strPassRe = request.getParameter("rePass");
		UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
		editVO.setUserName(strName);
		editVO.setPassword(strPass);
		editVO.setRePassword(strPassRe);

		session.setAttribute("EditUserInfoVO", editVO);
		
		//DBカラム長の取得
		int intMaxName;
		try{
			// The limit is read from the trn_loginuser_table definition; if it cannot be read, the
			// dialog closes with MSG_013 and no input checks run.
			intMaxName = super.getMaxLength("trn_loginuser_table", "user_name");
		}catch(Exception ex){
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");	//ご指定の処理は出来ません。
			return msg;
		}

		// An empty name gets MSG_059. Otherwise, a name failing CheckUtil.isByteLength against the
		// limit gets MSG_094, with the limit passed as text, so a limit of 40 is passed as "40".
		if(strName.length() == 0){
			msg.addMessage("MSG_059");
		}else if(!CheckUtil.isByteLength(strName, intMaxName)){
			msg.addMessageWithSub("MSG_094", "MSG_208",intMaxName+"");
		}
		if(!strPass.equals(strPassRe) || !StringUtil.isHalfString(strPass) || !StringUtil.isHalfString(strPassRe)){
			msg.addMessage("MSG_009");
		}
		
		// Errors are accumulated rather than returned one at a time, so the user sees every
		// problem with the name and passwords together.
		if(msg.getMessage().size() > 0){
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "BELONG_ACCOUNT_CREATE_REINPUT_EVENT");
			return msg;
		}
		
		session.setAttribute("EditUserInfoEVO", editVO);
		return msg;
	}
}
