/*
 * Deletes either the selected keywords of a ledger or, when every listed keyword is selected, the
 * whole ledger, all between dbNowTakeControl(true) and dbNowTakeControl(false) in the finally
 * block. Before either path it deletes narrowing search conditions for each ledger ID in the
 * session lists "ListLedgerID" and "ListLedgerIDCopy". The full-delete path also removes
 * report-export entries when the session group list is non-empty, deletes all narrowing conditions
 * of the ledger kind and reloads the menu. Each manager call follows makeBridge, execMethod,
 * finish; helpers log and rethrow, so execute records failures in SubmitResultEVO.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoMVO;
import jp.co.prideza.manager.exportsetting.exportledgerinfo.ExportLedgerInfoManager;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionItemMVO;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

/**
 * 台帳キーワード・台帳削除
 *
 */
public class LedgerControlKeywordDeleteSubmitEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlKeywordDeleteSubmitEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        // The ledger IDs are strings read by position; the session must hold that type under
        // "ListLedgerID" and "ListLedgerIDCopy", or the cast fails.
        ArrayList<String> lstLedgerID;
        ArrayList<String> lstLedgerIDCopy;
        VOList lstGroup;

        // セッションからLedgerControlInfoEVOを取得
        LedgerControlInfoEVO ledgerControlInfoEVO =
                (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");
        // A missing session EVO returns SYSTEM_ERR before DB control is taken, so there is nothing
        // to release on this path.
        if (ledgerControlInfoEVO == null) {
            this.msg.setURL("SYSTEM_ERR");
            return this.msg;
        }

        // セションからListGroup取得
        lstGroup = (VOList) session.getAttribute("ListGroup");

        // 台帳ID情報取得
        lstLedgerID = (ArrayList<String>) session.getAttribute("ListLedgerID");
        lstLedgerIDCopy = (ArrayList<String>) session.getAttribute("ListLedgerIDCopy");

        // 全削除判断
        boolean blnIsAllDelete;
        // Only the sizes are compared, not which indexes are in the set: 5 detail rows with 5
        // selected indexes deletes the whole ledger, while 5 rows with 3 selected deletes just
        // those keywords.
        blnIsAllDelete = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList().size() ==
        ledgerControlInfoEVO.getDeleteIndexSet().size();

        // 台帳制御機能がいま使う
        try {
            // No deletion starts until control is taken; if taking it fails, ERR_TO_TOP with
            // MSG_013 is returned and the finally block below is never reached.
            super.dbNowTakeControl(true);
        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // The outcome is set to true on full success or to false with the exception message, and
        // is handed to the next screen as a request attribute.
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {

            // A null or empty list skips this loop; each ID gets its own bridge, scoped by the
            // current site group and the ledger's table name.
            if (lstLedgerID != null && lstLedgerID.size() > 0) {

                for (int i = 0; i < lstLedgerID.size(); i++) {

                    SearchConditionItemMVO searchConditionItemMVO = new SearchConditionItemMVO();
                    searchConditionItemMVO.setGroupID(super.getNowManageSiteGroupID());
                    searchConditionItemMVO.setLedgerID(lstLedgerID.get(i));
                    searchConditionItemMVO.setLedgerKindName(ledgerControlInfoEVO.getTableInfoEVO()
                            .getTableName());

                    deleteKeyWordHasConditionNarrow(searchConditionItemMVO);
                }

            }

            if (lstLedgerIDCopy != null && lstLedgerIDCopy.size() > 0) {

                for (int i = 0; i < lstLedgerIDCopy.size(); i++) {

                    SearchConditionItemMVO searchConditionItemMVO = new SearchConditionItemMVO();
                    // Unlike the first loop, these conditions are deleted with an empty ledger
                    // kind name and no group ID set.
                    searchConditionItemMVO.setLedgerKindName("");
                    searchConditionItemMVO.setLedgerID(lstLedgerIDCopy.get(i));

                    deleteKeyWordHasConditionNarrow(searchConditionItemMVO);
                }

            }

            // 全部削除の場合
            if (blnIsAllDelete) {

                // The ledger row is deleted first; if this throws, the report and condition
                // cleanup below is skipped and the catch marks the result false.
                allDelete(ledgerControlInfoEVO);

                // 帳票機能
                if (lstGroup != null && !lstGroup.isEmpty()) {
                    // 帳票管理に存在する台帳を削除
                    ExportLedgerInfoMVO exportLedgerInfoMVO = new ExportLedgerInfoMVO();
                    exportLedgerInfoMVO.setAuthorityId(super.getNowLonginAuthority());
                    exportLedgerInfoMVO.setGroupId(super.getNowManageSiteGroupID());
                    exportLedgerInfoMVO.setLedgerKindName(ledgerControlInfoEVO.getTableInfoEVO()
                            .getTableName());

                    deleteLedgerInReport(exportLedgerInfoMVO);
                }

                SearchConditionItemMVO searchConditionItemMVO = new SearchConditionItemMVO();
                searchConditionItemMVO.setGroupID(super.getNowManageSiteGroupID());
                searchConditionItemMVO.setLedgerKindName(ledgerControlInfoEVO.getTableInfoEVO()
                        .getTableName());

                // This removes every narrowing condition of the ledger kind in the current group,
                // not only those tied to the IDs handled above.
                deleteConditionNarrowOfDeletedLedger(searchConditionItemMVO);

                try {
                    // If the menu reload fails, SYSTEM_ERR is returned without setting the request
                    // attributes, and the finally block still releases control.
                    super.refreshMenuInfo();
                } catch (Exception e) {
                    this.msg.setURL("SYSTEM_ERR");
                    return this.msg;
                }

                // キーワード削除の場合
            } else {

                // Keyword deletion leaves the ledger, its report entries and the menu untouched.
                keywardDelete(ledgerControlInfoEVO);
            }

            submitResultEVO.setResult(true);

            // Reached only when every deletion above succeeded.
            super.setUpdateAfterList();

            // 不安ますので例外処理
        } catch (Exception e) {
            // Any rethrown helper exception lands here; execution then continues normally to set
            // the request attributes and return the usual message.
            submitResultEVO.setResult(false);
            submitResultEVO.setErrMsg(e.getMessage());

        } finally {

            // 台帳制御機能が終わる
            try {
                // This runs on every exit from the try, including the SYSTEM_ERR return; if
                // releasing fails, its ERR_TO_TOP return replaces whatever was about to be
                // returned.
                super.dbNowTakeControl(false);
            } catch (Exception e) {
                this.msg.setURL("ERR_TO_TOP");
                this.msg.addMessage("MSG_013");
                return this.msg;
            }
        }

        // 全削除の判断結果をActionでセットする
        request.setAttribute("isAllDelete", new Boolean(blnIsAllDelete));

        // After this, a repeated submit finds no EVO in the session and returns SYSTEM_ERR.
        session.removeAttribute("LedgerControlInfoEVO");

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return this.msg;
    }

    /**
     * 指定のキーワードを削除する
     *
     * @param p_ledgerControlInfoEVO
     *            LedgerControlInfoEVO 台帳管理情報データクラス
     * @exception Exception
     *                例外
     */
    private void keywardDelete(LedgerControlInfoEVO p_ledgerControlInfoEVO) throws Exception {

        // Rows are walked by position and only those whose index is in the delete set are removed:
        // with three rows and a set of {0, 2}, the keywords of rows 0 and 2 are deleted. A single
        // bridge serves the whole loop.
        try {
            // 台帳管理情報を取得
            ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO =
                    p_ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();

            HashSet<Integer> hsSelectIndex = p_ledgerControlInfoEVO.getDeleteIndexSet();

            // マスタ制御ファサードクラスを使う
            super.makeBridge(LedgerControlManager.class);

            for (int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++) {

                // 対象レコードを取得する
                if (hsSelectIndex.contains(i)) {

                    LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO =
                            lstLedgerControlDetailInfoEVO.get(i);

                    // キーワードを削除する
                    LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
                    ledgerControlItemMVO.setLedgerKindName(p_ledgerControlInfoEVO
                            .getTableInfoEVO().getTableName());
                    ledgerControlItemMVO.setKeyword(ledgerControlDetailInfoEVO.getKeyword());
                    ledgerControlItemMVO.setMatchFlg(ledgerControlDetailInfoEVO.getMatchFlg());

                    // Each keyword is identified by ledger kind name, keyword text and match flag
                    // together.
                    super.execMethod("deleteKeyword", ledgerControlItemMVO);
                }

            }

            // マスタ制御ファサードクラスを使わないこと宣言
            super.finish();

        } catch (Exception e) {
            // On failure, finish is skipped; the error is logged and rethrown so execute can
            // record it.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }
    }

    /**
     * 台帳を削除する
     *
     * @param p_ledgerControlInfoEVO
     *            LedgerControlInfoEVO 台帳管理情報データクラス
     * @exception Exception
     *                例外
     */
    private void allDelete(LedgerControlInfoEVO p_ledgerControlInfoEVO) throws Exception {

        try {

            // 台帳管理情報を取得
            TableInfoEVO tableInfoEVO = p_ledgerControlInfoEVO.getTableInfoEVO();

            // マスタ制御ファサードクラスを使う
            super.makeBridge(LedgerControlManager.class);

            // deleteLedger receives only the table name, wrapped by getSimpleVO.
            super.execMethod("deleteLedger", super.getSimpleVO(tableInfoEVO.getTableName()));

            // マスタ制御ファサードクラスを使わないこと宣言
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }
    }

    /**
     * 帳票管理中にに存在する台帳を削除するメソッド
     *
     * @param p_ExportLedgerInfoMVO
     *            ExportLedgerInfoMVO
     * @throws Exception
     *             データベースにアクセス時に例外発生
     */
    private void deleteLedgerInReport(ExportLedgerInfoMVO p_ExportLedgerInfoMVO) throws Exception {

        try {

            super.makeBridge(ExportLedgerInfoManager.class);
            // The entries are identified by the login authority, the site group and the ledger
            // kind name set by execute.
            super.execMethod("deleteLedgerInfo", p_ExportLedgerInfoMVO);
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }

    }

    /**
     * 選定条件を削除
     *
     * @param p_searchConditionItemMVO
     *            SearchConditionItemMVO
     * @throws Exception
     *             データベースにアクセス時に例外発生
     */
    private void deleteKeyWordHasConditionNarrow(SearchConditionItemMVO p_searchConditionItemMVO) throws Exception {

        try {

            super.makeBridge(SearchConditionManager.class);
            // Called once per ledger ID from both loops in execute, with whatever fields the
            // caller filled in.
            super.execMethod("deleteConditionNarrow", p_searchConditionItemMVO);
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }

    }

    /**
     * 削除した台帳に設定した選定条件を削除
     *
     * @param p_searchConditionItemMVO
     *            SearchConditionItemMVO
     * @throws Exception
     *             データベースにアクセス時に例外発生
     */
    private void deleteConditionNarrowOfDeletedLedger(SearchConditionItemMVO p_searchConditionItemMVO)
            throws Exception {

        try {

            super.makeBridge(SearchConditionManager.class);
            // Removes all narrowing conditions of the ledger kind in the given group; called only
            // on the full-delete path.
            super.execMethod("deleteAllConditionNarrowOfLedger", p_searchConditionItemMVO);
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }

    }

}
