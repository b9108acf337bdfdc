/*
 * Removes one entry search from the regular-execution list kept in the session, using the
 * zero-based position sent as the deleteIndex parameter. The shortened list is stored back into
 * the session EVO; nothing is written to the database here.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * フォワードイベントクラス。
 * エントリー検索削除イベントクラス。<br>
 * 不要なエントリー情報を削除のイベントです。<br>
 */
public class EntrySearchRegularDeleteEvent extends ForwardEvent {

    /**
     * エントリー検索定期実行削除処理メソッド。<br>
     * <br>
     * <ol>
     * 	<li>リクエストより選択された番号を取得</li>
     *  <li>セッションよりEntrySearchRegularInfoEVOを取得</li>
     *  <li>EntrySearchRegularInfoEVOのエントリー検索リストを最新の状態に変更</li>
     * </ol>
     */
    public MessageInfo execute() {
        EntrySearchRegularInfoEVO entrySearchRegularInfoEVO;
        ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO;

        //リクエストより選択された番号を取得
        String strSelectIndex = super.getParameter("deleteIndex");
        // A non-numeric deleteIndex makes parseInt throw NumberFormatException, and a position
        // outside the list makes remove throw IndexOutOfBoundsException; neither is caught here.
        int intSelectIndex = Integer.parseInt(strSelectIndex);

        //セッションよりEntrySearchRegularInfoEVOを取得
        entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session.getAttribute("EntrySearchRegularInfoEVO");
        //EntrySearchRegularInfoEVOのエントリー検索リストを最新の状態に変更
        lstEntrySearchInfoEVO = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();
        // Because an int is passed, remove drops by position: with three entries and deleteIndex
        // 1, the middle one goes and the last moves to index 1.
        lstEntrySearchInfoEVO.remove(intSelectIndex);
        entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(lstEntrySearchInfoEVO);
        //変更したEntrySearchRegularInfoEVOをセッションに設定し直す
        session.setAttribute("EntrySearchRegularInfoEVO", entrySearchRegularInfoEVO);
        return msg;
    }
}
