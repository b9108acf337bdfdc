/*
 * Applies the edited user name, authority and export flag to the session edit object that
 * CommonUpdateInputEvent copied. It then checks the user name against the byte limit read for
 * user_name in the login user table. Errors send the request to the update re-input event;
 * otherwise msg is returned unchanged and the flow continues.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * アカウント修正入力画面からの遷移を受けるEvent
 *
 */
public class CommonUpdateConfirmEvent extends ForwardEvent {
	/**
	 * @see jp.co.prideza.event.base.ForwardEvent#execute()
	 */
	@Override
	public MessageInfo execute() {
		String strUserName = super.getParameter("userName");
        String strAuthority = super.getParameter("authority");
        
        // デフォルト：出力不可
        boolean bExportFlag = false;
        String strExportFlag = super.getParameter("exportFlag");
        if ( strExportFlag != null ){
        	// Only "1" enables export; a missing parameter keeps it disabled.
        	bExportFlag = strExportFlag.equals("1");
        }
        
        //選択済みアカウントに入力値と権限をセット
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        editVO.setUserName(strUserName);
        editVO.setAuthority(strAuthority);
        editVO.setExportFlag( bExportFlag );
        // The object is updated before validation so the re-input screen shows what was typed.
        session.setAttribute("EditUserInfoEVO", editVO);
        
        //ログインユーザ名のMAX長さを取得
        //以下チェックを行う.
        int intMaxName;
        try {
            intMaxName  = super.getMaxLength("trn_loginuser_table", "user_name");
        }
        catch(Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        //入力必須チェック
        if(strUserName.length() == 0){
            msg.addMessage("MSG_059");
        }
        else if(!CheckUtil.isByteLength(strUserName, intMaxName)){
            //ログインユーザ名の文字数チェック
            msg.addMessageWithSub("MSG_094", "MSG_208", intMaxName+"");
        }
        //権限の不正値チェックは行わない
        
        if(msg.getMessage().size() > 0){
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "ACCOUNT_COMMON_UPDATE_REINPUT_EVENT");
            return msg;
        }
        return msg;
	}
}
