/*
 * Guards entry to the user's own account pages. When getNowLonginCommon is true, it forwards to
 * the top user menu with MSG_145 and MSG_146. Otherwise it returns msg unchanged, and the normal
 * flow continues.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/** <br>
 *   アカウントの本人情報にアクセス選択イベント
 */
public class MyAccountSelectEvent
    extends ForwardEvent{



    @Override
    public MessageInfo execute() {
        
        // 連携ログインの場合は自分のアカウントにアクセスできない
        if(super.getNowLonginCommon()){
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "TOP_MENU_USER_EVENT");
            msg.addMessage("MSG_145" );
            msg.addMessage("MSG_146" );
            return msg;
        }
        
        
        return msg;
    }





}
