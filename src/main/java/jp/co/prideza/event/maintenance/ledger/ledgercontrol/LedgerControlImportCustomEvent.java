/*
 * Imports custom ledger data sent by a terminal app. It passes the import list from the session to
 * ItemSetupManager.addAllLedgers with the custom flag set, then prepares the result screen.
 * execute first checks the import flag, then mainExecute inserts the data and fills the session
 * with the result EVO, the custom ledger name and the returned ledger index. mainExecute also
 * builds the import report from the original list in "lstLedImpInfoOrigin", refreshes the menu and
 * switches the smartphone view to the list. Errors are recorded in the shared msg field, which is
 * why execute can ignore the value mainExecute returns.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupManager;

/**
 * <p>
 * クラス名 : ターミナルアプリから転送されたカスタムデータを更新するイベント。<br>
 * 機能概要 : ターミナルアプリから転送されたカスタムデータを更新するイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlImportCustomEvent extends ForwardEvent {

    /**
     * 今取り込んだのはカスタムイベント。
     */
    private boolean isCustomLedger = true;

    /**
     * 処理を実行するメソッド。<br>
     * 
     * 引数 なし。<br>
     * 戻り値 mf Messageオブジェクト。
     * 
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {
        // When the import flag cannot be set, the base class's import error message is returned
        // and nothing is inserted.
        if (!super.setImportFlg(session)) {
            return super.getImportErrMsg();
        }
        try {
            // リストを取得
            ArrayList<LedgerControlImportInfoEVO> lstledImp = (ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoEVO");
            // mainExecute catches its own exceptions, so this catch only sees failures outside it,
            // such as a session value of the wrong type.
            this.mainExecute(lstledImp);
        } catch (Exception ex) {
            // 窓口までご連絡ください メニュー
            msg.setURL("ERR_TO_TOP");
            // MSG_013 システムエラーです。恐れ入りますが窓口までご連絡ください
            msg.addMessage("MSG_013");
            return msg;
        }
        return msg;
    }

    /**
     * 取込データを登録し、結果をセッションに設定する。
     * 
     * @param lstLedImp
     *            取込情報EVOリスト。
     * @return mf Messageオブジェクト。
     */
    private MessageInfo mainExecute(ArrayList<LedgerControlImportInfoEVO> lstLedImp) {
        try {
            // テーブルごと、処理種別ごとデータをデータベースに挿入する
            String customIndex = null;
            // Insertion comes first; the session attributes below are written only after
            // addAllLedgers returns without an exception.
            customIndex = this.insertData(lstLedImp);
            // オリジナルのリストを取得
            ArrayList<LedgerControlImportInfoEVO> lstLedImpOrg = (ArrayList<LedgerControlImportInfoEVO>) session.getAttribute("lstLedImpInfoOrigin");

            // 正常の場合
            // update結果をメッセージとして画面に表示
            SubmitResultEVO submitResultEVO = new SubmitResultEVO();
            // The result is marked successful before the report and the menu refresh, so it stays
            // true even if the refresh fails below.
            submitResultEVO.setResult(true);
            session.setAttribute("SubmitResultEVO", submitResultEVO);
            // 表示用のカスタムテーブル名称
            session.setAttribute("CustomLedger", "CustomLedger");

            // String concatenation turns a null index into the text "null" rather than storing
            // null.
            session.setAttribute("ledgerIndex", customIndex + "");

            // データ取込後、汎用台帳一覧にメッセージを引き継ぐ
            // インポートメッセージを作成
            submitResultEVO.setInfoMsg(new LedgerControlImportReport().getStringInfo(lstLedImpOrg, request, session, locale));

            // A menu refresh failure returns SYSTEM_ERR without a message and skips
            // setUpdateAfterList.
            try {
                // メニュー更新
                super.refreshMenuInfo();
            } catch (Exception ex) {
                msg.setURL("SYSTEM_ERR");
                return msg;
            }
            // スマートフォン＿データ更新後リストへ切り替えるフラグをON
            super.setUpdateAfterList();
        } catch (Exception ex) {
            // Any other failure is logged, and the exception text is shown with nextEvent set to
            // the import input event.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_05"), ex);
            msg.setURL("SYSTEM_ERR");
            msg.addMessage(ex.toString());
            request.setAttribute("nextEvent", "LEDGER_CONTROL_IMPORT_INPUT_EVENT");
        }
        return msg;
    }

    /**
     * 取込データをデータベースに挿入する。<br>
     * 
     * 引数 lstLedImpInfoEVO は取込情報EVOリストを表す。<br>
     * 戻り値 カスタム台帳のインデックス。<br>
     * 
     * @param lstLedImpInfoEVO
     *            取込情報EVOリスト。
     * @return カスタム台帳のインデックス。
     * @throws Exception ex
     */
    private String insertData(ArrayList<LedgerControlImportInfoEVO> lstLedImpInfoEVO) throws Exception {
        String ret = null;
        try {
            LedgerControlImportInfoListEVO ledImpLst = new LedgerControlImportInfoListEVO();
            // EVOリスト作成
            ledImpLst.setLedgerControlInfoEVOList(lstLedImpInfoEVO);
            // カスタムフラグのセット
            ledImpLst.setCustomLedger(this.isCustomLedger);
            // インポート実行 生成:ItemSetupManager
            super.makeBridge(ItemSetupManager.class);

            VOList voList = null;
            voList = super.execMethod("addAllLedgers", ledImpLst);
            // The string read from the manager's result becomes the ledgerIndex session value in
            // mainExecute.
            ret = super.getStringFromVOList(voList);

            // 切断ItemSetupManager
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // Rethrows after logging so mainExecute can set SYSTEM_ERR and the input nextEvent.
            throw ex;
        }
        return ret;
    }
}
