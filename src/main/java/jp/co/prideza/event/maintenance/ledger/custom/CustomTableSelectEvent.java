/*
 * Loads the custom ledger list, sets its upper limit from the system define values and stores it
 * in session as TableListEVO; a failure returns MSG_013 with the top-page error URL.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（表示項目選択）のイベントクラスです。
 */
public class CustomTableSelectEvent extends ForwardEvent{
    public MessageInfo execute(){
        try{
            // カスタム台帳一覧を取得し、上限数を設定
            TableListEVO tableListEVO = super.getCustomListEVO();
            tableListEVO.setCustomMaxLimit(super.getSystemDefineValueMVO().getCustomLimit());
            session.setAttribute("TableListEVO", tableListEVO);
        }catch(Exception ex){
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // Only on success is the group list left by the detail event removed from session.
        session.removeAttribute("ListGroup");
        return msg;
    }
}
