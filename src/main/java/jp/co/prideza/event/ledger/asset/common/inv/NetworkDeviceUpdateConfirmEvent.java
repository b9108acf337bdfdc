/*
 * Builds the edited network-device record from the form and checks it before confirmation. It
 * walks the "EditInvReferenceDetail" session map, which NetworkDeviceUpdateEvent fills, and reads
 * each row's input from request parameters named after the row index. It validates IP addresses
 * and byte lengths, then stores the result as "NewInvReferenceDetail". When the MAC address, PC
 * name or IP address changed, getManagerKeyByNetworkDevice asks BridgeInventoryManager for the
 * matching management key. "isChangedManagerKey" is then set to "1" if that key differs from the
 * session's "ManageKey".
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

/**
 * <dl>
 * <dt>機能概要：ネットワーク情報更新確認処理を行う。</dt>
 * <dd>
 * <ol>
 * </ol>
 * </dd>
 * </dl>
 */
public class NetworkDeviceUpdateConfirmEvent extends ForwardEvent {

    /**
     * <dl>
     * <dt>目的：ネットワーク情報更新確認画面表示前処理を行う。</dt>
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
        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO) session.getAttribute("InvViewInfoEVO");

        SequencedHashMap<String, String> shmInvView = (SequencedHashMap<String, String>) session
            .getAttribute("EditInvReferenceDetail");
        String strManagerKey = (String) session.getAttribute("ManageKey");
        // Stays "0" unless a key field changed and the looked-up management key differs;
        // NetworkDeviceUpdateSubmitEvent removes it from the session.
        String isChangedManagerKey = "0";

        SequencedHashMap<String, String> shmNewDeviceInfo = new SequencedHashMap<String, String>();
        String strNewValue = null;
        int intMaxLenght = 0;
        boolean isChangedKey = false;

        // With no edit map in the session, an empty map is stored and nothing is validated.
        if (shmInvView != null) {
            // The loop index i is part of the form field names ("InputFormName_" + i), so the form
            // must be rendered in this map's order.
            for (int i = 0; i < shmInvView.size(); i++) {
                String strKey = shmInvView.get(i);
                String strValue = shmInvView.getValue(i);

                if (strValue == null) {
                    strValue = "";
                }

                try {
                    // These rows are not editable; continue still runs the finally block, so they
                    // are copied with their original value (null becomes "").
                    if (strKey.equals(StaticFinal.ID) || strKey.equals(StaticFinal.MANAGEMENT_KEY_VIEW_NAME)
                        || strKey.equals(StaticFinal.GROUP_ID)) {
                        continue;
                    } else if (strKey.equals(StaticFinal.IP_ADDRESS)) {
                        // IPアドレスの場合
                        String strIP1 = super.getParameter("InputFormName_" + i + "_1");
                        // The IP address arrives as four octet fields named with suffixes _1 to
                        // _4.
                        String strIP2 = super.getParameter("InputFormName_" + i + "_2");
                        String strIP3 = super.getParameter("InputFormName_" + i + "_3");
                        String strIP4 = super.getParameter("InputFormName_" + i + "_4");

                        // 変更前の値
                        String strOldValue = strValue;
                        // The typed value replaces the stored one even when it is invalid, so the
                        // reinput screen shows what the user entered.
                        strValue = IOUtil.combineIP(strIP1, strIP2, strIP3, strIP4);

                        // An empty octet gives MSG_052; a null parameter throws here, and the
                        // catch below records the exception message instead.
                        if ((strIP1.length() != 0) && (strIP2.length() != 0) && (strIP3.length() != 0)
                            && (strIP4.length() != 0)) {
                            // 新しい値がIPアドレスの場合
                            if (CheckUtil.isIPAddress(strIP1, strIP2, strIP3, strIP4)) {
                                strNewValue = IOUtil.combineIP(strIP1, strIP2, strIP3, strIP4);
                                if (!strOldValue.equals(strNewValue))
                                    isChangedKey = true;

                                // オリジナルの値を置き換え
                                strValue = strNewValue;
                            } else
                                // 新しい値がIPアドレスでない場合
                                msg.addMessage("MSG_053");
                        } else {
                            // IPアドレス = "..."の場合
                            msg.addMessage("MSG_052");
                        }
                    } else {
                        // Every other row is taken as free text from its single field.
                        strNewValue = super.getParameter("InputFormName_" + i);

                        // Mac-addressかPC-nameは変更された場合
                        if (strKey.equals(StaticFinal.MAC_ADDRESS) || strKey.equals(StaticFinal.PC_NAME)) {
                            // Only MAC address and PC name count as key changes among the text
                            // fields; other edited columns never trigger a key lookup.
                            if (!strValue.equals(strNewValue))
                                isChangedKey = true;
                        }

                        strValue = strNewValue;
                        // Text values are limited to 300 bytes; MSG_328 names the column and
                        // MSG_329 reports the limit.
                        intMaxLenght = 300;

                        // 文字数チェック
                        if (!CheckUtil.isByteLength(strValue, intMaxLenght)) {
                            // 文字数エラー
                            msg.addMessageWithSub("MSG_328", strKey);
                            msg.addMessageWithSub("MSG_329", intMaxLenght + "");
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the row becomes a message, and finally still stores the row
                    // so the map keeps every key.
                    msg.addMessage(e.getMessage());
                } finally {
                    shmNewDeviceInfo.put(strKey, strValue);
                }
            }
        }

        // Stored before the error check so the reinput event can redisplay the entered values; it
        // is stored again after the management key is set.
        session.setAttribute("NewInvReferenceDetail", shmNewDeviceInfo);

        // エラーがあった場合
        if (msg.getMessage().size() > 0) {
            // 入力画面に戻す
            msg.setURL("ERR_TO_EVENT");
            // There is no return here, so a changed key still triggers the lookup below even when
            // validation failed.
            request.setAttribute("nextEvent", "NETWORK_DEVICE_UPDATE_REINPUT_EVENT");
        }

        // キーが変更された場合
        if (isChangedKey) {
            String strNewKeyValue = null;
            // Search method "1" checks the IP address; any other value checks the PC name.
            String strSearchType = super.getSystemInfoMVO().getNetworkDeviceMethod();
            String strMACAddress = shmNewDeviceInfo.get(StaticFinal.MAC_ADDRESS);
            String strIPAdress = "";
            String managerKey = "";

            if (strSearchType.equals("1"))
                strIPAdress = shmNewDeviceInfo.get(StaticFinal.IP_ADDRESS);
            else
                strIPAdress = shmNewDeviceInfo.get(StaticFinal.PC_NAME);

            // The lookup runs only if the MAC address or the chosen identifier is non-empty; the
            // whole map is passed, not just these two values.
            if (strMACAddress.length() > 0 || strIPAdress.length() > 0) {
                try {
                    managerKey = getManagerKeyByNetworkDevice(invViewInfoEVO, shmNewDeviceInfo, strSearchType);
                } catch (Exception e) {
                    msg.addMessage(e.getMessage());
                    // 入力画面に戻す
                    msg.setURL("ERR_TO_EVENT");
                    // A lookup failure sends the user back to input and leaves managerKey empty.
                    request.setAttribute("nextEvent", "NETWORK_DEVICE_UPDATE_REINPUT_EVENT");
                }
            }

            if (!managerKey.isEmpty()) {
                shmNewDeviceInfo.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, managerKey);
            } else {
                // An empty, skipped or failed lookup clears the management key instead of keeping
                // the old one.
                shmNewDeviceInfo.put(StaticFinal.MANAGEMENT_KEY_VIEW_NAME, "");
            }

            strNewKeyValue = shmNewDeviceInfo.get(StaticFinal.MANAGEMENT_KEY_VIEW_NAME);

            // 管理Noに変更がある場合
            if (!strManagerKey.equals(strNewKeyValue)) {
                isChangedManagerKey = "1";
            }
        }

        session.setAttribute("isChangedManagerKey", isChangedManagerKey);
        session.setAttribute("NewInvReferenceDetail", shmNewDeviceInfo);

        return msg;
    }

    /**
     * <dl>
     * <dt>目的：ネットワーク情報で更新した場合にMac-Address、PC名、IPアドレスが変更されるため 、そのとき、管理キーが変更される必要があり、その値を取得する</dt>
     * <dd>
     * <ol>
     * </ol>
     * 
     * 
     * </dd>
     * </dl>
     * @param p_invViewInfoEVO 帳票情報EVO
     * @param hsmData シーケンスされたMap
     * @param strSearchType 検索タイプ
     * @throws Exception
     * @return 検索した結果の管理キー
     */
    private String getManagerKeyByNetworkDevice(InvViewInfoEVO p_invViewInfoEVO,
        SequencedHashMap<String, String> hsmData, String strSearchType) throws Exception {
        // Wraps the edited map under the search-type key, because the manager receives a map keyed
        // by search type.
        SequencedHashMap<String, SequencedHashMap<String, String>> seqNewData = new SequencedHashMap<String, SequencedHashMap<String, String>>();
        SimpleVO simpleVO = null;
        InventoryFactoryInitMVO inventoryFactoryInitMVO = null;
        VOList managerKey = null;

        try {
            seqNewData.put(strSearchType, hsmData);
            simpleVO = super.getSimpleVO(seqNewData);

            // データベット
            inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // The bridge is set up for the same database and ledger table as the record being
            // edited, with a fixed group ID literal.
            inventoryFactoryInitMVO.setDBName(p_invViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_invViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID("g0000000000");

            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // finish follows execMethod only on the success path.
            managerKey = super.execMethod("getManagerKeyByNetworkDevice", simpleVO);
            super.finish();

            return super.getStringFromVOList(managerKey);
        } catch (Exception ex) {
            // Logged and rethrown so execute turns the exception message into a user message.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

}
