/*
 * Puts the current quick set order value from the system info into the request as "quickSetOrder"
 * so the order settings screen can show it, then returns the message unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.valuesetorder;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <PRE>
 *  定型値順序設定画面表示イベントクラス。
 * </PRE>
 */
public class ValueSetOrderReferenceEvent extends ForwardEvent {
    /**
     * <PRE>
     * 定型値順序設定画面の表示用設定を行う。
     * </PRE>
     * @return メッセージ情報
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute() {
        // 定型値順序(定型名表示フラグ)をrequestにセットする。
        request.setAttribute("quickSetOrder",super.getSystemInfoMVO().getQuickSetOrder());
        return msg;
    }
}
