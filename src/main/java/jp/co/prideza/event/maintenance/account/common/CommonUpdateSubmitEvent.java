/*
 * Writes the edited common account back through DBLoginManager.updateAccount unless that account
 * is currently logged in, and records either case in an AccountSubmitResultEVO on the request.
 * Both the edit and view objects are then removed from the session, which ends the update flow.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * アカウント修正の登録を行うEvent
 *
 */
public class CommonUpdateSubmitEvent extends ForwardEvent {
   /**
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        UserInfoEVO userInfoEVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        AccountSubmitResultEVO accountSubmitResultEVO = new AccountSubmitResultEVO();
        // The login check runs again at submit time, so an account that logged in after the detail
        // screen is still refused; in that case no update call is made and setResult is not
        // called.
        if(super.isNowLogin(userInfoEVO.getAccount())){
            //ログイン中のアカウントは修正不可.
            accountSubmitResultEVO.setIsNowLogin(true);
        }
        else{
            //Update登録
            accountSubmitResultEVO.setIsNowLogin(false);
            try{
                this.updatAccount(userInfoEVO);
                accountSubmitResultEVO.setResult(true);
            }
            catch(Exception ex){
                // 一般エラーの場合
                accountSubmitResultEVO.setResult(false);
            }
        }
        session.removeAttribute("EditUserInfoEVO");
        session.removeAttribute("ViewUserInfoEVO");
        request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);

        return msg;
    }

    /*
     * VO→MVOの変換
     * アカウントを修正する.（共通用）
     */
    private void updatAccount(UserInfoEVO p_userInfoEVO) throws Exception {
    try{
            //VOの変換.
            UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO( p_userInfoEVO );
            super.makeBridge(DBLoginManager.class);
            //ブリッジメソッド呼び出し
            super.execMethod("updateAccount", userInfoMVO);
            super.finish();
    }
    catch(Exception ex){
        Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
        throw ex;
    }
	
    }
}
