/*
 * Opens the ledger rename screen: it builds a new LedgerControlInfoEVO from the table info of the
 * "tableName" parameter and the maximum length of the description column, then stores it in the
 * session for the confirm and submit events. If a lookup fails, ERR_TO_TOP with MSG_013 is
 * returned and the session is left unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳名前更新・入力画面
 *
 *
 */
public class LedgerControlNameUpdateInputEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlNameUpdateInputEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        // 台帳IDを取得
        String strTableName = super.getParameter("tableName");
        LedgerControlInfoEVO ledgerControlInfoEVO = new LedgerControlInfoEVO();

        try {

            // 台帳名前更新の画面の表記を取得する
            ledgerControlInfoEVO.setTableInfoEVO(super.getTableInfoEVO(strTableName));
            // table名から対応する備考の field をさがして、maxlengthを設定する。
            ledgerControlInfoEVO.setDescriptionMaxLength(
                    super.getMaxLength("mst_ledger_kind_info", "description"));

        } catch (Exception e) {

            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // This replaces any LedgerControlInfoEVO left in the session by an earlier operation.
        session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);

        return this.msg;
    }
}
