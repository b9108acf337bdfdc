/*
 * Saves the edited menu tree from the session to the database. execute brackets the work with
 * dbNowTakeControl(true) and dbNowTakeControl(false) and calls updateDB. On success it refreshes
 * the menu information and the post-update navigation list. The outcome goes to the next screen as
 * a SubmitResultEVO in the request rather than as an error page. updateDB flattens the tree with
 * makeMenuInfoEVOList, turns every non-root node into a MenuDetailMVO, and sends the whole list to
 * MenuDetailManager in one insertMenuDetailMVO call.
 */
package jp.co.prideza.event.maintenance.ledgermenu;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailMVO;
import jp.co.prideza.manager.ledger.base.menu.MenuDetailManager;

/**
 * 帳票登録メニュー 登録実行イベント<br>
 */
public class LedgerMenuSubmitEvent extends ForwardEvent {

    /**
     * 該当イベント実行時、呼び出されるメソッド<br>
     */
    @Override
    public MessageInfo execute() {

        //セッションからLedgerMenuInfoEVOを取得する。
        LedgerMenuInfoEVO ledgerMenuInfoEVO =
            (LedgerMenuInfoEVO) session.getAttribute("LedgerMenuInfoEVO");

        try {
            // Control is taken before any update; if this fails, nothing is written and the user
            // goes to the top page.
            super.dbNowTakeControl(true);
        } catch (Exception ex) {
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 更新結果EVO生成
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
        // サービスの呼び出し
            updateDB(ledgerMenuInfoEVO);

            // The result is set true before the refresh calls, so a failure in refreshMenuInfo or
            // setUpdateAfterList turns it back to false in the catch.
            submitResultEVO.setResult(true);

            // 登録の処理成功
            super.refreshMenuInfo();
            // 更新後移動リストを設定する。
            super.setUpdateAfterList();

        } catch (Exception ex) {
            // A failed update is not shown as an error page; the false result reaches the next
            // screen through the request.
            submitResultEVO.setResult(false);
        } finally {
            try {
                // Runs whether or not the update succeeded; if releasing control fails, the return
                // here sends MSG_013 to the top page instead of the update result.
                super.dbNowTakeControl(false);
            } catch (Exception ex) {
                msg.setURL("ERR_TO_TOP");
                msg.addMessage("MSG_013");
                return msg;
            }
        }
        // 更新結果を保存
        super.request.setAttribute("SubmitResultEVO", submitResultEVO);
        // 帳票設定情報の入力情報を削除する。
        session.removeAttribute("EditLedgerSetupInfoEVO");

        return msg;
    }

    /**
     * DBを更新する。<br>
     * @param p_ledgerMenuInfoEVO メニュー情報
     * @throws Exception 全ての例外はそのままスローされます。
     */
    private void updateDB(LedgerMenuInfoEVO p_ledgerMenuInfoEVO) throws Exception {
        try {
            // EVOリストを作成する。
            ArrayList<MenuInfoEVO> lstMenuInfoEVO =
                this.makeMenuInfoEVOList(p_ledgerMenuInfoEVO.getRootMenuInfoEVO());

            // ListMVOを作成する。
            ArrayList<MenuDetailMVO> lstMenuDetailMVO = new ArrayList<MenuDetailMVO>();

            for (int i = 0; i < lstMenuInfoEVO.size(); i++) {
                // メニュー情報
                MenuInfoEVO menuInfoEVO = lstMenuInfoEVO.get(i);
                MenuDetailMVO menuDetailMVO = new MenuDetailMVO();

                // IDが空のもの（ルート）は除く。
                if (menuInfoEVO.getMenuID().length() == 0) {
                    // The root carries the zero-length ID set in LedgerMenuReferenceEvent and
                    // comes first in the flattened list, so it is never written.
                    continue;
                }

                // The menu index is the position in the flattened list including the skipped root,
                // so indexes start at 1 and a parent is lower than its descendants. Example: root,
                // G1, L1, G2 give G1=1, L1=2, G2=3.
                menuDetailMVO.setMenuID(menuInfoEVO.getMenuID());
                menuDetailMVO.setParentMenuID(menuInfoEVO.getParentID());
                menuDetailMVO.setLedgerKindName(menuInfoEVO.getTableName());
                menuDetailMVO.setMenuTitle(menuInfoEVO.getName());
                // 並び順をセットする。
                menuDetailMVO.setMenuIndex(i);

                // リストに追加
                lstMenuDetailMVO.add(menuDetailMVO);
            }

            // DBに登録する。
            super.makeBridge(MenuDetailManager.class);
            // All rows are sent in a single call wrapped by getSimpleVO; any exception is logged
            // and rethrown so execute records a false result.
            super.execMethod("insertMenuDetailMVO", super.getSimpleVO(lstMenuDetailMVO));
            super.finish();

        } catch (Exception ex) {
            Logger.error(
                    this,
                    LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()),
                    ex);
            throw ex;
        }
    }

    /**
     * リスト化する。<br>
     * @param p_menuInfoEVO 対象要素のメニュー情報
     * @return　ArrayList<MenuInfoEVO>
     */
    private ArrayList<MenuInfoEVO> makeMenuInfoEVOList(MenuInfoEVO p_menuInfoEVO) {
        // リスト作成
        ArrayList<MenuInfoEVO> retList = new ArrayList<MenuInfoEVO>();
        // まず自分を追加
        retList.add(p_menuInfoEVO);
        // 自身の子要素数繰り返す。
        for(int i = 0; i < p_menuInfoEVO.getChildSeqMap().size(); i++) {
            // 再帰的に格納する。
            retList.addAll(
                this.makeMenuInfoEVOList(p_menuInfoEVO.getChildSeqMap().getValue(i))
            );
        }

        // Pre-order walk: each node comes before its children, which follow in child-map order, so
        // the list reads the tree from top to bottom.
        return retList;
    }

}
