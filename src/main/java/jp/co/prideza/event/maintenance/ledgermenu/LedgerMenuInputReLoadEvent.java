/*
 * Returns the editor to its input screen, applying any pending reorder result first. When an
 * OrderEditInfoEVO is in the session, its original key names the menu whose children were
 * reordered. A new child map is built by walking the edited detail list in order and copying each
 * child from the old map by key. It then replaces the old map, and the OrderEditInfoEVO is removed
 * so the result is applied only once. The LedgerMenuInfoEVO is then stored back in the session.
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
 * 帳票登録メニュー 入力画面へのイベント
 */
public class LedgerMenuInputReLoadEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     */
    @Override
    public MessageInfo execute() {
        // セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
            (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        // ルートを取得する
        MenuInfoEVO rootMenuInfoEVO = ledgerMenuInfoEVO.getRootMenuInfoEVO();

        //OrderEditInfoEVOを取得する。
        OrderEditInfoEVO orderEditInfoEVO =
            (OrderEditInfoEVO)session.getAttribute("OrderEditInfoEVO");

        // Null means no reorder result is waiting, so the tree is left unchanged.
        if (orderEditInfoEVO != null){
            // 並び順KEY/dispリストを取得する。
            ArrayList<OrderEditDetailInfoEVO> lstOrderEditDetailInfoEVO =
                orderEditInfoEVO.getOrderEditDetailEVOList();

            // 変更対象IDを取得する。
            String strTargetID = orderEditInfoEVO.getOrgKey();
            // 対象IDのメニュー情報を取得する。
            MenuInfoEVO targetMenuInfoEVO =
                MenuUtil.searchID(rootMenuInfoEVO, strTargetID);

            // 子要素を取得する。
            SequencedHashMap<String, MenuInfoEVO> shmChild =
                targetMenuInfoEVO.getChildSeqMap();

            // 入れ替える値を一時的に格納する。
            SequencedHashMap<String, MenuInfoEVO> shmNewChild =
                new SequencedHashMap<String, MenuInfoEVO>();

            // Example: old children A, B, C and an edited list C, A, B produce a new map ordered
            // C, A, B holding the same child objects.
            for(int i = 0; i < lstOrderEditDetailInfoEVO.size(); i++) {
                // 取り出す
                String strKey = lstOrderEditDetailInfoEVO.get(i).getKey();
                // 詰め替える
                shmNewChild.put(strKey, shmChild.get(strKey));
            }

            // セットし直す。
            targetMenuInfoEVO.setChildSeqMap(shmNewChild);

            // セッションを消す。
            session.removeAttribute("OrderEditInfoEVO");
        }

        // はじめの画面の値をセットする。
        ledgerMenuInfoEVO.setRootMenuInfoEVO(rootMenuInfoEVO);

        // Storing again keeps the session attribute pointing at the updated object.
        session.setAttribute("LedgerMenuInfoEVO", ledgerMenuInfoEVO);

        return msg;
    }

}
