/*
 * Rebuilds the string edit screen after item selection. If the selection screen left an
 * ItemSetupEVO in the session, a new entry is built from it and inserted at the top of the edit
 * list. The selection is then removed, so a later reload does not add it again.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ビューユニット編集初期選択（文字列）のリスト再生成をするイベントです。<br>
 * 
 *  
 */
public class ViewUnitByteInputReLoadEvent extends ForwardEvent {

    /**
     * ビューユニット編集初期選択（文字列）画面のリスト再生成時の処理を行います。<br>
     * 表項目選択で項目が選択されている場合、編集中のリストにその項目を追加し、リストに再格納する。
     * 
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute(){
        ItemDecodeListEVO editByteItemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditByteItemDecodeListEVO");
        
        // 表項目選択から遷移してきたときの処理
        ItemSetupEVO itemSetupEVO = (ItemSetupEVO)session.getAttribute("ItemSetupEVO");
        if(itemSetupEVO != null){
        	
	        try {
	            ArrayList<ItemDecodeEVO> lstByteItemDecodeEVO = editByteItemDecodeListEVO.getItemDecodeEVOList();
	            // 追加するアイテムを持った明細を作成
	            ItemDecodeEVO itemDecodeEVO = new ItemDecodeEVO();
	            itemDecodeEVO.setLedgerId(itemSetupEVO.getLedgerId());
	            itemDecodeEVO.setClassification(itemSetupEVO.getClassification());
	            // The display name is the title of the table found by the selected item's ledger
	            // kind name.
	            itemDecodeEVO.setLedgerDisplayName(super.getTableInfoEVO(itemSetupEVO.getLedgerKindName()).getTableTitle());
	            // The new entry takes the list's own decode type, which the submit event sends
	            // with its ledger IDs.
	            itemDecodeEVO.setDecodeType(editByteItemDecodeListEVO.getDecodeType());
	            // 編集中の一覧の先頭にいれる
	            lstByteItemDecodeEVO.add(0, itemDecodeEVO);
	            editByteItemDecodeListEVO.setItemDecodeEVOList(lstByteItemDecodeEVO);
	        }
	        catch (Exception ex) {
	            // エラー処理
	            msg.setURL("ERR_TO_CLOSE");
	            // On failure the screen closes, and ItemSetupEVO stays in the session because the
	            // cleanup below is skipped.
	            msg.addMessage( "MSG_013");
	            return msg;
	        }
        
        }
        session.setAttribute("EditByteItemDecodeListEVO", editByteItemDecodeListEVO);
        session.removeAttribute("ItemSetupEVO");
        return msg;
    }

}
