/*
 * Moves one node of the ledger menu tree, held in the session, under a new parent node. The
 * target, the destination and the target's current parent are all found by ID through
 * MenuUtil.searchID from the root. The old parent must be looked up before setParentID overwrites
 * the target's parent ID, or the lookup would return the destination instead. The target is then
 * taken out of the old parent's child map and put into the destination's under the same key, and
 * the tree is stored back in the session.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票登録メニュー 移動処理イベント<br>
 */
public class LedgerMenuMoveExecEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     * メニュー情報を移動して、セッションの情報を書き換えます。
     */
    @Override
    public MessageInfo execute() {
        // スコープから移動処理対象のターゲットのIDを取得する。
        String strTargetID = super.getParameter("targetID");
        // スコープから移動先のIDを取得する。
        String strMoveID = super.getParameter("moveID");

        // セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
                (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        // ルートを取得する
        MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();

        // 対象IDを持つ対象内容を検索する
        MenuInfoEVO targetMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, strTargetID);
        // 移動先を検索する。
        MenuInfoEVO moveToMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, strMoveID);
        // 元のEVOを取得する
        MenuInfoEVO moveFromMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, targetMenuInfoEVO.getParentID());

        // 移動先のIDをセットする。
        targetMenuInfoEVO.setParentID(strMoveID);

        //　移動元から消す。
        moveFromMenuInfoEVO.getChildSeqMap().remove(strTargetID);

        // 移動先の子要素に登録する。
        moveToMenuInfoEVO.getChildSeqMap().put(strTargetID, targetMenuInfoEVO);

        // はじめの画面の値をセットする。
        session.setAttribute("LedgerMenuInfoEVO", ledgerMenuInfoEVO);

        // This returns the inherited msg field; this method sets no message of its own.
        return msg;
    }

}
