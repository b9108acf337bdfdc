/*
 * Validates an edited user name before confirmation. The entered name is written into the
 * session's EditUserInfoEVO first, and then it is checked against the user_name length limit of
 * trn_loginuser_table. Errors return to the reinput event, while a failure to read the limit
 * closes with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/** <br>
 *  アカウントの本人情報 更新確認イベント
 */
public class MyAccountUpdateConfirmEvent 
    extends ForwardEvent{

    @Override
    public MessageInfo execute() {
        
        // 入力データの取得
        String strUserName   = super.getParameter("userName");
        
        // データの保持
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        // The name is stored before any check, so the session keeps it even when the checks below
        // reject it.
        editVO.setUserName(strUserName);
        session.setAttribute("EditUserInfoEVO",editVO);
        
        
        // 各項目の最大入力文字数を取得
        int intMaxName;
        try {
            // The limit is read from the table definition on each call, not fixed in code.
            intMaxName = super.getMaxLength( "trn_loginuser_table", "user_name" );
        } catch (Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        } 
        
        
        //　入力チェック
        //　氏名
        if( strUserName.length() == 0 ){
            msg.addMessage("MSG_059");
        }else if( !CheckUtil.isByteLength( strUserName, intMaxName  ) ){
            msg.addMessageWithSub("MSG_094","MSG_208",String.valueOf(intMaxName));
        }
        
        //　チェックエラーの処理
        if( msg.getMessage().size() > 0 ){
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "ACCOUNT_MYACCOUNT_UPDATE_REINPUT_EVENT");
            return msg;
        }
        
        
        return msg;
    }




}
