/*
 * Removes one condition from the condition-mode list held in the session, chosen by the request's
 * deleteIndex parameter, and stores the updated holder back.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 登録情報検索の条件指定モード条件削除イベント。
 */
public class EntrySearchDirectDeleteEvent extends ForwardEvent {

    /**
     * リクエスト処理を実装。
     * 
     * @return MessageInfo エラーメッセージ・イベント送信
     */
    @Override
    public MessageInfo execute() {

        // 削除対象インデックス
        String strSelectIndex = super.getParameter("deleteIndex");
        // deleteIndex must be a decimal integer: a missing or non-numeric value makes parseInt
        // throw, and an index outside 0..size-1 makes remove throw, neither caught here.
        // remove(int) shifts later conditions down, so deleting index 1 of [A,B,C] leaves [A,C].
        int intSelectIndex = Integer.parseInt(strSelectIndex);

        // 条件指定モードEVO
        EntrySearchRegularInfoEVO entrySearchRegularInfoEVO = (EntrySearchRegularInfoEVO) session
                .getAttribute("EntrySearchDirectInfoEVO");

        // リスト取得
        ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = entrySearchRegularInfoEVO.getEntrySearchInfoEVOList();

        // リストから削除
        lstEntrySearchInfoEVO.remove(intSelectIndex);

        // セッション設定
        entrySearchRegularInfoEVO.setEntrySearchInfoEVOList(lstEntrySearchInfoEVO);
        session.setAttribute("EntrySearchDirectInfoEVO", entrySearchRegularInfoEVO);

        return msg;
    }
}
