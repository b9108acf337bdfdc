/*
 * Opens the string initial-selection edit screen. It stores a copy of the database-based list,
 * made by getCopyThisVO, as the edit list, so editing leaves "ViewByteItemDecodeListEVO" as it was
 * for the confirm event's later comparison. It also fetches the filter entries that lock selection
 * from DecodeItemManager. These are stored as a map from classification name to ledger ID.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.decodeitem.DecodeItemManager;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemListMVO;
import jp.co.prideza.manager.ledger.base.decodeitem.GetDecodeItemMVO;

/**
 * ビューユニット編集初期選択（文字列）のリスト初期化をするイベントです。<br>
 * 
 *  
 */
public class ViewUnitByteInputEvent extends ForwardEvent {

    /**
     * ビューユニット編集初期選択（文字列）画面を起動します。
     * 
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute(){
        try {
            ItemDecodeListEVO decodeListEVO = (ItemDecodeListEVO)session.getAttribute("ViewByteItemDecodeListEVO");
            // 編集用にコピーしたリストをセット
            session.setAttribute("EditByteItemDecodeListEVO", decodeListEVO.getCopyThisVO());
            
            // 選択不可にする文字列選択リスト候補のMAPを生成
            SequencedHashMap<String,String> shmDecodeWithFilter = new SequencedHashMap<String, String>();            
            // 選択不可にする文字列選択リスト候補を取得
            VOList voList = getByteItemDecodeListWithFilter();
            // データ項目選択リストのMVO部分のみ取り出し
            GetDecodeItemListMVO decodeItemLst = (GetDecodeItemListMVO)voList.getObject(0);
            // The manager returns its result as the first VOList element, a GetDecodeItemListMVO.
            // Each of its entries is keyed by classification name, with its ledger ID as the
            // value.
            List<GetDecodeItemMVO> lst = decodeItemLst.getGetDecodeItemMVOList();
            for(int i = 0; i < lst.size(); i++){
                GetDecodeItemMVO item = lst.get(i);
                shmDecodeWithFilter.put(item.getClassificationName(), item.getLedgerId());
            }
            session.setAttribute("shmDecodeWithFilter", shmDecodeWithFilter);
        
        }catch (Exception ex) {
            // If anything fails, the event forwards to the system error page. The edit list may
            // already be in the session by then, but the filter map is not stored.
            Logger.error(this, "Object Copy Err", ex);
            msg.setURL("SYSTEM_ERR");
            return msg;
        }
        
        return msg;
    }

    /**
     * 選択不可にできるデータ項目の一覧を取得します。
     * 「フィルタ」などこの明細が選択されている限り選択できない状態にする明細テーブルを全て取得します。
     * 
     * @return VOList 選択不可にできる情報リストをVOListにセットしたもの
     * @throws 例外をスローします
     */
    private VOList getByteItemDecodeListWithFilter() throws Exception{
        VOList voList = null;

        try {
            // 文字列コード選択管理マネージャーを起動
            super.makeBridge(DecodeItemManager.class);
            // 文字列コード選択情報LISTを取得
            voList = super.execMethod("getByteItemDecodeFilterMVOList", null);
            // マネージャーを閉じる
            super.finish();
        }
        catch (Exception ex) {
            // The error is logged here and rethrown, so execute routes to the system error page.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }

        return voList;
    }

}
