/*
 * Prepares the user's own account page. It stores a copy of the current login's user info in the
 * session as ViewUserInfoEVO, which the update input event later copies for editing. It also tells
 * the page through isNowLogin whether the account has several active logins. If loading fails, the
 * code switches to the system error page with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**<br>
 *   アカウントの本人情報 に関する入力表示イベント
 */
public class MyAccountReferenceEvent
    extends ForwardEvent{



    @Override
    public MessageInfo execute() {
        
        
        try{
            // ログインユーザの情報を取得
            UserInfoEVO loginUserInfoEVO = super.getNowLonginInfo();
        
            // 表示用データのセット
            session.setAttribute("ViewUserInfoEVO", loginUserInfoEVO.getCopyThisVO());
        
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_02") ,ex );
            
            msg.setURL("SYSTEM_ERR");
            msg.addMessage("MSG_013");
            return msg;            
        }
        
        // isNowLogin is only set on the success path; the error branch has already returned.
        request.setAttribute("isNowLogin", new Boolean(super.isNowPluralLogin()));
        
        return msg;
    }





}
