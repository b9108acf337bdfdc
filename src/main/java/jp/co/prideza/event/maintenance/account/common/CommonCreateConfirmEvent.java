/*
 * Validates the account ID, user name, password pair and export flag typed on the common-account
 * registration screen. The values are first stored on the session edit object so that a re-input
 * screen can show them again. The byte limits for the ID and the user name come from the login
 * user table. The ID must be present, within its limit, half-width, and not already used by a
 * login account or a PC user account. Collected errors forward the request to the re-input event,
 * and a database failure ends on the error-close URL.
 */
package jp.co.prideza.event.maintenance.account.common;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;

/**
 * 共通アカウント登録入力画面からの遷移をうけるEvent
 *
 */
public class CommonCreateConfirmEvent extends ForwardEvent{
	
    /**
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        //アカウントについて入力された値をVOにセット.
        String strID = super.getParameter("account");
        String strName = super.getParameter("userName");
        String strPass = request.getParameter("pass");
        String strPassRe = request.getParameter("rePass");
        
        // デフォルト：出力不可
        boolean bExportFlag = false;
        String strExportFlag = request.getParameter("exportFlag");
        // A missing exportFlag parameter keeps export disabled; only the exact value "1" enables
        // it.
        if ( strExportFlag != null ){
            bExportFlag = strExportFlag.equals("1");
        }
                
        //一旦入力された値をセット.
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        // The edit object is the one CommonCreateInputEvent put in the session; it is filled
        // before validation so the typed values survive a trip back to the re-input screen when
        // checks fail.
        editVO.setAccount(strID);
        editVO.setUserName(strName);
        editVO.setPassword(strPass);
        editVO.setRePassword(strPassRe);
        editVO.setExportFlag( bExportFlag );
        session.setAttribute("EditUserInfoVO", editVO);
        
        //以下チェックを行う.
        //ＤＢにアクセスするので失敗したら強制終了.
        //①新規ID存在チェック  (半角英数字いずれかのみ)
        //②パスワード一致チェック(両方に入力がありかつ半角英数字いずれかのみ)
        int intMaxID, intMaxName;
        // Both limits are read before any check because the length checks need them; if either
        // lookup fails, processing stops with MSG_013 instead of validating against unknown
        // limits.
        try {
            intMaxID = super.getMaxLength("trn_loginuser_table", "account");
            intMaxName = super.getMaxLength("trn_loginuser_table", "user_name");
        }
        catch(Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        //入力必須チェック
        if(strID.length() == 0){
            msg.addMessage("MSG_005");
        }
        else if(!CheckUtil.isByteLength(strID, intMaxID)){
            //桁数チェック(まだＤＢアクセスを伴わない)
            msg.addMessageWithSub("MSG_093", "MSG_208", intMaxID+"");
        }
        else if(!StringUtil.isHalfString(strID)){
            msg.addMessage("MSG_006");
        }
        else{
            //ＤＢアクセスが必要なチェック
            try{
                // The database is queried only after the ID passes the required, length and
                // half-width checks, so at most one ID message is added: MSG_007 for an existing
                // login account, otherwise MSG_290 for a PC user account.
                if(this.isExistedAccount(strID))
                    msg.addMessage("MSG_007");
                //PCユーザのアカウントとの重複チェック
                else if(this.isExistedByPCUser(strID))
                    msg.addMessage("MSG_290");
            }
            catch(Exception ex){
                msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_013");
                return msg;
            }
        }
        // The user name is checked separately from the ID, so messages for both can appear
        // together; it gets only required and byte-length checks.
        if(strName.length() == 0){
            msg.addMessage("MSG_059");
        }
        else if(!CheckUtil.isByteLength(strName, intMaxName)){
            //ログインユーザ名の文字数チェック
            msg.addMessageWithSub("MSG_094", "MSG_208", intMaxName+"");
        }
        //パスワード入力チェック&半角英数字でのチェック
        if(!strPass.equals(strPassRe) ||
           !StringUtil.isHalfString(strPass) || !StringUtil.isHalfString(strPassRe)
          ){
            // One message covers a mismatch and non-half-width content in either field; two empty
            // fields are equal, so any rejection of them rests on isHalfString.
            msg.addMessage("MSG_009");
        }
        if(msg.getMessage().size() > 0){
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "ACCOUNT_COMMON_CREATE_REINPUT_EVENT");
            return msg;
        }
        //パスワードは暗号化していないのでそのままセッションに.
        session.setAttribute("EditUserInfoEVO", editVO);
                    
        return msg;
    }
    /*
     * 指定されたログインIDがＤＢに既に登録済みか否か
     */
	private boolean isExistedAccount(String p_strAccount) throws Exception {
		try{
			// Wraps the ID in a SimpleVO, calls DBLoginManager.isExistedAccountID through the
			// bridge, closes it with finish, and reads the boolean from the returned list.
			SimpleVO simpleVO = super.getSimpleVO(p_strAccount);
			super.makeBridge(DBLoginManager.class);
			VOList getVOList = super.execMethod("isExistedAccountID", simpleVO);
			super.finish();
			return super.getBooleanFromVOList(getVOList);
		}
		catch(Exception ex){
            // The failure is logged and rethrown, so execute ends on the error-close path.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
		}
	}
    /**
     * ログインアカウント存在チェック（PCユーザから）
     * @param p_strLoginID ログインID
     * @return true…該当ログインアカウント有り <BR>
     *         false…なし
     * @throws Exception
     */
    private boolean isExistedByPCUser( String p_strLoginID )
        throws Exception {

        try {
            super.makeBridge(PCUserManager.class);
            VOList inObj = super.execMethod( "isExistAccountOnPCUser", super.getSimpleVO(p_strLoginID));
            
            super.finish();
            return super.getBooleanFromVOList( inObj );
        }
        catch(Exception ex){
            Logger.error(
                this, 
                LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), 
                ex
            );
            throw ex;
        }
    }
}
