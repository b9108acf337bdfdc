/*
 * Prepares the reorder screen for the children of the menu named by the targetID request
 * parameter. The target is found from the root of the session menu tree; if it has no children,
 * the event stops with a close-screen error. Otherwise each child, in its current order, becomes
 * an OrderEditDetailInfoEVO holding its menu ID as key and its name as display text. The list and
 * the target ID are then stored in the session as EditOrderEditInfoEVO. Any earlier
 * OrderEditInfoEVO is removed, so LedgerMenuInputReLoadEvent applies only a result produced by
 * this edit.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.common.orderedit.OrderEditDetailInfoEVO;
import jp.co.prideza.event.common.orderedit.OrderEditInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票登録メニュー 並び順変更画面へのイベント
 */
public class LedgerMenuOrderEditEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     */
    @Override
    public MessageInfo execute() {
        // セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
            (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        // ルートを取得する。
        MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();

        // 変更対象IDを取得する。
        String strTargetID = super.getParameter("targetID");
        // 対象IDのメニュー情報を取得する。
        MenuInfoEVO targetMenuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, strTargetID);

        // 子要素を取得する。
        SequencedHashMap<String, MenuInfoEVO> shmChild = targetMenuInfoEVO.getChildSeqMap();
        // はじめに子要素の有無を確認する。
        if (shmChild.isEmpty()) {
            // Two messages are queued before routing to ERR_TO_CLOSE, since there is nothing to
            // reorder.
            msg.addMessage("MSG_154 ");
            msg.addMessage("MSG_035");
            msg.setURL("ERR_TO_CLOSE");
            return msg;
        }

        // 子要素があるときだけ
        // 並び順KEY/dispリストを作成する。
        ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO =
            new ArrayList<OrderEditDetailInfoEVO>();

        // The child map's index order is the current display order and becomes the starting order
        // of the list.
        for (int i = 0; i < shmChild.size(); i++) {
            // 子要素を取得する。
            MenuInfoEVO menuInfoEVO = shmChild.getValue(i);
            // 変数に格納する。
            String strKey = menuInfoEVO.getMenuID();
            String strDisp = menuInfoEVO.getName();

            // 並び順変更EVOを作成する。
            OrderEditDetailInfoEVO orderEditDetailInfoEVO = new OrderEditDetailInfoEVO();
            orderEditDetailInfoEVO.setKey(strKey);
            orderEditDetailInfoEVO.setDisp(strDisp);
            // リストに追加する。
            lstOrderEditDetailInfoEVO.add(orderEditDetailInfoEVO);
        }

        // 並び順変更情報を作成する。
        OrderEditInfoEVO editOrderEditInfoEVO = new OrderEditInfoEVO();
        editOrderEditInfoEVO.setOrderEditDetailEVOList(lstOrderEditDetailInfoEVO);
        // The target ID is kept as the original key so the reload event can find which child map
        // to rebuild.
        editOrderEditInfoEVO.setOrgKey(strTargetID);
        // セッションに登録する。
        session.setAttribute("EditOrderEditInfoEVO", editOrderEditInfoEVO);

        // 一旦OrderEditInfoEVOは削除する
        session.removeAttribute("OrderEditInfoEVO");

        return msg;
    }

}
