/*
 * Validates a new before/after replacement pair taken from the request and, if it passes, appends
 * the pair to the replacement list kept in the session. The pair is first written into the
 * in-progress input object in the session, so the re-input screen can show what was typed. The
 * maximum length for the replacement value is then read from the column definition. Empty values
 * or an over-long replacement send the user back through the add re-input event. On success the
 * pair joins the list and the input object is removed from the session.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル:固定値置換追加処理クラス</p>
 * <p>説明:固定値置換の登録内容追加処理を実施する。</p>
 */
public class ValueReplaceAddExecEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceAddExecEvent() {
    }

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // ライブラリセッションから情報を取得する
        ValueReplaceInputInfoEVO valueReplaceInputInfoEVO =
            (ValueReplaceInputInfoEVO) session.getAttribute("ValueReplaceInputInfoEVO");
        // リクエストパラメータから情報を取得する.
        String strBeforeName = super.getParameter("before");
        String strAfterName = super.getParameter("after");

        // 置換内容情報を作成する
        ValueReplaceDetailInfoEVO replaceDetailInfoEVO = new ValueReplaceDetailInfoEVO();
        replaceDetailInfoEVO.setValue(strBeforeName);
        replaceDetailInfoEVO.setReplace(strAfterName);
        valueReplaceInputInfoEVO.setValueReplaceDetailInfoEVO(replaceDetailInfoEVO);
        // The pair is saved before validation, so when errors route to
        // VALUE_REPLACE_ADD_REINPUT_EVENT the entered values are still available in the session.
        session.setAttribute("ValueReplaceInputInfoEVO", valueReplaceInputInfoEVO);

        int intMaxReplaceName = 0;
        try {
        	// 置換後名称最大文字数を取得する.
            intMaxReplaceName = super.getMaxLength("trn_hard_value_replace", "replace_value");
        } catch (Exception ex) {
        	// A failure to read the column limit ends the request on the close error screen before
        	// any input checks run.
        	msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // All three checks run before any return, so every rule that fails adds its own message
        // and the user sees them together.
        if (strBeforeName.length() == 0) {
            msg.addMessage("MSG_071");
        }
        if (strAfterName.length() == 0) {
            msg.addMessage("MSG_072");
        }
        if (!CheckUtil.isByteLength(strAfterName, intMaxReplaceName)) {
            msg.addMessageWithSub("MSG_106", "MSG_208", intMaxReplaceName + "");
        }

        // エラーの場合は入力画面に戻す。
        if (msg.getMessage().size() > 0) {
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "VALUE_REPLACE_ADD_REINPUT_EVENT");
            return msg;
        }

        // ライフラリセッションの情報を更新する
        ValueReplaceInfoEVO valueReplaceInfoEVO =
            (ValueReplaceInfoEVO) session.getAttribute("ValueReplaceInfoEVO");
        // Only a pair that passed every check reaches this list; the same detail object that was
        // placed in the input object is appended.
        valueReplaceInfoEVO.getDetailList().add(replaceDetailInfoEVO);
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);

        // 追加処理を実施後、入力途中の入力情報を削除する
        session.removeAttribute("ValueReplaceInputInfoEVO");
        return msg;
    }

}
