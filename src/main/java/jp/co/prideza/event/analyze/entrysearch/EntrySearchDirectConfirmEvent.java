/*
 * Validates the condition-mode search being edited in the session before it is confirmed. The
 * condition list must not be empty, and the edited search must name a target database. On either
 * failure it adds a message, sets the ERR_TO_EVENT route and names the re-input event as
 * nextEvent. On success it moves the edited search into the session as EntrySearchInfoEVO and
 * drops the edit copy.
 */
package jp.co.prideza.event.analyze.entrysearch;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.analyze.EntrySearchInfoEVO;
import jp.co.prideza.event.analyze.EntrySearchRegularInfoEVO;
import jp.co.prideza.event.base.DBHistoryInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 登録情報検索の条件指定モード該当件数確認イベント。
 */
public class EntrySearchDirectConfirmEvent extends ForwardEvent {

    /**
     * リクエスト処理を実装。
     * 
     * @return MessageInfo エラーメッセージ・イベント送信
     */
    @Override
    public MessageInfo execute() {

        // A missing session attribute, or one of another type, raises an exception here. The catch
        // then logs it and routes to the system error page.
        try {
            // セッション取得
            EntrySearchInfoEVO editEVO = (EntrySearchInfoEVO) session.getAttribute("EditEntrySearchInfoEVO");

            // 指定モードEVO
            EntrySearchRegularInfoEVO entrySearchDirectInfoEVO = (EntrySearchRegularInfoEVO) session
                    .getAttribute("EntrySearchDirectInfoEVO");

            // 条件リスト
            ArrayList<EntrySearchInfoEVO> lstEntrySearchInfoEVO = entrySearchDirectInfoEVO.getEntrySearchInfoEVOList();

            // 条件リスト未指定チェック
            if (lstEntrySearchInfoEVO.isEmpty()) {
                // The empty-list and missing-database cases share the same route and next event,
                // and differ only in their message ID.
                msg.addMessage("MSG_154");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT");
                return msg;
            } else {
                // DB情報チェック
                DBHistoryInfoEVO dbHistoryInfoEVO = editEVO.getTargetDBHistoryInfoEVO();
                String strTargetDBName = dbHistoryInfoEVO.getDBName();
                if ((strTargetDBName == null) || (strTargetDBName.length() == 0)) {
                    msg.addMessage("MSG_217");
                    msg.setURL("ERR_TO_EVENT");
                    request.setAttribute("nextEvent", "ENTRY_SEARCH_TARGET_DB_REINPUT_EVENT");
                    return msg;
                }
            }

            // 編集結果セッション保持
            session.setAttribute("EntrySearchInfoEVO", editEVO);

            // 編集EVOリムーブ
            session.removeAttribute("EditEntrySearchInfoEVO");

        } catch (Exception ex) {
            Logger.error(this, "Object Copy Error", ex);
            msg.setURL("SYSTEM_ERR");
            return msg;
        }

        // Reached only after both checks pass, with no URL or message set on msg in this method.
        return msg;
    }
}
