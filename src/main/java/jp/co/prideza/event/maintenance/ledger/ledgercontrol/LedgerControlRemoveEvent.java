/*
 * Removes one keyword row from the detail list of the session's LedgerControlInfoEVO at the
 * position given by the "removeIndex" parameter, then stores the EVO back in the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳キーワード・削除
 *
 *
 */
public class LedgerControlRemoveEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlRemoveEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        String strRemoveIndex;

        // インデックス
        int intRemoveIndex;

        // セションからLedgerControlInfoEVOを取得
        LedgerControlInfoEVO ledgerControlInfoEVO =
                (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

        // インデックス取得
        strRemoveIndex = super.getParameter("removeIndex");
        // A missing or non-numeric parameter makes parseInt throw. Because the value is a
        // primitive int, the remove call below deletes by position: "2" removes the third row.
        intRemoveIndex = Integer.parseInt(strRemoveIndex);

        // セッションからキーワード情報EVOリストを削除
        ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList().remove(intRemoveIndex);

        session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);

        return this.msg;
    }
}
