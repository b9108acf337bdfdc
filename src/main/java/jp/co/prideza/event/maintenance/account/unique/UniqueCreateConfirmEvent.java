/*
 * Validates the login ID, name and password entered on the unique-account creation screen before
 * the account is made. The entered values are first copied into the EditUserInfoEVO held in
 * session so the screen can redisplay them. They are then checked against byte limits read from
 * trn_loginuser_table, against existing accounts through DBLoginManager, and against PC user login
 * IDs through PCUserManager. Each failed check adds a message to msg, and any message reroutes to
 * the reinput event; a database failure ends at once on an error page. It relies on
 * EditUserInfoEVO and ViewPCUserInfoEVO already being in session.
 */
package jp.co.prideza.event.maintenance.account.unique;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.PCUserManager;

public class UniqueCreateConfirmEvent extends ForwardEvent {

    /**
     * Checks run in three separate groups: login ID, name and password. One request can therefore
     * collect messages from all three. Within the login ID group the else-if chain stops at the
     * first failing rule. It only queries the database when the ID is non-empty, fits the column
     * and is half-width.
     */
    public MessageInfo execute() {

        // ログイン情報の取得
        String strID = super.getParameter("account");
        String strName = super.getParameter("userName");
        String strPass = request.getParameter("pass");
        String strRePass = request.getParameter("rePass");

        // セッション上に保持しているEVOを取得。
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        editVO.setAccount(strID);   // IDをセット
        editVO.setUserName(strName);   // 名称をセット
        editVO.setPassword(strPass);   // パスワードをセット
        editVO.setRePassword(strRePass);   // 確認パスワードをセット

        PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");
        // When the entered ID equals the login ID of the PC user linked in the review step, the PC
        // user duplicate check is skipped. An account may therefore reuse its own linked PC user's
        // ID. For example, linked ID "abc" and entered "abc" are checked only against existing
        // accounts.
        String strPCUserLoginID = viewPCUserInfoEVO.getPCUserInfo().get(StaticFinal.BELONG_LOGINID_COLUMN_LOGIN_ID);    // 紐付けされているPCユーザーのログインID取得

        // DBから直接DBカラムの長さを取得
        int intMaxID;
        int intMaxName;
        try{
            // Limits come from the live column definitions, so widening a column changes the
            // accepted length. If they cannot be read, the request ends before any field is
            // validated.
            intMaxID = super.getMaxLength("trn_loginuser_table", "account");
            intMaxName = super.getMaxLength("trn_loginuser_table", "user_name");
        }catch(Exception ex){
            // 例外発生
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // ログインID 入力チェック
        if(strID.length() == 0){
            msg.addMessage("MSG_005");   // ログインIDは入力が必要
        }else if(!CheckUtil.isByteLength(strID,intMaxID)) {
            // The byte limit is passed as a substitution value so the message can show it; a limit
            // of 20 yields MSG_093 with "20".
            msg.addMessageWithSub("MSG_093","MSG_208",String.valueOf(intMaxID));
        }else if(!StringUtil.isHalfString(strID)){
            // ログインID が半角でない
            msg.addMessage("MSG_006");
        }else{
            // 既に存在する ログインID がないかチェックする
            try{
                // 既に存在するアカウントかチェック
                if(isExistedAccount(strID)){
                    // ログインID が存在する
                    msg.addMessage("MSG_007");
                }else if(!strID.equals(strPCUserLoginID)){
                    // 紐付けなし or 紐付けしているID以外 が存在するとき
                    if(isExistedByPCUser(strID)){
                        // アカウントは存在しないが、PCユーザー にログインIDが存在する時はメッセージ
                        msg.addMessage("MSG_290");
                    }
                }
            }catch(Exception ex){
                // 例外発生
                msg.setURL("ERR_TO_CLOSE");
                // A lookup failure leaves the reinput flow and sends the user to the
                // close-on-error page. Any messages added before it remain in msg.
                msg.addMessage("MSG_013");
                return msg;
            }

        }

        // 名称 入力チェック
        if(strName.length() == 0){
            msg.addMessage("MSG_059");   // 名称は入力が必要
        }else if(!CheckUtil.isByteLength(strName,intMaxName)) {
            msg.addMessageWithSub("MSG_094","MSG_208",String.valueOf(intMaxName));
        }

        // 新パスワード入力チェック
        if(!strPass.equals(strRePass) || (!StringUtil.isHalfString(strPass)) || (!StringUtil.isHalfString(strRePass))){
            // 二つのパスワードが異なる
            msg.addMessage("MSG_009");
        }

        // 画面表示用にセッションへEVSを登録
        session.setAttribute("EditUserInfoEVO",editVO);

        // All messages have accumulated by here. The password rule above flags a mismatch, or
        // non-half-width text in either field. Because the session EVO already carries the entered
        // values, the reinput event can redisplay them.
        if(msg.getMessage().size() > 0){
            // ユーザー情報入力画面へ再入力させる
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent","ACCOUNT_UNIQUE_CREATE_REINPUT_EVENT");
        }

        return msg;

    }

    /**
     * ログインIDの重複がないかチェックする
     * @param p_strAccount チェックするログインID
     * @return true：重複あり false：重複なし
     * @throws Exception
     */
    private boolean isExistedAccount(String p_strAccount) throws Exception{

        try{
            SimpleVO simpleVO = super.getSimpleVO(p_strAccount);

            super.makeBridge(DBLoginManager.class);
            VOList getVOList = super.execMethod("isExistedAccountID",simpleVO);
            super.finish();

            // Calls DBLoginManager.isExistedAccountID and reads the boolean from the returned
            // VOList. The bridge is finished before the result is read.
            return super.getBooleanFromVOList(getVOList);
        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // Errors are logged here and rethrown so execute can turn them into MSG_013.
            throw ex;
        }
    }

    /**
     * PCユーザーにログインIDの重複がないかチェックする
     * @param p_strLoginID チェックするログインID
     * @return true：重複あり false：重複なし
     * @throws Exception
     */
    private boolean isExistedByPCUser(String p_strLoginID) throws Exception{


        try{
            super.makeBridge(PCUserManager.class);
            VOList getVOList = super.execMethod("isExistAccountOnPCUser",super.getSimpleVO(p_strLoginID));
            super.finish();

            // Same pattern as isExistedAccount, but it asks PCUserManager whether a PC user
            // already has this login ID.
            return super.getBooleanFromVOList(getVOList);
        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

}
