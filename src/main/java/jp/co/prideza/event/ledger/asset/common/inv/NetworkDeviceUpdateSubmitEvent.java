/*
 * Saves the confirmed network-device edits and reports the outcome. It reads
 * "NewInvReferenceDetail", written by NetworkDeviceUpdateConfirmEvent, and replaces the group name
 * with its group ID from GroupManager. It then sends the map to BridgeInventoryManager's
 * updateNetwork. Success or failure goes into a SubmitResultEVO on the request. The edit-flow
 * session attributes are removed in both cases.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.account.group.GroupManager;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <dl>
 * <dt>機能概要：ネットワーク情報更新完了処理を行う。</dt>
 * <dd>
 * <ol>
 * <li>今まで処理された変更情報を含めた棚卸情報をDBに保存します。</li>
 * <li>その後、画面表示用情報をセッションから削除し、結果画面を表示します。</li>
 * </ol>
 * </dd>
 * </dl>
 */
public class NetworkDeviceUpdateSubmitEvent extends ForwardEvent {

    /**
     * <dl>
     * <dt>目的：ネットワーク情報更新完了処理を行う。</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * </dd>
     * </dl>
     * @return メッセージ情報
     */
    @SuppressWarnings("unchecked")
    @Override
    public MessageInfo execute() {
        
        // セッション情報取得
        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)session.getAttribute("InvViewInfoEVO");
        
        // 参照中の棚卸構成情報取得
        SequencedHashMap<String, String> shmInvView = (SequencedHashMap<String, String>)session.getAttribute("NewInvReferenceDetail");

        // 結果EVO作成
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        
        // A missing map or any failure in lookup or update ends up in the catch and sets result
        // false; no message is added.
        try {           
            // 担当拠点名をグループIDに変換
            String strGroupID = shmInvView.get(StaticFinal.GROUP_ID);
            // The session map is changed in place, so the group column holds an ID, not a name,
            // before the update.
            shmInvView.put(StaticFinal.GROUP_ID, getSiteGroupID(strGroupID));
            
            // DB保存
            updateDB(invViewInfoEVO, shmInvView);
            
            // 結果OK
            submitResultEVO.setResult(true);
            
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }
        
        // セッション情報クリア
        session.removeAttribute("EditInvReferenceDetail");
        session.removeAttribute("isChangedManagerKey");
        session.removeAttribute("NewInvReferenceDetail");
        session.removeAttribute("ManageKey");
                
        // 結果設定・返却   
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        
        return msg;
    }

    /**
     * <dl>
     * <dt>目的：棚卸台帳にネットワーク情報を更新します。</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * </dd>
     * </dl>
     * @param p_invViewInfoEVO 帳票情報EVO
     * @param shmNewNetworkInfo 新しいネットワーク情報
     */
    private void updateDB(InvViewInfoEVO p_invViewInfoEVO, SequencedHashMap<String, String> shmNewNetworkInfo) throws Exception{
        SimpleVO simpleVO = null;
        InventoryFactoryInitMVO inventoryFactoryInitMVO = null;
        
        try {
            // The whole edited map, including the management key set during confirmation, is sent
            // as one value object.
            simpleVO = super.getSimpleVO(shmNewNetworkInfo);
            
            // データベット
            inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
            // Same bridge setup as the confirm event's key lookup: this record's database and
            // ledger table, with the same fixed group ID literal.
            inventoryFactoryInitMVO.setGroupID("g0000000000");
            
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            super.execMethod("updateNetwork", simpleVO);
            super.finish();
        }catch(Exception ex){
            Logger.error(this,LOGResourceController.getString("COMMON_MSG_01", 
                    this.getClass().getName()), ex);
            // Rethrown after logging so execute records a false result.
            throw ex;
        }
    }
    
    /**
     * <dl>
     * <dt>目的：担当拠点名からそのグループIDを取得します。</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * </dd>
     * </dl>
     * @param p_strGroupName 担当拠点名
     * @return そのグループID
     */
    private String getSiteGroupID(String p_strGroupName) throws Exception{        
        try{
            super.makeBridge(GroupManager.class);
            // Resolves the name through GroupManager; the returned list is reduced to one string
            // by getStringFromVOList.
            VOList getVOList = super.execMethod("getGroupIDByGroupName", super.getSimpleVO(p_strGroupName));
            super.finish();
            
            return super.getStringFromVOList(getVOList);
        }catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", 
                    this.getClass().getName()), ex);
            // Rethrown so the update is skipped and the submit result is false.
            throw ex;
        }
    }    
}
