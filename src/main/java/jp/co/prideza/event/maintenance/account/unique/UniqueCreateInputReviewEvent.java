/*
 * Redisplays the creation screen after the user picks a PC user to link to the new account, or
 * clears the choice. The entered ID, name and passwords are copied into the session's
 * EditUserInfoEVO so they survive the round trip. The selected index is turned into a manager key
 * through the NotAccountListEVO stored by the input event. The PC user's detail row is then loaded
 * through BridgeInventoryManager and decoded, and both the view EVO and the account's absolute key
 * are set from it. With no selection both are cleared; no validation happens here.
 */
package jp.co.prideza.event.maintenance.account.unique;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.NotAccountListEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 *  ユニークアカウント作成　情報入力・確認イベント。
 */
public class UniqueCreateInputReviewEvent extends ForwardEvent {

    public MessageInfo execute() {

        // ログイン情報の取得
        String strID = super.getParameter("account");
        String strName = super.getParameter("userName");
        // Position of the chosen PC user in the stored NotAccountListEVO list; null or empty means
        // no PC user is linked.
        String strManagerKeyIndex = super.getParameter("managerKeyIndex");
        String strPass = request.getParameter("pass");
        String strRePass = request.getParameter("rePass");

        // セッション上に保持しているEVOを取得。
        UserInfoEVO editVO = (UserInfoEVO)session.getAttribute("EditUserInfoEVO");
        editVO.setAccount(strID);   // IDをセット
        editVO.setUserName(strName); // 名称をセット
        editVO.setPassword(strPass); // パスワードをセット
        editVO.setRePassword(strRePass);   // 確認パスワードをセット

        PCUserInfoEVO viewPCUserInfoEVO = (PCUserInfoEVO)session.getAttribute("ViewPCUserInfoEVO");

        // 紐付けするPCユーザーが選択されているとき
        if(strManagerKeyIndex != null && strManagerKeyIndex.length() > 0){

            // A non-numeric index makes Integer.parseInt throw outside the try block. That
            // exception leaves execute instead of producing MSG_013.
            NotAccountListEVO notAccountListEVO = (NotAccountListEVO)session.getAttribute("NotAccountListEVO");

            // ManagerKeyの取得
            String strManagerKey = notAccountListEVO.getManagerKey(Integer.parseInt(strManagerKeyIndex));

            // 選択されたPCユーザー情報を取得
            SequencedHashMap<String, String> shmViewPCUser;
            try{
                shmViewPCUser = getPCUser(strManagerKey);
                // Values are decoded by key, and the decoded map replaces the raw one.
                shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);
            }catch(Exception ex){
                // 例外発生
                msg.setURL("ERR_TO_CLOSE");
                msg.addMessage("MSG_013");
                return msg;
            }

            // PCユーザー情報をセットする
            viewPCUserInfoEVO.setManagerKey(strManagerKey);
            // The manager key is stored twice: on the view EVO for display, and below as the
            // account's absolute key. The absolute key is what ties the account to the PC user
            // when it is created.
            viewPCUserInfoEVO.setPCUserInfo(shmViewPCUser);

            // editVOへ絶対キーをセットする
            editVO.setAbsoluteKey(strManagerKey);
        }else{
            // PCユーザー情報をクリアする
            viewPCUserInfoEVO.setManagerKey("");
            // Clearing with an empty map rather than null keeps later reads of the PC user info
            // working on a map. One such read is the confirm event's lookup of the linked login
            // ID.
            viewPCUserInfoEVO.setPCUserInfo(new SequencedHashMap<String,String>());

            // editVOへも絶対キーをクリアする
            editVO.setAbsoluteKey("");
        }

        // 画面表示用にセッションへEVSを登録
        session.setAttribute("EditUserInfoEVO",editVO);
        session.setAttribute("ViewPCUserInfoEVO",viewPCUserInfoEVO);

        return msg;
    }

    /**
     * PCユーザー情報を取得する
     * @param p_strManagerKey 取得するPCユーザーのManagerKey
     * @return 取得者したPCユーザー情報
     * @throws Exception
     */
    private SequencedHashMap<String, String> getPCUser(String p_strManagerKey) throws Exception{

        SequencedHashMap<String, String> shmPCUser = new SequencedHashMap<String, String>();

        try{

            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // The PC user detail ledger is read from the current database under the fixed group
            // g0000000000, whatever site group is being managed.
            inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
            inventoryFactoryInitMVO.setGroupID("g0000000000");

            super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);
            // getOneLineData fetches the single row for the manager key. The VOList is then turned
            // into an ordered map of column to value.
            VOList getVOList = super.execMethod("getOneLineData", super.getSimpleVO(p_strManagerKey));
            super.finish();
            shmPCUser = (SequencedHashMap<String,String>)super.getSequencedHashMapFromVOList(getVOList);

            return shmPCUser;

        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

}
