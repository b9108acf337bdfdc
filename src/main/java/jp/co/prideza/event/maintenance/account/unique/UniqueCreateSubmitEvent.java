/*
 * Creates the account from the EditUserInfoEVO that the earlier events filled and the confirm
 * event validated. The password is replaced by its MD5 hash, and the EVO is converted to a
 * UserInfoMVO and passed to DBLoginManager.makeAccount. Unless the logged-in user's authority is
 * A00001, a login ID creation notice is then sent according to the auto-send settings. The outcome
 * goes into a SubmitResultEVO on the request. The three session entries of the creation flow are
 * removed whatever the result.
 */
package jp.co.prideza.event.maintenance.account.unique;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 *  ユニークアカウント作成　作成イベント。
 */
public class UniqueCreateSubmitEvent extends ForwardEvent{

    public MessageInfo execute(){

        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        
        // パスワードのMD5作成
        String strPass = editVO.getPassword();
        // The hash overwrites the plain password on the session EVO itself, and this hashed value
        // is what reaches makeAccount.
        editVO.setPassword(StringUtil.makeMD5(strPass));

        
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try{
            createAccount(editVO);
            submitResultEVO.setResult(true);
        }catch(SQLSubmitCollectionException ex){
            // トランザクションエラー
            submitResultEVO.setResult(false);
            // Only a transaction error passes its message to the result screen; any other failure
            // reports a bare false.
            submitResultEVO.setErrMsg(ex.getMessage());
        }catch(Exception ex){
            // それ以外のエラー
            submitResultEVO.setResult(false);
        }

        // セッションの削除
        session.removeAttribute("EditUserInfoEVO");
        // These entries are removed on success and on failure alike, so another creation must
        // start again from the input event.
        session.removeAttribute("ViewPCUserInfoEVO");
        session.removeAttribute("NotAccountListEVO");

        // リクエストスコープに送信結果をセット
        request.setAttribute("SubmitResultEVO",submitResultEVO);

        return msg;
    }

    /**
     * アカウントを作成する
     * @param p_userInfoEVO 作成するアカウント情報EVO
     * @throws Exception
     */
    private void createAccount(UserInfoEVO p_userInfoEVO) throws Exception{

        try{
            UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);

            // アカウントの作成
            super.makeBridge(DBLoginManager.class);
            super.execMethod("makeAccount", userInfoMVO);
            super.finish();


            // 自動送信情報を取得する
            if(!super.getNowLonginAuthority().equals("A00001")){
                super.makeBridge(AutoSendManager.class);
                // The auto-send settings are read only after the account has been created. The
                // early returns below end the notice step, but the account stays created and the
                // result is still success.
                VOList getVOList = super.execMethod("getAutoSendMVO");

                if(getVOList.isEmpty()) return;
                AutoSendMVO autoSendMVO = (AutoSendMVO)getVOList.getObject(0);
                // No notice is sent when the settings list is empty or the login password flag is
                // off.
                if(!autoSendMVO.getLoginPwdFlg()) return;

                // The notice text names the new account and the logged-in user who created it.
                MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("LOGIN_ID_CREATE", p_userInfoEVO.getAccount(), p_userInfoEVO.getUserName(), super.getNowLonginID(), super.getNowLonginName());
                AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
                autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
                autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
                autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
                autoSendControlEVO.setMessage(mailMessageUtil.getMessage());

                try{
                    // Send failures are only logged, so a mail or net-send problem does not mark
                    // the creation as failed.
                    super.autoSend(autoSendControlEVO); // 自動送信実行
                }catch(Exception ex){
                    Logger.error(this, "Auto Send Err：" + this.getClass().getName(), ex);
                }
            }
        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

}
