/*
 * Validates the string initial-selection edit before it is committed. It compares the edited list
 * in the session with the list built from the database and keeps only the entries whose ledger ID
 * is new. It then asks DecodeItemManager whether those entries can be made unselectable. A
 * non-empty answer is taken as the names of conflicting classifications and sends the user back to
 * re-input. Otherwise the new entries are saved in the session as "addItemDecodeListEVO" for the
 * submit event.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemListMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

/**
 * ビューユニット編集初期選択（文字列）画面の入力チェックを行うイベントです。
 * 
 *  
 */
public class ViewUnitByteConfirmEvent extends ForwardEvent {

    /**
     * ビューユニット編集初期選択（文字列）画面の入力チェックを行います。
     * 
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute(){
        try {
            // The input event puts both lists in the session. The edit list starts as a copy of
            // the database-based list and then carries the user's additions and deletions.
            ItemDecodeListEVO editDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditByteItemDecodeListEVO");
            ItemDecodeListEVO decodeListEVO = (ItemDecodeListEVO)session.getAttribute("ViewByteItemDecodeListEVO");
           
            // 画面とDBの情報を比較 画面からDBに無い情報を取得
            ItemDecodeListEVO itemDecodeListEVO = compareDecodeList(editDecodeListEVO, decodeListEVO);
            // 選択不可にする情報があるか
            String strErrClassificationName = isCanBeSetDecodeItem(itemDecodeListEVO);
    		
    		// 重複エラーがある場合
    		if(strErrClassificationName != null && strErrClassificationName.length() > 0){
                // Both messages are queued, the URL is set to the error-forward page, and
                // VIEW_UNIT_BYTE_REINPUT_EVENT is named as the next event. The edit list stays in
                // the session for correction.
                msg.addMessage("MSG_293");
                msg.addMessageWithSub("MSG_294", strErrClassificationName);
    		    msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "VIEW_UNIT_BYTE_REINPUT_EVENT");
    		    return msg;
            }
    		
    		// 新規追加明細の保存
    		session.setAttribute("addItemDecodeListEVO", itemDecodeListEVO);
            
        }
        catch (Exception ex) {
            // エラー処理
            msg.setURL("ERR_TO_CLOSE");
            // Any failure here, including a manager error, closes the screen with a generic error
            // message and saves no additions.
            msg.addMessage( "MSG_013");
            return msg;
        }

        return msg;
    }
    
    /**
     * データベースに対し選択不可にできるかチェックします。
     * 「フィルタ」や「択一選択(数値)」など、この明細が選択されている限り選択できない状態にする明細テーブルをチェックし<br>
     * 選択不可にできるかチェックします。
     * 
     * @param p_itemDecodeListEVO ItemDecodeListEVO
     * @return エラーとなったデータ区分名
     * @throws 例外をスローします
     */
    private String isCanBeSetDecodeItem(ItemDecodeListEVO p_itemDecodeListEVO) throws Exception{
        // An empty string means no conflict. Because execute tests for both null and empty, either
        // result lets the additions through.
        String strErrClassificationName = "";
        
        try {
            ArrayList<ItemDecodeEVO> lstItemDecodeEVO = p_itemDecodeListEVO.getItemDecodeEVOList();

            // 引数用のgetDecodeItemMVOListを生成
            List<GetDecodeItemMVO> listGetDecodeItemMVO = new ArrayList<GetDecodeItemMVO>(lstItemDecodeEVO.size());
            // Each new entry becomes a GetDecodeItemMVO carrying its ledger ID, decode type, table
            // display name and classification name, in list order.
            for(int i = 0; i < lstItemDecodeEVO.size(); i++){
                ItemDecodeEVO itemDecodeEVO = lstItemDecodeEVO.get(i);
                GetDecodeItemMVO getDecodeItemMVO = new GetDecodeItemMVO(); 
                getDecodeItemMVO.setLedgerId(itemDecodeEVO.getLedgerId());
                getDecodeItemMVO.setDecodeType(itemDecodeEVO.getDecodeType());
                getDecodeItemMVO.setLedgerDispName(itemDecodeEVO.getLedgerDisplayName());
                getDecodeItemMVO.setClassificationName(itemDecodeEVO.getClassification());
                
                listGetDecodeItemMVO.add(getDecodeItemMVO);
            }

            GetDecodeItemListMVO getDecodeItemListMVO = new GetDecodeItemListMVO();
            getDecodeItemListMVO.setGetDecodeItemMVOList(listGetDecodeItemMVO);
            
            // 文字列コード選択管理マネージャーを起動
            super.makeBridge(DecodeItemManager.class);
            // 選択不可にできるかチェック
            VOList voList = super.execMethod("isCanBeSetDecodeItem", getDecodeItemListMVO);
            // The manager's answer is read as a single string naming the classifications that
            // failed the check.
            strErrClassificationName = super.getStringFromVOList(voList);
            
        }
        catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        finally {
            // finish runs in finally, so the bridge is closed whether the check succeeds or
            // throws.
            super.finish();
        }
        
        return strErrClassificationName;
    }

    /**
     * 画面に表示されているリストのうち、データベースの情報をもとに作成されたリストに存在しない明細をリストにして返します。
     * 
     * @param p_nowList 画面にいま表示されているリスト
     * @param p_dbList データベースの情報をもとに作成された表示リスト
     * @return 存在しない情報のリスト
     */
    private ItemDecodeListEVO compareDecodeList(ItemDecodeListEVO p_nowList,ItemDecodeListEVO p_dbList){
        
        ArrayList<ItemDecodeEVO> lstNow = p_nowList.getItemDecodeEVOList();
        ArrayList<ItemDecodeEVO> lstDb = p_dbList.getItemDecodeEVOList();
        
        ItemDecodeListEVO retDecodeListEVO = new ItemDecodeListEVO();
        // The result takes the edit list's decode type, so the submit event sends the right type
        // with the new entries.
        retDecodeListEVO.setDecodeType(p_nowList.getDecodeType());
        
        ArrayList<ItemDecodeEVO> lstItemDecodeEVO = new ArrayList<ItemDecodeEVO>();
       
        // Matching is by ledger ID only. For example, edit list IDs [A, B, C] against database
        // list [B] give [A, C], in edit-list order; an ID present in both lists is never returned.
        for(ItemDecodeEVO ideNow : lstNow){
            String strLstNowLedgerId = ideNow.getLedgerId();
            boolean hitFlg = false;
            
            for(ItemDecodeEVO ideDb : lstDb){
                // データ項目IDが一致するか
                if(ideDb.getLedgerId().equals(strLstNowLedgerId)){
                    // 存在
                    hitFlg = true;
                }
                
            }
            
            if(!hitFlg){
                // データベースにない情報をリストにAdd
                Logger.debug(this, LOGResourceController.getString("VIEW_UNIT_BYTE_CONFIRM_EVENT_01", strLstNowLedgerId));
                lstItemDecodeEVO.add(ideNow);
            }
        }
        
        retDecodeListEVO.setItemDecodeEVOList(lstItemDecodeEVO);

        return retDecodeListEVO;        
    }
}
