/*
 * Copies the account shown on the detail screen (ViewUserInfoEVO) with getCopyThisVO into
 * EditUserInfoEVO, so edits leave the viewed object untouched until submit. Any failure, including
 * a missing view object, is logged and sends the user to the top page with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 確認画面からの遷移をうけるEvent
 *
 */
public class CommonUpdateInputEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
    	try{
	        //選択されたアカウントをセッションから取得して、コピーを作成.
	        UserInfoEVO viewVO = (UserInfoEVO)session.getAttribute("ViewUserInfoEVO");
	        UserInfoEVO editVO = (UserInfoEVO)viewVO.getCopyThisVO();
	        //編集用のVOとしてセッションにセット
	        session.setAttribute("EditUserInfoEVO", editVO);
    	}
    	catch(Exception ex){
    		Logger.error(this, this.getClass().getName(), ex);
    		msg.setURL("ERR_TO_TOP");
    		msg.addMessage("MSG_013");
    	}
        return msg;
    }

}
