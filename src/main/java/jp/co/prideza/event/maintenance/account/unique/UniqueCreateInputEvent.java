/*
 * Prepares the session for creating a new unique account. It stores three entries: a fresh
 * UserInfoEVO with authority A00003 and empty passwords, the PC users not yet linked to an account
 * in the currently managed site group, and an empty PCUserInfoEVO. The review, confirm and submit
 * events read these session entries, so this event has to run first. If the PC user list cannot be
 * loaded, nothing is stored and the user is sent to the top error page.
 */
package jp.co.prideza.event.maintenance.account.unique;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.NotAccountListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;

/**
 *  ユニークアカウント作成　入力イベント。
 */
public class UniqueCreateInputEvent extends ForwardEvent{

    public MessageInfo execute(){

        // 編集する各種情報のEVOの生成。
        UserInfoEVO editVO = new UserInfoEVO();

        editVO.setAuthority("A00003");   // 権限コードのセット （デフォルトは設定者でセット）
        editVO.setPassword("");        // 空文字をセット
        editVO.setRePassword("");      // 空文字をセット

        // 自分の所属サイトに紐づかない(まだアカウントが紐づけられていない)PCユーザー情報を取得
        ArrayList<String> lstNotAccount;
        try{
            lstNotAccount = getNotAccountList();
        }catch(Exception ex){
            // 例外発生
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // NotAccountListEVOの生成
        NotAccountListEVO notAccountListEVO = new NotAccountListEVO();

        notAccountListEVO.setNotAccountList(lstNotAccount);

        // セッションへEVO登録
        session.setAttribute("NotAccountListEVO",notAccountListEVO);
        // An empty PC user EVO means no PC user is linked yet. The review event fills or clears it
        // when the user picks one.
        session.setAttribute("ViewPCUserInfoEVO",new PCUserInfoEVO()); // 一旦空のPCユーザーEVOを渡す
        session.setAttribute("EditUserInfoEVO",editVO);

        return msg;
    }

    /**
     * 自分の所属サイトにまだ紐づかないPCユーザー情報の一覧を取得する
     * @return アカウントが紐付けられていないPCユーザーのリスト
     * @throws Exception
     */
    private ArrayList<String> getNotAccountList() throws Exception{

        ArrayList<String> lstNotAccount = new ArrayList<String>();

        try{

            super.makeBridge(DBLoginManager.class);
            // The query is scoped to the site group currently being managed, so the list differs
            // for each managed group.
            VOList getVOList = super.execMethod("getListNotBelongManagerKey",super.getSimpleVO(super.getNowManageSiteGroupID()));
            super.finish();

            // The review event resolves a selected entry by numeric index through
            // NotAccountListEVO. The screen's indices therefore refer to positions in this list.
            lstNotAccount = (ArrayList<String>)super.getListFromVOList(getVOList);

            return lstNotAccount;
        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }


}
