/*
 * Adds a new group menu to the menu tree held in the session. execute reads the pending
 * AddMenuInfoEVO and the LedgerMenuInfoEVO from the session, then checks the typed name for
 * emptiness, for byte length against the MENU_TITLE column size, and against existing names. It
 * then obtains a fresh ID through getNextMenuID. The new entry is registered in three places of
 * LedgerMenuInfoEVO (the name map, the group list and the root's child map), so later events see
 * it consistently. Validation failures route to the re-input event, and failures reading the table
 * definition or the ID service route to ERR_TO_CLOSE.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.HashMap;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.dbnames.TRN_LEDGER_MENU_DETAIL;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailManager;

/**
 * 帳票登録メニュー グループメニュー 追加イベント<br>
 */
public class LedgerMenuGroupAddExecEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     * グループメニューを追加し、メニューIDを割り振ります。
     */
    @Override
    public MessageInfo execute() {
        // セッションから追加したいグループのメニュー情報を取得する。
        MenuInfoEVO addEVO = (MenuInfoEVO) session.getAttribute("AddMenuInfoEVO");

        // セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
                (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        // リクエストから値を取得する。
        String strGroupMenu = super.getParameter("groupMenu");
        // 入力値をセットする。
        addEVO.setName(strGroupMenu);
        // The name is stored back before validation so the re-input screen can redisplay what was
        // typed even when a check fails.
        session.setAttribute("AddMenuInfoEVO", addEVO);

        // 未入力チェック
        if (strGroupMenu.length() == 0) {
            msg.addMessage("MSG_299");
            msg.setURL("ERR_TO_EVENT");
            super.request.setAttribute("nextEvent", "LEDGER_MENU_GROUP_ADD_REINPUT_EVENT");
            return msg;
        }

        // テーブル定義の長さを取得する
        int intMenuLength;
        try {
            // The byte limit comes from the table definition of the menu title column, so the
            // check follows the schema rather than a fixed number.
            intMenuLength =
                    super.getMaxLength(
                            TRN_LEDGER_MENU_DETAIL.TRN_LEDGER_MENU_DETAIL,
                            TRN_LEDGER_MENU_DETAIL.MENU_TITLE);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // Byte数での長さチェック
        if (!CheckUtil.isByteLength(strGroupMenu, intMenuLength)) {
            msg.setURL("ERR_TO_EVENT");
            msg.addMessageWithSub("MSG_300", "MSG_208", intMenuLength + "");
            msg.setURL("ERR_TO_EVENT");
            super.request.setAttribute("nextEvent", "LEDGER_MENU_GROUP_ADD_REINPUT_EVENT");
            return msg;
        }

        // 重複チェック用マップを取得する。
        HashMap<String, String> hmNameByID = ledgerMenuInfoEVO.getNameByIDMap();
        // 重複チェック
        if (hmNameByID.containsValue(strGroupMenu)) {
            // containsValue compares with equals, so only an exact match against a name already in
            // the map is rejected.
            msg.addMessage("MSG_301");
            msg.setURL("ERR_TO_EVENT");
            super.request.setAttribute("nextEvent", "LEDGER_MENU_GROUP_ADD_REINPUT_EVENT");
            return msg;
        }

        // メニューIDを取得する。
        String strNewMenuID;
        try {
            // The ID is requested only after every check has passed, so rejected input never
            // reaches the service.
            strNewMenuID = this.getNextMenuID();
        } catch (Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // IDをセットする。
        addEVO.setMenuID(strNewMenuID);
        // グループメニューマップに登録する。
        hmNameByID.put(strNewMenuID, strGroupMenu);
        // 重複チェックマップを設定する。
        ledgerMenuInfoEVO.setNameByIDMap(hmNameByID);
        // グループメニューリストにも登録する。
        ledgerMenuInfoEVO.getGroupMenuList().add(strNewMenuID);
        // ルートの子要素に登録する。
        ledgerMenuInfoEVO.getRootMenuInfoEVO().getChildSeqMap().put(strNewMenuID, addEVO);

        // はじめの画面の値をセットする。
        session.setAttribute("LedgerMenuInfoEVO", ledgerMenuInfoEVO);
        //登録画面からの場合、セッションを削除する。
        session.removeAttribute("AddMenuInfoEVO");
        // 入力画面に遷移する。

        return msg;
    }

    /**
     * メニューIDを取得し、次のIDを返します。
     *
     * @return String NextID
     * @throws Exception 全ての例外はそのままスローされます。
     */
    private String getNextMenuID() throws Exception {
        // Opens the bridge to MenuDetailManager, makes one call and closes it with finish; on any
        // failure the error is logged and rethrown so execute can show the close-screen message.
        try {
            // Facade へのアクセス
            super.makeBridge(MenuDetailManager.class);

            // メソッド実行
            VOList getVOList = super.execMethod("getNextMenuID");

            // Facade へのコネクションを閉じる
            super.finish();

            // The returned VOList is converted to the single string used as the new menu ID.
            return super.getStringFromVOList(getVOList);

        } catch (Exception ex) {
            Logger.error(
                    this,
                    LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                    ex);
            throw ex;
        }
    }

}
