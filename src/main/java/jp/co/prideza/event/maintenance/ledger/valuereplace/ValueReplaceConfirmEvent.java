/*
 * Copies the replacement values edited on the list screen into the session's detail list, then
 * checks every entry before confirmation. Request parameters InputFormName_0, InputFormName_1 and
 * so on are read in order until one is missing. Each one sets the replacement of the detail at the
 * same index. Validation stops at the first entry whose replacement is empty or exceeds the
 * column's maximum length. It then returns to the replacement re-input event, naming that entry by
 * its 1-based row number.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import java.util.ArrayList;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル:固定置換処理クラス</p>
 * <p>説明:固定値置換の確認処理を実施する。</p>
 */
public class ValueReplaceConfirmEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceConfirmEvent() {}

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // ライフラリセッションから情報を取得する
        ValueReplaceInfoEVO valueReplaceInfoEVO =
            (ValueReplaceInfoEVO) session.getAttribute("ValueReplaceInfoEVO");

        // 置換後情報を取得する.
        ArrayList<ValueReplaceDetailInfoEVO> lstValueReplaceDetailInfoEVO =
            valueReplaceInfoEVO.getDetailList();
        // The loop has no upper bound because the count comes from the form, not the list size;
        // the i-th parameter belongs to the i-th detail.
        for (int i = 0; ; i++) {
            String strValue = super.getParameter("InputFormName_" + i);

            if (strValue == null) {
                // 画面にデータがもうない場合
                break;
            }

            ValueReplaceDetailInfoEVO valueReplaceDetailInfoEVO =
                lstValueReplaceDetailInfoEVO.get(i);
            valueReplaceDetailInfoEVO.setReplace(strValue);
        }
        // 集合を設定し直す(上記操作ではすべて参照渡しなので、設定しなくても影響は出ない)
        valueReplaceInfoEVO.setDetailList(lstValueReplaceDetailInfoEVO);
        // The edited values are stored before validation, so a return to the re-input screen still
        // shows what the user typed.
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);

        int intMaxReplaceName = 0;
        try {
            intMaxReplaceName = super.getMaxLength("trn_hard_value_replace", "replace_value");
        } catch (Exception ex) {
            // Unlike the add screen, a failure here goes to the top error screen.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // エラーの場合は置換内容入力画面に戻す
        for (int i = 0; i < lstValueReplaceDetailInfoEVO.size(); i++) {
            ValueReplaceDetailInfoEVO detailVO =
                lstValueReplaceDetailInfoEVO.get(i);
            String strReplace = detailVO.getReplace();
            if (strReplace.length() == 0) {
                // Row numbers in messages are 1-based, so the entry at i = 0 is reported as row 1.
                msg.addMessageWithSub("MSG_072", "MSG_248", (i + 1) + "");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "VALUE_REPLACE_REINPUT_EVENT");
                return msg;
            }

            // The over-length error carries two messages: the row number and the limit read above.
            if (!CheckUtil.isByteLength(strReplace, intMaxReplaceName)) {
                msg.addMessageWithSub("MSG_106", "MSG_248", (i + 1) + "");
                msg.addMessageWithSub("MSG_208", intMaxReplaceName + "");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "VALUE_REPLACE_REINPUT_EVENT");
                return msg;
            }
        }

        return msg;
    }

}
