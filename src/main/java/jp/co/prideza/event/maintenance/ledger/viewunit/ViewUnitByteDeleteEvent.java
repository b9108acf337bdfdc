/*
 * Removes one entry from the string edit list kept in the session, chosen by the "selectIndex"
 * request parameter, and then returns to the same screen.
 */
package jp.co.prideza.event.maintenance.ledger.viewunit;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ビューユニット編集初期選択（文字列）の削除ボタンイベントです。
 * 
 *  
 */
public class ViewUnitByteDeleteEvent extends ForwardEvent {

    /**
     * 選択されている項目を選択文字列リストから削除する処理を行います。
     * @return メッセージ情報を返します。
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     * 
     */
    public MessageInfo execute() {

        // 削除対象のSelectIDを取得
        String strSelectIndex = super.getParameter("selectIndex");
        // The value is a zero-based position in the edit list, so "2" removes the third entry. A
        // non-numeric value makes parseInt throw NumberFormatException.
        int intSelectIndex = Integer.parseInt(strSelectIndex);
        
        // 元のリストを取得
        ItemDecodeListEVO itemDecodeListEVO = (ItemDecodeListEVO)session.getAttribute("EditByteItemDecodeListEVO");
        
        // SelectIDの値を削除
        itemDecodeListEVO.getItemDecodeEVOList().remove(intSelectIndex);
        
        // リストを再セット
        session.setAttribute("EditByteItemDecodeListEVO", itemDecodeListEVO);

        // 自画面へ戻る
        return msg;
    }

}
