/*
 * Fetches the table list with all four getTableListEVO flags false and puts it on the request as
 * "TableListEVO" for the table selection screen; a fetch failure returns ERR_TO_TOP with MSG_013.
 * When an "inputEventName" parameter is present, it is also kept in the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳管理・台帳選択
 *
 *
 */
public class LedgerControlTableSelectEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlTableSelectEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        TableListEVO tableListEVO;

        try {

            // テーブルインフォメーションを取得
            tableListEVO = super.getTableListEVO(false, false, false, false);
            request.setAttribute("TableListEVO", tableListEVO);

        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        String strInputEventName = super.getParameter("inputEventName");
        // A missing parameter leaves any earlier session value in place, so it is overwritten only
        // when a new name is given.
        if (strInputEventName != null) {
            session.setAttribute("inputEventName", strInputEventName);
        }

        return this.msg;
    }
}
