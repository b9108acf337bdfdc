/*
 * Removes one entry from the session's replacement list at the index given by selectIndex. First
 * it copies each InputFormName_i value from the form into the replacement of the matching entry.
 * This keeps unsaved edits on the other rows when a row is deleted.
 */
package jp.co.prideza.event.maintenance.ledger.valuereplace;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>タイトル:固定値置換削除処理クラス</p>
 * <p>説明:固定値置換の削除処理を実施する。</p>
 *
 */
public class ValueReplaceDeleteEvent extends ForwardEvent {

    /**
     * コンストラクタ。
     */
    public ValueReplaceDeleteEvent() {}

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        // セッションから登録情報を取得する
        ValueReplaceInfoEVO valueReplaceInfoEVO =
            (ValueReplaceInfoEVO) session.getAttribute("ValueReplaceInfoEVO");

        // 一覧情報を取得する
        for (int i = 0; ; i++) {
            // Edits are applied before the remove because parameter i refers to the position shown
            // on the form. Removing first would shift later rows onto the wrong entries.
            String strValue = super.getParameter("InputFormName_" + i);
            if (strValue == null) {
                // 画面にデータがもうない場合
                break;
            }
            ValueReplaceDetailInfoEVO valueReplaceDetailInfoEVO =
                valueReplaceInfoEVO.getDetailList().get(i);
            valueReplaceDetailInfoEVO.setReplace(strValue);
        }

        // 選択されたindexを取得する.
        String strSelectIndex = super.getParameter("selectIndex");
        // 数値へ変換する
        int intSelectIndex = Integer.parseInt(strSelectIndex);

        // indexをもとに削除する.
        valueReplaceInfoEVO.getDetailList().remove(intSelectIndex);

        // セッションをセットする.
        session.setAttribute("ValueReplaceInfoEVO", valueReplaceInfoEVO);

        return msg;
    }

}
