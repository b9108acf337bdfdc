/*
 * Commits the user's own account edits. It reads EditUserInfoEVO from the session, converts it
 * with ConvertVOUtil.toUserInfoMVO and calls DBLoginManager.updateAccount. No write happens when
 * the account has another active login. The result is placed on the request as an
 * AccountSubmitResultEVO, and both the edit and view session entries are removed afterwards.
 */
package jp.co.prideza.event.maintenance.account.myaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountSubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;

/** <br>
 *   アカウントの本人情報 更新完了イベント
 */

public class MyAccountUpdateSubmitEvent
    extends ForwardEvent{


    @Override
    public MessageInfo execute() {
        
        // アカウントデータの取得
        UserInfoEVO vo = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        
        // 結果用の表示クラスの設定
        AccountSubmitResultEVO accountSubmitResultEVO = new AccountSubmitResultEVO();
        accountSubmitResultEVO.setIsMyAccount(true);
        
            
        // 自分以外のログインが存在しないかチェック
        if( super.isNowPluralLogin() ){
            // In the concurrent-login case no write is attempted and setResult is not called.
            accountSubmitResultEVO.setIsNowLogin(true);
            
        }else{
            // DBに登録
            try{
                // Any exception from updatAccount becomes a false result, not an error page.
                this.updatAccount(vo);
                accountSubmitResultEVO.setResult(true);
            }catch(Exception ex){
                accountSubmitResultEVO.setResult(false);
            }
        }
        
        // セッションのクリア
        session.removeAttribute("EditUserInfoEVO");
        // The entries are cleared on both branches, so a retry has to reload them through the
        // reference and input events.
        session.removeAttribute("ViewUserInfoEVO");
        
        
        // 結果の設定
        request.setAttribute("AccountSubmitResultEVO", accountSubmitResultEVO);
        
        
        return msg;
    }

    
    /**
     * アカウント毎の情報の更新
     * @param p_userInfoEVO 　ユーザ情報
     * @throws Exception
     */
    private void updatAccount(UserInfoEVO p_userInfoEVO) throws Exception{
        
        // finish is reached only when conversion and update succeed; any failure is logged with
        // COMMON_MSG_01 and rethrown to execute.
        try{
            // VOの作成
            UserInfoMVO userInfoMVO = ConvertVOUtil.toUserInfoMVO(p_userInfoEVO);
            
            // アカウント情報の更新
            super.makeBridge(DBLoginManager.class);
            super.execMethod("updateAccount", userInfoMVO);
            
            // 最後に必ず呼ぶ
            super.finish();
            return;
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
            throw ex;
        }
    }




}
