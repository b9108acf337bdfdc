/*
 * Builds the editor's initial session state from the ledger menu list obtained through the base
 * class. In one pass it records every menu ID with its name and sorts each ID into group menus (no
 * table name) or ledger menus (a table name). A root MenuInfoEVO with a zero-length ID is created,
 * and MenuUtil.makeChild attaches the flat list beneath it. That zero-length ID is what
 * LedgerMenuSubmitEvent skips when saving. The root, map and lists are packed into a new
 * LedgerMenuInfoEVO that replaces any earlier editing state in the session.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票登録メニュー 初期処理イベント
 */
public class LedgerMenuReferenceEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     */
    @Override
    public MessageInfo execute() {

        // Any failure while loading or building sends the user to the top page with MSG_013 and
        // leaves the session attribute as it was.
        try {
            // メニュー一覧を取得する。
            ArrayList<MenuInfoEVO> lstMenuInfoEVO = super.getLedgerMenuList();

            // 作成するリスト
            HashMap<String, String> hmNameByID = new HashMap<String, String>();
            // Each menu goes into the name map and into exactly one of these two lists.
            ArrayList<String> lstLedgerMenu = new ArrayList<String>();
            ArrayList<String> lstGroupMenu = new ArrayList<String>();

            // リスト分繰り返す。
            for (int i = 0; i < lstMenuInfoEVO.size(); i++) {
                // リストから取得する。
                MenuInfoEVO menuInfoEVO = lstMenuInfoEVO.get(i);
                // キーを取得する
                String strMenuID = menuInfoEVO.getMenuID();
                // テーブル名
                String strTableName = menuInfoEVO.getTableName();
                // NameByIDに追加
                hmNameByID.put(strMenuID, menuInfoEVO.getName());
                // メニューリストに追加する。
                if (strTableName == null || strTableName.length() <= 0) {
                    // Example: a menu whose table name is null or of zero length counts as a
                    // group; any non-empty table name makes it a ledger menu.
                    lstGroupMenu.add(strMenuID);
                } else {
                    lstLedgerMenu.add(strMenuID);
                }
            }

            // ルート構成
            // ルートメニュー情報を作成する。（ID:""）
            MenuInfoEVO rootMenuInfoEVO = new MenuInfoEVO();
            // IDに仮登録する。
            rootMenuInfoEVO.setMenuID("");
            // 自分の子要素と自分自身を登録する。
            MenuUtil.makeChild(rootMenuInfoEVO, lstMenuInfoEVO);

            // めにゅー情報EVOを作成する。
            LedgerMenuInfoEVO ledgerMenuInfoEVO = new LedgerMenuInfoEVO();
            // ルートを登録する。
            ledgerMenuInfoEVO.setRootMenuInfoEVO(rootMenuInfoEVO);
            // マップを設定する。
            ledgerMenuInfoEVO.setNameByIDMap(hmNameByID);
            // リストを設定する。
            ledgerMenuInfoEVO.setLedgerMenuList(lstLedgerMenu);
            ledgerMenuInfoEVO.setGroupMenuList(lstGroupMenu);

            // セッションにセットする。
            session.setAttribute("LedgerMenuInfoEVO", ledgerMenuInfoEVO);

        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        return msg;
    }

}
