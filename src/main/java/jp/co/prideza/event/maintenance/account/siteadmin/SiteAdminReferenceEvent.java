/*
 * Builds the account list for the site-admin page. It loads accounts grouped by site group for the
 * current managed site group, and splits off the COMMON_GROUP and NO_GROUP lists. It removes
 * groups with no accounts, then adds the group name map, the group-to-supervisor map and the
 * current login list. Everything is packed into an AccountListEVO on the request. Each lookup
 * follows makeBridge, execMethod, finish and a VOList-to-map conversion, and a failed lookup
 * returns to the top page with MSG_013. The session gets siteAdmin set to "1" and ExportFlagOther
 * removed.
 */
package jp.co.prideza.event.maintenance.account.siteadmin;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.AccountListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.account.group.GroupManager;

/**<br>
 *   アカウントの管理IDリスト 参照イベント
 */
public class SiteAdminReferenceEvent
    extends ForwardEvent{


    @Override
    public MessageInfo execute() {
        
 
        // The variable is left unassigned here because the catch below returns, so it is always
        // set before use.
        SequencedHashMap<String,ArrayList<String>> shmGetAccount;
        
        // サイトグループごとのアカウント情報の取得
        try {
            shmGetAccount = this.getAllAcountSiteAdmin(super.getNowManageSiteGroupID());
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        
        // ログイン中のアカウントリストを取得
        ArrayList<String> lstNowLogin = super.getNowLoginUserList(session);
        
        // 共通権限及び未所属のリストの取得
        ArrayList<String> lstCommon = shmGetAccount.remove("COMMON_GROUP");
        // remove both takes out the special keys, so the loop and the group map below see only
        // real site groups, and returns their lists.
        ArrayList<String> lstNotGroup = shmGetAccount.remove("NO_GROUP");
        
        // A missing key falls back to an empty list, so AccountListEVO never receives null for
        // these two lists.
        if( lstCommon == null ){
            lstCommon = new ArrayList<String>();
        }
        if( lstNotGroup == null ){
            lstNotGroup = new ArrayList<String>();
        }
        
        
        // アカウントが存在しないサイトグループを削除
        for(int i = 0; i < shmGetAccount.size(); i++){
            // i is stepped back after each removal so the entry that moves into position i is
            // checked too. For example, with [A empty, B empty, C with 2 accounts], A is removed
            // at i=0 and i becomes -1, then 0. B is removed next, and C is kept at index 0.
            ArrayList lstAccout = shmGetAccount.getValue(i);
            if( lstAccout == null || lstAccout.isEmpty() ){
                shmGetAccount.remove(i);
                i = i - 1;
            }
        }
        
        // グループIDからグループ名を取得
        DoubleKeyMap<String,String> dkmSiteGroupName;
        
        // グループIDからSVのマップを取得
        HashMap<String,String> hmSuperVisor;
        
        try {
            // Both lookups share one try, so a failure in either returns to the top page, and no
            // AccountListEVO is set.
            dkmSiteGroupName = getSiteGroupNameMap();
            hmSuperVisor = getSuperVisorMap();
            
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }
        
        // アカウントリスト用VOの生成
        AccountListEVO accountListEVO = new AccountListEVO();
        accountListEVO.setHasGroupMap(shmGetAccount);
        accountListEVO.setNotGroupList(lstNotGroup);
        accountListEVO.setCommonList(lstCommon);
        accountListEVO.setNowLoginList(lstNowLogin);
        accountListEVO.setSiteGroupNameMap(dkmSiteGroupName);
        accountListEVO.setSuperVisorMap(hmSuperVisor);
        
        // 結果の設定
        request.setAttribute("AccountListEVO", accountListEVO);
        
        // The flag is set only after the list has been built successfully.
        session.setAttribute("siteAdmin", "1");
        
        session.removeAttribute("ExportFlagOther");
        
        return msg;
    }
    
    
    /**
     * IDを基にアカウント情報を取得
     * @param p_strID アカウントID
     * @return アカウント情報
     */
    private UserInfoEVO getAcount(String p_strID){

        // Stays null if the lookup or conversion fails, because the catch only logs, so callers
        // can receive null.
        UserInfoEVO userInfoEVO = null;
        
        //　DBから取得
        try{
            
            // プライマリーキーの取得
            SimpleVO simpleVO = super.getSimpleVO(p_strID);
            
            // Accountの取得
            super.makeBridge(DBLoginManager.class);
            // The first element of the result is taken as the account record, with finish called
            // before it is read.
            VOList getVOList = super.execMethod("getAccount", simpleVO);
            
            // 最後に必ず呼ぶ
            super.finish();          
            
            // 必ず存在する前提
            UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);
            
            //　EVOの生成
            userInfoEVO = ConvertVOUtil.toUserInfoEVO(userInfoMVO);
            
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
        }
        
        // データの返却
        return userInfoEVO;
    }
    
    /**
     * 【管理IDページ用】 サイトグループIDを基にアカウントを取得
     * @param p_strGroup 任意のサイトグループID
     * @return　アカウントデータ
     * @throws Exception
     */
    private SequencedHashMap<String,ArrayList<String>> getAllAcountSiteAdmin(String p_strGroup
                                                                            )throws Exception{
    
        // 返り値の生成
        SequencedHashMap<String,ArrayList<String>> shmAccount
                                                = new SequencedHashMap<String,ArrayList<String>>();
        
        // On success, the empty map created above is replaced by the conversion result; any
        // failure is logged and rethrown, so the caller never gets a partial map.
        try{
            // POJOの生成
            SimpleVO simpleVO = super.getSimpleVO(p_strGroup);

            // サービスの生成
            super.makeBridge(DBLoginManager.class);
        
            // アカウントを取得
            VOList getVOList = super.execMethod("getAllAccountSiteAdmin", simpleVO);
        
            // 最後に必ず呼ぶ
            super.finish();
            
            // データ構造の変換
            shmAccount = (SequencedHashMap<String,ArrayList<String>>)super.getSequencedHashMapFromVOList(getVOList);
        
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
            throw ex;
        }
        
        // データの返却
        return shmAccount;
    }
    
    /**
     * グループIDとサイトグループ名のマップを取得
     * 
     * @return グループIDとサイトグループ名のマップ
     * @throws Exception
     */
    private DoubleKeyMap<String,String> getSiteGroupNameMap() throws Exception{
        
        // 返り値の生成
        DoubleKeyMap<String,String> dkmSiteGroupName = new DoubleKeyMap<String,String>();
        
        try {
            // 管理クラス及び必要データの生成
            super.makeBridge(GroupManager.class);
        
            // グループIDとサイトグループ名の取得
            VOList volist = super.execMethod("getSiteGroupIDAndName"); 
            
            // 最後に必ず呼ぶ
            super.finish();          

            // An empty result keeps the empty DoubleKeyMap created above, so an empty query yields
            // an empty map rather than null.
            if( !volist.isEmpty() ){
                dkmSiteGroupName = (DoubleKeyMap<String,String>)super.getDoubleKeyMapFromVOList(volist);
            }
            
        } catch (Exception ex) {
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
            throw ex; 
        }

        // データの返却
        return dkmSiteGroupName;
    }

    /**
     * グループIDとSVのマップを取得
     * 
     * @return グループIDとSVのマップ
     * @throws Exception
     */
    private HashMap<String,String> getSuperVisorMap() throws Exception{
        
        // 返り値の生成
        HashMap<String,String> hmSuperVisor = new HashMap<String,String>();
        
        try {
            // 管理クラス、及び必要データの生成
            super.makeBridge(DBLoginManager.class);
        
            // グループIDとSVのマップを取得
            VOList volist = super.execMethod("getMapGroupIDAndSV"); 
            
            // 最後に必ず呼ぶ
            super.finish();          

            // As with the group names, an empty result leaves the empty HashMap, and the caller
            // gets no null.
            if( !volist.isEmpty() ){
                hmSuperVisor = (HashMap<String,String>)super.getMapFromVOList(volist);
            }

            
        } catch (Exception ex) {
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),ex );
            throw ex; 
        }
        
        // データの返却
        return hmSuperVisor;
    }
    
    





}
