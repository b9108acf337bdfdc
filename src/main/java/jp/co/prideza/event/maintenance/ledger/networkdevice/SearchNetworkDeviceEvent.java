/*
 * Exposes the network device search setting from the system information to the view by putting it
 * in the request as "searchNetworkDevice", returning the inherited message unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.networkdevice;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ネットワークデバイス検索（参照）イベントクラスです。
 *
 */
public class SearchNetworkDeviceEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.IEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        request.setAttribute("searchNetworkDevice", super.getSystemInfoMVO().getNetworkDeviceMethod());
        return msg;
    }
}
