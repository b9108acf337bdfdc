/*
 * Starts a fresh condition-mode search by storing an empty EntrySearchRegularInfoEVO under
 * EntrySearchDirectInfoEVO. It also removes the search, edit, table, field, candidate and database
 * attributes that an earlier search left in the session.
 */
package jp.co.prideza.event.analyze.entrysearch;

import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 登録情報検索の条件指定モード入力表示イベント。
 */
public class EntrySearchDirectSelectEvent extends ForwardEvent {

    /**
     * リクエスト処理を実装。
     * 
     * @return MessageInfo エラーメッセージ・イベント送信
     */
    @Override
    public MessageInfo execute() {

        // 初期化用EVO
        EntrySearchRegularInfoEVO entrySearchQuickInfoEVO = new EntrySearchRegularInfoEVO();

        // セッション設定・削除
        session.setAttribute("EntrySearchDirectInfoEVO", entrySearchQuickInfoEVO);
        // Clearing these keeps later events from reading the results or edits of an earlier
        // search.
        session.removeAttribute("EntrySearchInfoEVO");
        session.removeAttribute("EditEntrySearchInfoEVO");
        session.removeAttribute("TableListEVO");
        session.removeAttribute("FieldListEVO");
        session.removeAttribute("CandidateEntryListEVO");
        session.removeAttribute("DBHistoryInfoEVO");

        return msg;
    }

}
