/*
 * Registers the account that CommonCreateConfirmEvent left in the session. The password is
 * converted with StringUtil.makeMD5, and the edit object is turned into a UserInfoMVO and passed
 * to DBLoginManager.makeAccount through the bridge. The outcome goes on the request as
 * SubmitResultEVO, and the session edit object is removed whether registration succeeds or fails.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/**
 * アカウント登録（確認画面からの遷移）をうけるEvent
 *
 */
public class CommonCreateSubmitEvent extends ForwardEvent{

    /**
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // アカウント情報設定
        UserInfoEVO editVO = (UserInfoEVO) session.getAttribute("EditUserInfoEVO");
        // パスワードを変換して再設定
        String strPass = editVO.getPassword();
        // The password is replaced in place, so after this line the session object no longer holds
        // the typed password, even if registration then fails.
        editVO.setPassword( StringUtil.makeMD5(strPass) );
        
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try{
            this.createAccount( editVO );
            submitResultEVO.setResult( true );
        }
        catch(SQLSubmitCollectionException ex){
            // 登録エラーの場合
            submitResultEVO.setResult( false );
            // Only an SQLSubmitCollectionException passes its message to the result; any other
            // exception just marks failure, after createAccount has logged it.
            submitResultEVO.setErrMsg( ex.getMessage());
        }
        catch(Exception ex){
            // 一般エラーの場合
            submitResultEVO.setResult( false );
        }
        session.removeAttribute("EditUserInfoEVO");
        
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        
        return msg;
    }
    
    /*
     * アカウントをＤＢに登録する.
     */
    private void createAccount(UserInfoEVO p_userInfoEVO) throws Exception {
        try{
            UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO( p_userInfoEVO );
            super.makeBridge( DBLoginManager.class );
            super.execMethod( "makeAccount", userInfoMVO );
            super.finish();
        }
        catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
