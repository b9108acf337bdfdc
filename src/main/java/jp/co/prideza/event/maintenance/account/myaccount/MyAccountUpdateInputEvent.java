/*
 * Starts editing the user's own account. It copies the session's ViewUserInfoEVO with
 * getCopyThisVO and stores the copy as EditUserInfoEVO, which the confirm and submit events then
 * work on. Any exception, such as ViewUserInfoEVO being absent, is only logged, and msg is
 * returned without an edit object being stored.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**<br>
 *   アカウントの本人情報 更新入力イベント
 */
public class MyAccountUpdateInputEvent
    extends ForwardEvent{


    @Override
    public MessageInfo execute() {

        try{
            
            // 表示用データの取得
            UserInfoEVO viewVO = (UserInfoEVO)session.getAttribute("ViewUserInfoEVO");
            
            // 編集用データのコピー	
            UserInfoEVO editVO = (UserInfoEVO)viewVO.getCopyThisVO();
        
            // The copy, not the view object itself, is stored under a separate attribute.
            session.setAttribute("EditUserInfoEVO", editVO);
            
        
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_02") ,ex );
        }    

        return msg;
    }




}
