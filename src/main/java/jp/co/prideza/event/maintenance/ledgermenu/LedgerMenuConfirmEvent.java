/*
 * Checks the session menu tree before the registration confirmation screen is shown. Each group
 * menu ID listed in the session LedgerMenuInfoEVO is looked up from the root. The first group with
 * no children stops the check and routes back to the re-input event. If every group has children,
 * the shared msg is returned unchanged.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.ArrayList;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MenuUtil;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 帳票登録メニュー 登録確認へのイベント
 */
public class LedgerMenuConfirmEvent extends ForwardEvent {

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
        //グループメニューID一覧を取得する
        ArrayList<String> lstGroupMenu = ledgerMenuInfoEVO.getGroupMenuList();

        // Groups are checked in list order, so only the first empty group is reported.
        for (int i = 0; i < lstGroupMenu.size(); i++) {
            // 対象IDのメニュー情報を取得する。
            MenuInfoEVO menuInfoEVO = MenuUtil.searchID(rootMenuInfoEVO, lstGroupMenu.get(i));

            // 子要素が空かチェック
            if (menuInfoEVO.getChildSeqMap().isEmpty()) {

                msg.addMessage("MSG_304", menuInfoEVO.getName());
                msg.setURL("ERR_TO_EVENT");
                super.request.setAttribute("nextEvent", "LEDGER_MENU_REINPUT_EVENT");
                return msg;
            }
        }

        return msg;
    }

}
