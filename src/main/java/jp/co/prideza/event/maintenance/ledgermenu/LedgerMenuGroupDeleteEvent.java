/*
 * Removes the group menu named by the targetID request parameter from the session menu tree
 * without losing its descendants. The target and its parent are both found by searching from the
 * root. The target is dropped from the parent's child map, and each of its direct children is
 * re-parented and put into the parent's child map, moving them up one level. Deeper descendants
 * keep their own parent IDs, because only direct children are changed. Finally the ID is removed
 * from the name map and the group list, and the updated LedgerMenuInfoEVO is stored back in the
 * session.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票登録メニュー グループメニュー削除イベント<br>
 */
public class LedgerMenuGroupDeleteEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     * 選択されたグループメニューを削除し、子要素を繰り上がらせる。
     */
    @Override
    public MessageInfo execute() {
        // スコープからstrTargetIDを取得する。
        String strTargetID = super.getParameter("targetID");
        // セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
            (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        // ルートを取得する
        MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();

        // 対象IDのグループメニューを取得する。
        MenuInfoEVO targetMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, strTargetID);

        // 親を取得する。
        MenuInfoEVO parentMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, targetMenuInfoEVO.getParentID());
        // 親の子要素からTargetIDを削除する。
        parentMenuInfoEVO.getChildSeqMap().remove(strTargetID);

        // 削除対象の子要素を取得する。
        SequencedHashMap<String, MenuInfoEVO> shmChild = targetMenuInfoEVO.getChildSeqMap();
        // 削除対象の下位に繋がれた要素を繰り上がらせる。
        for (int i = 0; i < shmChild.size(); i++) {
            // 削除対象の子要素を取得する。
            MenuInfoEVO childMenuInfoEVO = shmChild.getValue(i);
            // 子要素の親IDを変更する。
            childMenuInfoEVO.setParentID(parentMenuInfoEVO.getMenuID());
            // 自分の親の子要素に登録する。
            parentMenuInfoEVO.getChildSeqMap().put(childMenuInfoEVO.getMenuID(), childMenuInfoEVO);
        }

        // 重複チェック用マップから削除する。
        ledgerMenuInfoEVO.getNameByIDMap().remove(strTargetID);
        // グループメニューリストから削除する。
        ledgerMenuInfoEVO.getGroupMenuList().remove(strTargetID);

        // はじめの画面の値をセットする。
        session.setAttribute("LedgerMenuInfoEVO", ledgerMenuInfoEVO);

        return msg;
    }

}
