/*
 * Validates the edited IP address and user name on the update confirmation step. execute copies
 * the four address parts and the name from the request parameters into the edit copy held in the
 * session, then checks them; on any error it routes to IP_USER_UPDATE_REINPUT_EVENT. The edit copy
 * is saved back whether or not the checks pass. isOverlapIP opens an inventory manager bridge for
 * the table named in the stored view conditions and asks whether the address is already in use,
 * but only when the address differs from the one currently shown.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;

public class IPUserUpdateConfirmEvent extends ForwardEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * IP情報更新確認画面の内容を更新する
     */
    @Override
    public MessageInfo execute() {

        // 検索条件
        IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

        // データ入力値取得(パラメータから)
        String strIP1 = super.getParameter("IP1");
        String strIP2 = super.getParameter("IP2");
        String strIP3 = super.getParameter("IP3");
        String strIP4 = super.getParameter("IP4");
        String strIPUserName = super.getParameter("ipUserName");

        // データ入力値取得(編集用データセットから)
        IPUserDetailEVO editVO = (IPUserDetailEVO) session.getAttribute("EditIPUserDetailEVO");
        // Inputs are stored before validation, so the saved edit copy holds the typed values even
        // when checks fail.
        editVO.setInputIP1(strIP1);
        editVO.setInputIP2(strIP2);
        editVO.setInputIP3(strIP3);
        editVO.setInputIP4(strIP4);
        editVO.setIPUserName(strIPUserName);

        // 現在の値を取得(IPに変化がないかチェックするため)
        IPUserDetailEVO viewVO = (IPUserDetailEVO) session.getAttribute("ViewIPUserDetailEVO");
        // The currently displayed address is the baseline: an unchanged address skips the
        // duplicate query, so a record is never reported as overlapping with itself.
        String strNowIP = viewVO.getIP();

        // 最大文字数チェック
        int intMaxIPUserName;
        try {
            // If the maximum byte length of ip_user_name cannot be read, the step ends with
            // ERR_TO_CLOSE and MSG_013 and the edit copy is not saved.
            intMaxIPUserName = super.getMaxLength("trn_ip_user_detail", "ip_user_name");
        } catch (Exception e) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 入力チェック(必須入力チェック)
        if (strIP1.length() == 0 || strIP2.length() == 0 || strIP3.length() == 0 || strIP4.length() == 0) {
            msg.addMessage("MSG_052");
        }
        // 入力チェック(IPアドレス形式チェック)
        else if (!CheckUtil.isIPAddress(strIP1, strIP2, strIP3, strIP4)) {
            msg.addMessage("MSG_053");
        } else {

            // setIP runs before the duplicate check, so the edit copy holds the combined address
            // even when MSG_054 is added.
            String strIP = IOUtil.combineIP(strIP1, strIP2, strIP3, strIP4);

            // IPアドレスの重複チェック
            editVO.setIP(strIP);

            // For example, if the user re-enters the shown address unchanged, no database call is
            // made and MSG_054 cannot appear.
            if (!strIP.equals(strNowIP)) {
                try {
                    if (isOverlapIP(ipUserViewInfoEVO, strIP)) {
                        msg.addMessage("MSG_054");
                    }
                } catch (Exception e) {
                    msg.setURL("ERR_TO_CLOSE");
                    msg.addMessage("MSG_013");
                    return msg;
                }
            }
        }

        // 使用者の文字数チェック
        if (!CheckUtil.isByteLength(strIPUserName, intMaxIPUserName)) {
            // The name check runs whatever the address result was, so address and name errors can
            // be reported together; the byte limit is passed as the value for the MSG_208
            // sub-message.
            msg.addMessageWithSub("MSG_101", "MSG_208", String.valueOf(intMaxIPUserName));
        }

        // エラーがある場合次のパラメータにイベントを設定する
        if (msg.getMessage().size() > 0) {
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "IP_USER_UPDATE_REINPUT_EVENT");
        }

        // 編集用データセットを保存する
        session.setAttribute("EditIPUserDetailEVO", editVO);

        return msg;
    }


    // ##############################################################
    // ############################# メソッド #######################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■isOverlapIP
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * IPアドレスが重複しているかチェックする
     */
    private boolean isOverlapIP(IPUserViewInfoEVO p_ipUserViewInfoEVO, String p_strIP) throws Exception {

        try {

            // MVO作成
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // The database and ledger kind come from the stored view conditions, so the check
            // targets the same table the list was built on.
            inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID("g0000000000");
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);

            // 重複チェック実行
            VOList getVOList;
            try {
                // The address is wrapped by getSimpleVO and sent to the manager's isOverlapIP
                // method; finish is called even if that call throws.
                getVOList = super.execMethod("isOverlapIP", super.getSimpleVO(p_strIP));
            } finally {
                super.finish();
            }

            // The boolean is read from the returned list; true means the address is already in use
            // and leads to MSG_054 in execute.
            return super.getBooleanFromVOList(getVOList);


        } catch (Exception e) {
            // The error is logged with this class name and rethrown, so execute turns it into
            // ERR_TO_CLOSE with MSG_013.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            throw e;
        }
    }
}
