/*
 * Loads one account for the detail screen and prepares the session for it. The selected ID is read
 * through DBLoginManager.getAccount and converted to a UserInfoEVO. If the account carries an
 * absolute key, the linked PC user's detail row is loaded and decoded; otherwise an empty PC user
 * entry is stored. It also collects the site groups this account supervises, sets the export
 * flags, removes any leftover edit EVO and tells the page whether the account is currently logged
 * in. A SQLSubmitCollectionException closes the window with MSG_060, and other failures close it
 * with MSG_013.
 */
package jp.co.prideza.event.maintenance.account.unique;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.common.text.DecodeUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.PCUserInfoEVO;
import jp.co.prideza.event.base.SiteGroupInfoEVO;
import jp.co.prideza.event.base.UserInfoEVO;
import jp.co.prideza.event.maintenance.account.PossibleSVListEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.account.DBLoginManager;
import jp.co.prideza.manager.account.UserInfoMVO;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class UniqueDetailViewEvent extends ForwardEvent{

    public MessageInfo execute(){

        String strID = super.getParameter("selectID");

        ///// 各種情報の取得 /////
        // アカウント情報取得
        UserInfoEVO userInfoEVO;
        try{
            userInfoEVO = getAcount(strID);
        }catch(SQLSubmitCollectionException ex){
            // This case closes with a return value so the calling window can react, unlike the
            // plain close used for other errors.
            msg.addMessage("MSG_060");
            msg.setURL("ERR_TO_CLOSE_WITH_RETURN_VALUE");
            return msg;
        }catch(Exception ex){
            // 例外発生
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 表示用にセッションにEVOを登録
        session.setAttribute("ViewUserInfoEVO",userInfoEVO);

        // 編集用情報が存在していたら一度削除する
        session.removeAttribute("EditUserInfoEVO");

        // PCユーザー情報の取得
        PCUserInfoEVO viewPCUserInfoEVO = new PCUserInfoEVO();
        try{
            // The account's absolute key is what links it to a PC user.
            String strManagerKey = userInfoEVO.getAbsoluteKey();
            SequencedHashMap<String, String> shmViewPCUser = new SequencedHashMap<String, String>();
            // アカウントにキーがセットされていたら
            if(strManagerKey != null && strManagerKey.length() > 0){

                // PCユーザー情報の取得
                shmViewPCUser = getPCUser(strManagerKey);
                shmViewPCUser = DecodeUtil.autoDecodeValueByKey(shmViewPCUser);
            }else{
                // PCユーザーの情報がない（安全のため）
                strManagerKey = "";
                // A null or empty key becomes an empty key and an empty map, so the view EVO never
                // holds null here.
                shmViewPCUser = new SequencedHashMap<String, String>();
            }

            // PCユーザーEVOに値をセット
            viewPCUserInfoEVO.setManagerKey(strManagerKey);
            viewPCUserInfoEVO.setPCUserInfo(shmViewPCUser);

        }catch(Exception ex){
            // 例外発生
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        SequencedHashMap<String, SiteGroupInfoEVO> shmGroup = userInfoEVO.getGroup();

        // 選択されたユーザーがスーパーバイザーを担当するサイトを取得
        ArrayList<String> lstTargetSV = new ArrayList<String>();
        // Example: groups G1 with supervisor u1 and G2 with supervisor u2, with selected ID u1,
        // give [G1]. Groups with no supervisor are skipped by the null check.
        for(int i=0; i<shmGroup.size(); i++){
            SiteGroupInfoEVO vo = shmGroup.getValue(i);
            String strSiteGourpID = vo.getSiteGroupID();
            String strSuperVisior = vo.getSuperVisor();
            if(strSuperVisior != null && strSuperVisior.equals(strID)){
                 lstTargetSV.add(strSiteGourpID);
            }
        }
        PossibleSVListEVO possibleSVListEVO = new PossibleSVListEVO();
        possibleSVListEVO.setTargetSVList(lstTargetSV);


        // 表示用にセッションにEVOを登録
        session.setAttribute("PossibleSVListEVO",possibleSVListEVO);
        session.setAttribute("ViewPCUserInfoEVO",viewPCUserInfoEVO);
        // valueExportFlag is always reset to 0 here. ExportFlagOther mirrors the account's stored
        // export flag as "1" or "0"; the update confirm event later overwrites it with the
        // submitted value.
        session.setAttribute("valueExportFlag", "0");
        session.setAttribute("ExportFlagOther",userInfoEVO.getExportFlag() ? "1" : "0");

        // 現在ログインしている相手に対して詳細表示を行おうとしているか否か
        request.setAttribute("isNowLogin",new Boolean(super.isNowLogin(userInfoEVO.getAccount())));

        return msg;
    }


    /**
     * 対象のアカウントIDを持つアカウントの情報を取得する。
     * @param p_strID 表示するアカウントID
     * @return UserInfoEVO アカウント情報
     * @throws Exception
     */
    private UserInfoEVO getAcount(String p_strID) throws Exception{

        UserInfoEVO userInfoEVO = null;

        try{
            // VOListの生成
            SimpleVO simpleVO = super.getSimpleVO(p_strID);

            // アカウント情報の取得
            super.makeBridge(DBLoginManager.class);
            VOList getVOList = super.execMethod("getAccount",simpleVO);
            super.finish();
            // Only the first element of the result is converted into the EVO.
            UserInfoMVO userInfoMVO = (UserInfoMVO)getVOList.getObject(0);

            // Convert
            userInfoEVO = ConvertVOUtil.toUserInfoEVO(userInfoMVO);

        }catch(Exception ex){
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return userInfoEVO;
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
            inventoryFactoryInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
            inventoryFactoryInitMVO.setLedgerKind("trn_pc_user_detail");
            inventoryFactoryInitMVO.setGroupID("g0000000000");

            // Same lookup as in UniqueCreateInputReviewEvent: one row of the PC user detail
            // ledger, under group g0000000000, by manager key.
            super.makeBridge(BridgeInventoryManager.class,inventoryFactoryInitMVO);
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
