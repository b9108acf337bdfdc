/*
 * Validates a ledger rename before it is submitted. The entered title and description are first
 * written into the session's LedgerControlInfoEVO. The checks then run in order: title not empty,
 * title byte length within the ledger_disp_name column maximum, title not used by another ledger's
 * menu entry, and description within the stored maximum. A validation failure returns ERR_TO_EVENT
 * with nextEvent set to the reinput event, a lookup failure returns ERR_TO_TOP with MSG_013, and
 * passing every check returns the message unchanged.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.util.MenuInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳名前更新・確認
 *
 *
 */
public class LedgerControlNameUpdateConfirmEvent extends ForwardEvent {

    /**
     * コンストラクタ
     */
    public LedgerControlNameUpdateConfirmEvent() {
        super();
    }

    /**
     * 処理を実行します。
     *
     * @return MessageInfoクラス
     */
    @Override
    public MessageInfo execute() {

        // LedgerControlInfoEVOを取得
        LedgerControlInfoEVO ledgerControlInfoEVO =
                (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

        // 台帳ID情報を取得する
        TableInfoEVO tableInfoEVO = ledgerControlInfoEVO.getTableInfoEVO();

        // 画面から入力した台帳表記を取得する
        String strTitle = super.getParameter("tableTitle");

        // 画面から入力した説明を取得する
        String strDescriptin = super.getParameter("descriptin");

        // The inputs are stored before any check runs, so the session holds them even when they
        // are rejected.
        tableInfoEVO.setTableTitle(strTitle);
        tableInfoEVO.setDescription(strDescriptin);

        ledgerControlInfoEVO.setTableInfoEVO(tableInfoEVO);

        session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);

        // メッセージ引数
        int intMaxTableTitle; // 画面から入力したMAX台帳表記長さ

        // 台帳名のMax長さを取得
        try {

            // The limit is read from the ledger_disp_name column of mst_ledger_kind_info.
            intMaxTableTitle = super.getMaxLength("mst_ledger_kind_info", "ledger_disp_name");

        } catch (Exception e) {

            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // 台帳名を入力するかを判断する
        if (strTitle.length() == 0) {
            this.msg.addMessage("MSG_175");
            this.msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT");
            return this.msg;
        }

        // 台帳名の文字数を判断する
        if (!CheckUtil.isByteLength(strTitle, intMaxTableTitle)) {
            this.msg.setURL("ERR_TO_EVENT");
            this.msg.addMessageWithSub("MSG_176", "MSG_208", "" + intMaxTableTitle);

            request.setAttribute("nextEvent", "LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT");
            return this.msg;
        }

        // 台帳名の重複チェック
        try {

            ArrayList<MenuInfoEVO> lstMenuInfoEVO = super.getLedgerMenuList();

            for (int i = 0; i < lstMenuInfoEVO.size(); i++) {
                MenuInfoEVO menuInfoEVO = lstMenuInfoEVO.get(i);
                String strTableName = menuInfoEVO.getTableName();

                // The ledger being renamed is skipped, so keeping its current title passes;
                // choosing another ledger's exact title fails with MSG_306.
                if (!tableInfoEVO.getTableName().equals(strTableName)) {

                    if (menuInfoEVO.getName().equals(strTitle)) {
                        this.msg.addMessage("MSG_306");
                        this.msg.setURL("ERR_TO_EVENT");
                        request.setAttribute("nextEvent", "LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT");
                        return this.msg;
                    }
                }
            }

        } catch (Exception e) {

            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // 説明の文字数を判断する
        if (!CheckUtil.isByteLength(strDescriptin, ledgerControlInfoEVO
                .getDescriptionMaxLength())) {
            this.msg.setURL("ERR_TO_EVENT");
            this.msg.addMessageWithSub("MSG_203", "MSG_208", ""
                    + ledgerControlInfoEVO.getDescriptionMaxLength());

            request.setAttribute("nextEvent", "LEDGER_CONTROL_NAME_UPDATE_REINPUT_EVENT");
            return this.msg;
        }

        return this.msg;
    }
}
