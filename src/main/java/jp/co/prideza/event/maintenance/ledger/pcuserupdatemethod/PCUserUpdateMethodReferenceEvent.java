/*
 * Puts the PC user update method setting from the system information into the request as
 * "pcUserUpdateMethod" for the view, returning the inherited message unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.pcuserupdatemethod;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * PCユーザ情報更新実行エリア(参照)イベントクラスです。
 *
 */
public class PCUserUpdateMethodReferenceEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.IEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        request.setAttribute("pcUserUpdateMethod", super.getSystemInfoMVO().getPCUserUpdateMethod());
        return msg;
    }
}
