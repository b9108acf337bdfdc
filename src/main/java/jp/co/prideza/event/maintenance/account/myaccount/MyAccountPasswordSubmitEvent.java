/*
 * Handles a logged-in user's request to change their own password. It compares the current login
 * password with StringUtil.makeMD5 of the entered old password. It then checks that the new
 * password equals its confirmation and that both pass StringUtil.isHalfString. If both checks
 * pass, the new value is hashed the same way and written by changePassword through DBLoginManager.
 * When the account has more than one active login (isNowPluralLogin), nothing is written and the
 * result only records that fact. The result goes to the request as an AccountSubmitResultEVO, and
 * after a successful write a notification may be sent according to the first AutoSendMVO record.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/** <br>
 *   アカウントの本人情報 パスワード変更 入力決定イベント
 */
public class MyAccountPasswordSubmitEvent
    extends ForwardEvent{


    @Override
    public MessageInfo execute() {
        
        //入力パラメータの取得
        String strPassOld = request.getParameter("oldPass");
        String strPass    = request.getParameter("pass");
        String strPassRe  = request.getParameter("rePass");
        
        // 現在のログインパスワードを取得
        String strGetPass = super.getNowLonginPassword();
        
        //パスワードが正しいかチェック
        if(!strGetPass.equals(StringUtil.makeMD5(strPassOld))){
            // A wrong old password stops processing before any check of the new one, so nothing is
            // written and MSG_066 is shown.
            msg.addMessage( "MSG_066" );    
            msg.setURL("ERR_TO_EVENT");
            // ERR_TO_EVENT is paired with a nextEvent request attribute naming the password input
            // event, and the same pair is used for the next check.
            request.setAttribute("nextEvent", "ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT");
            return msg;
        }
        
        //パスワードエラーチェックを行う
        if( !( strPass.equals(strPassRe) ) 
                || !StringUtil.isHalfString(strPass) 
                || !StringUtil.isHalfString(strPassRe) ){
            // The new password must equal the confirmation and both must pass isHalfString; any
            // failure returns to input with MSG_067 and nothing is written.
            msg.addMessage( "MSG_067" );    
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "ACCOUNT_MYACCOUNT_PASSWORD_INPUT_EVENT");
            return msg;
        }

        // パスワードのハッシュ化
        strPass = StringUtil.makeMD5(strPass);
        
        // 結果用の表示クラスの設定
        AccountSubmitResultEVO accountSubmitResultEVO = new AccountSubmitResultEVO();
        // The result is always marked as the user's own account, unlike the site-admin demotion,
        // which sets false.
        accountSubmitResultEVO.setIsMyAccount(true);
        
        // 自分以外のログインが存在しないかチェック
        if( super.isNowPluralLogin() ){
            
            // With another login of the same account active, changePassword is never called and
            // setResult is left untouched, so the page can only report the concurrent login.
            accountSubmitResultEVO.setIsNowLogin(true);
            
        }else{
            
            accountSubmitResultEVO.setIsNowLogin(false);
            
            // パスワードの更新
            try{
                // changePassword receives the already hashed value; any exception it rethrows
                // becomes a false result rather than an error page.
                this.changePassword( strPass );
                accountSubmitResultEVO.setResult(true);
                
            }catch(Exception ex){
                accountSubmitResultEVO.setResult(false);
            }
            
        }
        
        // 結果の設定
        request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
        
        // Both session copies are removed on every path that reaches here, including the
        // concurrent-login case, so a later edit has to load them again.
        session.removeAttribute("EditUserInfoEVO");
        session.removeAttribute("ViewUserInfoEVO");
        
        return msg;
    }


    /**
     * パスワード変更
     * 
     * @param p_strPass  パスワード
     * @throws Exception
     */
    private void changePassword(String p_strPass) throws Exception{
        
        // The whole sequence runs in one try, so a failure in the update or the settings lookup is
        // logged with COMMON_MSG_01 and rethrown to execute, which turns it into a false result.
        try{
            // VOの作成
            UserInfoMVO userInfoMVO = new UserInfoMVO();
            // The key is the current login ID, not a request parameter, so only the caller's own
            // record is targeted.
            userInfoMVO.setAccount( super.getNowLonginID() );
            userInfoMVO.setPassword( p_strPass );
            
            // アカウントテーブルの更新
            super.makeBridge(DBLoginManager.class);
            // The bridge is later switched to AutoSendManager for the settings lookup, and finish
            // is called once at the end, after both calls.
            super.execMethod("updatePassword", userInfoMVO);
            
            // 管理IDの場合は自動通知しない
            if(!super.getNowLonginAuthority().equals("A00001")){
                
                // 自動送信の内容を取得
                super.makeBridge( AutoSendManager.class );
                // Only the first element of the returned list is read; an empty list means no
                // notification is sent.
                VOList getVOList = super.execMethod("getAutoSendMVO");
                
                // 自動通知対象かを判別
                if( !getVOList.isEmpty() ){
                
                    // 自動通知データの取得
                    AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);
                
                    // A notification is sent only when the settings' login-password flag is set.
                    if( autoSendMVO.getLoginPwdFlg() ){
                
                        // 自動送信するメッセージ内容の作成
                        MailMessageUtil mailMessageUtil 
                            = MailMessageUtil.getInstance(   "PASSWORD_CHANGE"
                                                            , super.getNowLonginID()
                                                            , super.getNowLonginName()
                                                            , super.getNowLonginID()
                                                            , super.getNowLonginName() );
                
                        // 自動送信パラメータのセット
                        AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
                    
                        // The mail and net-send flags are copied as they are, so the settings
                        // decide which channels autoSend uses.
                        autoSendControlEVO.setIsMailSend( autoSendMVO.getAutoSendMailFlg() );
                        autoSendControlEVO.setIsNetSend( autoSendMVO.getAutoSendNetSendFlg() );
                        autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
                        autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
                
                        // A failing auto-send is only logged; the password update already executed
                        // stays, and the code still reaches finish.
                        try{
                            super.autoSend(autoSendControlEVO);
                        }catch(Exception ex){
                            Logger.error(this, "Auto Send Err：" + this.getClass().getName(), ex);
                        }
                
                    }
                
                }    
            }
               
            // 最後に必ず呼ぶ
            super.finish();    
        }catch(Exception ex){
            // The exception is rethrown after logging so the caller still sees the failure.
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
            throw ex;
        }
    }    


}
