/*
 * Saves a ledger rename: the table name, title, description and type held in the session EVO are
 * copied into a LedgerControlMVO and sent to LedgerControlManager's updateLedger, between
 * dbNowTakeControl(true) and dbNowTakeControl(false). On success it reloads the menu and calls
 * setUpdateAfterList. An update failure is recorded as false with its message in SubmitResultEVO.
 * Unlike the delete submit, the session EVO is not removed.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * 台帳名前更新・決定
 *
 *
 */
public class LedgerControlNameUpdateSubmitEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlNameUpdateSubmitEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        // セッションからLedgerControlInfoEVOを取得
        LedgerControlInfoEVO ledgerControlInfoEVO =
                (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

        // 台帳制御機能がいま使う
        try {
            super.dbNowTakeControl(true);
        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {

            // The inner catch covers only the update and the list step; the outer try exists only
            // so that the finally block can release control.
            try {

                // updateDB either returns true or throws, so reaching the next line means the
                // update ran.
                updateDB(ledgerControlInfoEVO);

                submitResultEVO.setResult(true);

                try {
                    // If the menu reload fails, SYSTEM_ERR is returned even though the result is
                    // already true, and SubmitResultEVO is never placed on the request.
                    super.refreshMenuInfo();
                } catch (Exception e) {
                    this.msg.setURL("SYSTEM_ERR");
                    return this.msg;
                }

                super.setUpdateAfterList();

                // 不安ますので例外処理
            } catch (Exception e) {
                submitResultEVO.setResult(false);
                submitResultEVO.setErrMsg(e.getMessage());

            }

        } finally {

            // 台帳制御機能が終わる
            try {
                // If releasing control fails, this ERR_TO_TOP return replaces any earlier return,
                // including SYSTEM_ERR.
                super.dbNowTakeControl(false);
            } catch (Exception e) {
                this.msg.setURL("ERR_TO_TOP");
                this.msg.addMessage("MSG_013");
                return this.msg;
            }
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return this.msg;
    }

    /**
     * 台帳情報を更新する
     *
     * @param p_ledgerControlInfoEVO
     *            LedgerControlInfoEVO 台帳管理情報データクラス
     *
     * @return boolean 処理結果
     * @exception Exception
     *                例外
     */
    private boolean updateDB(LedgerControlInfoEVO p_ledgerControlInfoEVO) throws Exception {

        try {

            // 台帳情報を取得する
            TableInfoEVO tableInfoEVO = p_ledgerControlInfoEVO.getTableInfoEVO();

            // 更新MVO
            LedgerControlMVO ledgerControlMVO = new LedgerControlMVO();
            ledgerControlMVO.setLedgerKindName(tableInfoEVO.getTableName());
            ledgerControlMVO.setLedgerDispName(tableInfoEVO.getTableTitle());
            ledgerControlMVO.setDescription(tableInfoEVO.getDescription());
            // The table type from getTabelType is sent as the app master kind.
            ledgerControlMVO.setAppMstKind(tableInfoEVO.getTabelType());

            // マスタ制御ファサードクラスを使う
            super.makeBridge(LedgerControlManager.class);

            // 画面から入力した台帳名を更新
            super.execMethod("updateLedger", ledgerControlMVO);

            // マスタ制御ファサードクラスを使わないこと宣言
            super.finish();

            return true;

        } catch (Exception e) {
            // On failure, finish is skipped; the error is logged and rethrown to execute's inner
            // catch.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()),
                    e);
            throw e;
        }
    }
}
