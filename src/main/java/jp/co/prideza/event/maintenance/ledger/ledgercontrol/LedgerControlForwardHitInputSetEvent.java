/*
 * Validates a new ledger keyword from the "keyward" parameter and decides whether the flow moves
 * to the confirm step. Before any check, the keyword is saved into the session's
 * LedgerControlDetailInfoEVO so the re-input screen can show what was typed. The checks run in
 * this order: at least 2 characters, no "=", no more than
 * StaticFinal.DB_ENTRY_LEDGER_KEYWORD_NAME_LENGTH_LIMIT characters, no prefix overlap with
 * keywords already set on this ledger, and no clash with other ledgers reported by
 * LedgerControlManager. The first failure returns ERR_TO_EVENT with nextEvent set to the re-input
 * event; passing every check sets "toConfirm" to "1".
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlItemMVO;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * <p>
 * クラス名 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベント。<br>
 * 機能概要 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlForwardHitInputSetEvent extends ForwardEvent {
    /**
     * 実行メソッド。
     * 
     * 引数 なし。
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {
        
        // 汎用台帳情報EVO。
        LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");

        // The existing keyword details of the ledger being edited, used below for the
        // prefix-overlap check.
        ArrayList<LedgerControlDetailInfoEVO> lstLedgerControlDetailInfoEVO = ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList();
        // テーブル名
        String strTableName = ledgerControlInfoEVO.getTableInfoEVO().getTableName();

        // 指定されたキーワード
        String strKeyward = super.getParameter("keyward");

        // 汎用台帳詳細情報EVOセット
        LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlDetailInfoEVO) session.getAttribute("LedgerControlDetailInfoEVO");
        // Saved before validation so that every error path, which forwards to re-input, still
        // shows the rejected keyword.
        ledgerControlDetailInfoEVO.setKeyword(strKeyward);
        session.setAttribute("LedgerControlDetailInfoEVO", ledgerControlDetailInfoEVO);

        // キーワード制限数
        int intMaxKeyward = StaticFinal.DB_ENTRY_LEDGER_KEYWORD_NAME_LENGTH_LIMIT;
        // キーワードの最小桁
        if (strKeyward.length() < 2) {
            // 「キーワードは2文字以上で指定してください。」
            msg.addMessage("MSG_218");
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_FORWARD_HIT_REINPUT_EVENT");
            return msg;
        }
        // キーワードに"="の含有禁止
        if (strKeyward.indexOf("=") != -1){
            // 「キーワードは下記以外の文字種を含むことはできません。アルファベット「=」」
            msg.addMessage("MSG_317");
            msg.setURL("ERR_TO_EVENT");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_FORWARD_HIT_REINPUT_EVENT");
            return msg;
        }
        // キーワードの最大桁数
        if (strKeyward.length() > intMaxKeyward) {
            // 「{1}は{0}文字以内で指定してください。」
            msg.setURL("ERR_TO_EVENT");
            msg.addMessageWithSub("MSG_307", "MSG_208", intMaxKeyward + "");
            request.setAttribute("nextEvent", "LEDGER_CONTROL_FORWARD_HIT_REINPUT_EVENT");
            return msg;
        }
        // 包含、被包含のキーワードが不可
        for (int i = 0; i < lstLedgerControlDetailInfoEVO.size(); i++) {
            String strNowKeyward = lstLedgerControlDetailInfoEVO.get(i).getKeyword();
            // Rejects a keyword when either one starts with the other. For example, with "abc"
            // already set, "ab" fails because "abc" starts with it, "abcd" fails because it starts
            // with "abc", and "abc" itself fails as well. Only the first conflicting keyword is
            // reported.
            if (strNowKeyward.startsWith(strKeyward) || strKeyward.startsWith(strNowKeyward)) {
                msg.setURL("ERR_TO_EVENT");
                // MSG_315：{0}は設定済みのキーワードに含有／被包含することはできません。
                msg.addMessage("MSG_315");
                msg.addMessage("(" + strNowKeyward + ")");
                request.setAttribute("nextEvent", "LEDGER_CONTROL_FORWARD_HIT_REINPUT_EVENT");
                return msg;
            }
        }
        try {
            // キーワードに別帳簿設定済みの文字列の含有不可
            ArrayList<String> lst = this.isCanSetKeyward(strKeyward, strTableName);
            // A non-empty list names the other ledgers whose keywords clash, and each one is added
            // as a separate message line in parentheses.
            if (!lst.isEmpty()) {
                msg.setURL("ERR_TO_EVENT");
                // MSG_308：次のデータ台帳のキーワードを含むことはできません。
                msg.addMessage("MSG_308");
                for (int i = 0; i < lst.size(); i++) {
                    msg.addMessage("(" + lst.get(i) + ")");
                }
                request.setAttribute("nextEvent", "LEDGER_CONTROL_FORWARD_HIT_REINPUT_EVENT");
                return msg;
            }

        } catch (Exception ex) {
            // MSG_013：「システムエラーです。恐れ入りますが、窓口までご連絡ください。」
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }

        // Reached only when every check passes. The "toConfirm" flag is the sole sign of success,
        // because msg carries no error URL.
        request.setAttribute("toConfirm", "1");
        return msg;
    }

    /**
     * キーワードに存在をチェックする。<br>
     * 
     * @param p_strKeyward
     *            キーワード。
     * @param p_strTableName
     *            現在のテーブル名。
     * @throws Exception
     *             全ての例外。
     * @return キーワードが設定済みの別帳簿の表示名一覧。
     */
    private ArrayList<String> isCanSetKeyward(String p_strKeyward, String p_strTableName) throws Exception {
        // Asks LedgerControlManager for ledgers that clash with the keyword, sending it with match
        // flag "0". The result holds each clashing ledger's display name once and leaves out the
        // current table.
        ArrayList<String> lst = new ArrayList<String>();
        try {
            LedgerControlItemMVO ledgerControlItemMVO = new LedgerControlItemMVO();
            ledgerControlItemMVO.setKeyword(p_strKeyward);
            ledgerControlItemMVO.setMatchFlg("0");
            // 生成:Ledger_ControlManager
            super.makeBridge(LedgerControlManager.class);
            VOList getVOList = super.execMethod("isCanSetKeyword", ledgerControlItemMVO);

            // 切断:Ledger_ControlManager
            super.finish();

            // Each result object is read as a MstLedgerKindInfoMVO, which supplies the ledger kind
            // name and the display name.
            for (int i = 0; i < getVOList.size(); i++) {
                MstLedgerKindInfoMVO mstLedgerKindInfoMVO = (MstLedgerKindInfoMVO) getVOList.getObject(i);
                String strTableName = mstLedgerKindInfoMVO.getLedgerKindName();
                String strTitle = mstLedgerKindInfoMVO.getLedgerDispName();
                // 検出のリストがすでに存在又は現在のテーブルと一致すれば
                if (!lst.contains(strTitle) && !p_strTableName.equals(strTableName)) {
                    lst.add(strTitle);
                }
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // Rethrown so execute shows MSG_013 and closes instead of asking for re-input.
            throw ex;
        }

        return lst;
    }
}
