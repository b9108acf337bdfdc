/*
 * Validates the SNMP community name sent from the selection screen. A missing, empty or too-long
 * name sends the user back to that screen with a message. A valid name is stored in the context,
 * and the update-type radio choice is kept in the session.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <dl>
 * <dt>機能概要：SNMPコミュニティ名選択処理を行います。</dt>
 * <dd>
 * <ol>
 * <li>SNMPコミュニティ名を設定します。</li>
 * <li>また、棚卸情報更新時に処理選択を行うためのラジオボタンの</li>
 * <li>設定状況を保持します。</li>
 * </ol>
 * </dd>
 * </dl>
 */
public class NetworkDeviceUpdateSelectEvent extends ForwardEvent {

    /**
     * <dl>
     * <dt>目的：SNMPコミュニティ名選択画面で選択を行った値をセッションに保持します。</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * </dd>
     * </dl>
     * @return メッセージ情報
     */
    @Override
    public MessageInfo execute() {
        try {
            // パラメータ取得
            String communityName = request.getParameter("communityName");
            String strUpdatetype = request.getParameter("updateSelectItem");

            // 意図無い画面遷移のチェック
            if (communityName == null || "".equals(communityName)) {
                msg.addMessage("MSG_430");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT");
                return msg;
            }

            // 入力チェック
            if (!CheckUtil.isByteLength(communityName, StaticFinal.COMMUNITY_NAME_MAX_LENGH)) {
                // The limit is checked against StaticFinal.COMMUNITY_NAME_MAX_LENGH, but the
                // message reports the literal "256".
                msg.addMessageWithSub("MSG_328", "コミュニティ名");
                msg.addMessageWithSub("MSG_329", "256");
                msg.setURL("ERR_TO_EVENT");
                request.setAttribute("nextEvent", "INV_NETWORK_DEVICE_UPDATE_SELECT_EVENT");
                return msg;
            }

            // With no radio choice sent, any earlier "UpdateSelectItem" value stays in the
            // session.
            if (strUpdatetype != null) {
                session.setAttribute("UpdateSelectItem", strUpdatetype);
            }

            // The community name goes into the context, not the session.
            context.setAttribute("communityName", communityName);

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        return msg;
    }

}
