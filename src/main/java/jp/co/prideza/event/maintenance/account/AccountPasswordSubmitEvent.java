/*
 * Handles a password change for the account held in the session under "ViewUserInfoEVO". It
 * requires the "pass" and "rePass" parameters to be equal and to pass StringUtil.isHalfString,
 * then hashes the value with makeMD5. If super.isNowLogin does not report the account, it stores
 * the hash through changePassword. The outcome is placed in an AccountSubmitResultEVO request
 * attribute. A failed input check instead returns MSG_009 and routes to
 * ACCOUNT_PASSWORD_INPUT_EVENT. changePassword can also send a PASSWORD_CHANGE notice based on the
 * auto-send settings.
 */
package jp.co.prideza.event.maintenance.account;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.AutoSendControlEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MailMessageUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.system.autosend.AutoSendMVO;
import jp.co.prideza.manager.system.autosend.AutoSendManager;

/**
 * AccountPasswordSubmitEvent.java
 * パスワードチェックのイベントクラス
 */
public class AccountPasswordSubmitEvent extends ForwardEvent {
    public AccountPasswordSubmitEvent() {
        super();
    }
    
    /**
     * execute
     * 
     * @return MessageInfo
     */
    public MessageInfo execute() {
        AccountSubmitResultEVO accountSubmitResultEVO = null;
        UserInfoEVO viewVO = (UserInfoEVO) session.getAttribute("ViewUserInfoEVO");
        String strID = viewVO.getAccount();
        String strName = viewVO.getUserName();
        String strPass = request.getParameter("pass");
        String strPassRe = request.getParameter("rePass");
        
        // The whole conjunction is compared to false, so one failing test is enough for the error
        // path. For example, "abc" and "abd" differ, so MSG_009 is queued even though both strings
        // pass isHalfString.
        if (((strPass.equals(strPassRe)) && (StringUtil.isHalfString(strPass)) && (StringUtil.isHalfString(strPassRe)))
                == false) {
            //入力されたパスワードが異なる
            msg.addMessage("MSG_009");
            msg.setURL("ERR_TO_EVENT");
            // With the ERR_TO_EVENT URL, this request attribute names the event paired with the
            // error route.
            request.setAttribute("nextEvent", "ACCOUNT_PASSWORD_INPUT_EVENT");
            return msg;
        } else {
            // From here on only the MD5 form is used, both for the database update and for the
            // session copy.
            strPass = StringUtil.makeMD5(strPass);
        }
        
        accountSubmitResultEVO = new AccountSubmitResultEVO();
        // isMyAccount is always false in this event; only isNowLogin and result vary below.
        accountSubmitResultEVO.setIsMyAccount(false);
        
        // When the account is reported as logged in, no update is attempted and setResult is not
        // called here.
        if (super.isNowLogin(strID)) {
            accountSubmitResultEVO.setIsNowLogin(true);
        } else {
            accountSubmitResultEVO.setIsNowLogin(false);
            
            try {
                // An exception from changePassword becomes only result false here; changePassword
                // has already logged it.
                changePassword(strID, strName, strPass);
                accountSubmitResultEVO.setResult(true);
                // The session copy is updated only after a successful update, so it holds the same
                // hash that was stored.
                viewVO.setPassword(strPass);
                session.setAttribute("ViewUserInfoEVO", viewVO);
            } catch (Exception ex) {
                accountSubmitResultEVO.setResult(false);
            }
        }
        
        // Reached on every path that passed the input check, including the logged-in case.
        request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
        
        return msg;
    }
    /**
     * Writes the hash through DBLoginManager's updatePassword. If the current login authority is
     * not "A00001", it reads the auto-send settings and may send a PASSWORD_CHANGE message built
     * from the target and current user IDs and names. A failure in autoSend is only logged, so it
     * never fails the password change. Any other exception is logged and rethrown to execute.
     */
    private void changePassword(String p_strID, String p_strName, String p_strPass) throws Exception {
        try {
            
            UserInfoMVO userInfoMVO = new UserInfoMVO();
            
            userInfoMVO.setAccount(p_strID);
            userInfoMVO.setPassword(p_strPass);
            
            // Each manager call follows the same sequence of makeBridge, then execMethod, then
            // finish.
            super.makeBridge(DBLoginManager.class);
            super.execMethod("updatePassword", userInfoMVO);
            super.finish();
            
            if (!(super.getNowLonginAuthority().equals("A00001"))) {
                
                super.makeBridge(AutoSendManager.class);
                VOList getVOList = super.execMethod("getAutoSendMVO");
                
                // Only the first settings entry is read; an empty list skips the notice entirely.
                if (!(getVOList.isEmpty())) {
                    
                    AutoSendMVO autoSendMVO = (AutoSendMVO) getVOList.getObject(0);
                    
                    if (autoSendMVO.getLoginPwdFlg()) {
                        MailMessageUtil mailMessageUtil = MailMessageUtil.getInstance("PASSWORD_CHANGE", p_strID,
                                p_strName, super.getNowLonginID(), super.getNowLonginName());
                        
                        AutoSendControlEVO autoSendControlEVO = new AutoSendControlEVO();
                        
                        // The mail and net-send flags are copied as they are, so the settings
                        // decide which channels autoSend uses.
                        autoSendControlEVO.setIsMailSend(autoSendMVO.getAutoSendMailFlg());
                        autoSendControlEVO.setIsNetSend(autoSendMVO.getAutoSendNetSendFlg());
                        autoSendControlEVO.setSubject(mailMessageUtil.getSubject());
                        autoSendControlEVO.setMessage(mailMessageUtil.getMessage());
                        
                        try {
                            super.autoSend(autoSendControlEVO);
                        } catch (Exception ex) {
                            Logger.error(this, "Auto Send Err：" + this.getClass().getName(), ex);
                        }
                        
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }
}
