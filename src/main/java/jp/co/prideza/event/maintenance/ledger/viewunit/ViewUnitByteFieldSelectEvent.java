/*
 * Prepares the item selection screen for adding a string entry. It loads the table list, and the
 * narrow mappings from ItemSetupManager. It then builds a set of ledger IDs to exclude, covering
 * every entry already in the numeric view list and in the string edit list, and stores that set as
 * the without set. The results go into the session as "FieldSelectInfoEVO" and "shmLedgerNarrow".
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * 表項目選択処理を実行するイベントです。
 * 
 *  
 */
public class ViewUnitByteFieldSelectEvent extends ForwardEvent {

    /**
     * 表選択画面を起動します。
     * 
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute(){

        // 編集中の時の文字列選択リストを取得
        ItemDecodeListEVO editByteItemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditByteItemDecodeListEVO");
        // 数値選択リストを取得
        ItemDecodeListEVO viewNumericItemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("ViewNumericItemDecodeListEVO");
        
        // 数値選択リストを取得
        ArrayList<ItemDecodeEVO> lstNumericItemDecodeEVO = viewNumericItemDecodeListEVO.getItemDecodeEVOList();
        
        // 文字列選択リストを取得
        ArrayList<ItemDecodeEVO> lstByteItemDecodeEVO = editByteItemDecodeListEVO.getItemDecodeEVOList();
        
        // 項目選択時の情報をインスタンス化
        FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();

        SequencedHashMap<String,String> shmLedgerNarrow = null;

        try {
            // テーブル情報を取得
            fieldSelectInfoEVO.setTableListEVO(super.getTableListEVO(true, true, false, false, false, false));
            // 別写り狭域を取得
            shmLedgerNarrow = getLedgerHadNarrow();
        }
        catch (Exception ex) {
            // エラー処理
            msg.setURL("ERR_TO_CLOSE");
            // If either lookup fails, the screen closes with a generic error before any session
            // attribute is changed.
            msg.addMessage( "MSG_013");
            return msg;
        }

        // 出力対象外リストを作成
        HashSet<String> hsWithout = new HashSet<String>();

        // 数値選択リストのループ
        for(int i = 0; i < lstNumericItemDecodeEVO.size(); i++){
            // A HashSet keeps each ID once. For example, numeric [N1] and string [B1, N1] give
            // {N1, B1}.
            ItemDecodeEVO itemDecodeEVO = lstNumericItemDecodeEVO.get(i);
            hsWithout.add(itemDecodeEVO.getLedgerId());
        }
        // 文字列選択リストのループ
        for(int i = 0; i < lstByteItemDecodeEVO.size(); i++){
            ItemDecodeEVO itemDecodeEVO = lstByteItemDecodeEVO.get(i);
            hsWithout.add(itemDecodeEVO.getLedgerId());
        }
        // 作成した出力対象外リストをINFOEVOにセット
        fieldSelectInfoEVO.setWithout(hsWithout);

        // Attributeにセット
        session.setAttribute("FieldSelectInfoEVO", fieldSelectInfoEVO);
        session.setAttribute("shmLedgerNarrow", shmLedgerNarrow);
        // Any earlier selection is dropped, so the reload event adds only what the user picks on
        // this pass.
        session.removeAttribute("ItemSetupEVO");
        
        return msg;
    }
    
    /**
     * 有効な別写りだけを取得するメソッドです。
     * 
     * @return 有効な別写りリスト
     */
    private SequencedHashMap<String,String> getLedgerHadNarrow() throws Exception {
    	SequencedHashMap<String, String> shmLedgerId = null;
    	SimpleVO simpleVO = new SimpleVO();
    	simpleVO.setString("byte");
    	super.makeBridge(ItemSetupManager.class);
    	// The map is taken from the first VOList element, which is cast to SimpleVO. finish comes
    	// only after that element has been read.
    	VOList vo = super.execMethod("getCondNarr",simpleVO);
    	SimpleVO simpleVo = (SimpleVO)vo.getObject(0);
    	super.finish();
    	shmLedgerId = (SequencedHashMap)simpleVo.getSequencedHashMap();
    	return shmLedgerId;
    }


}
