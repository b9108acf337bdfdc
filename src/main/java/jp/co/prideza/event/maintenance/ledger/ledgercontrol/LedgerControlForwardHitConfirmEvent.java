/*
 * Before a keyword is added, asks LedgerControlManager which entries the keyword matches in the
 * entry and catalog tables. It stores those entry names as the app name list of the
 * LedgerControlDetailInfoEVO in the session for the confirm screen. A lookup failure shows MSG_013
 * and leaves the session untouched.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import java.util.ArrayList;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.ledgercontrol.LedgerControlManager;

/**
 * <p>
 * クラス名 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベント。<br>
 * 機能概要 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlForwardHitConfirmEvent extends ForwardEvent {

    /**
     * 処理を実行するメソッド。
     * 
     * 引数 なし。
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {

        // 汎用台帳詳細情報EVO。
        LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlDetailInfoEVO) session.getAttribute("LedgerControlDetailInfoEVO");

        // The keyword comes from the detail EVO saved to the session by the input step, not from a
        // request parameter.
        String strKeyward = ledgerControlDetailInfoEVO.getKeyword();
        try {
            // The list is set only if the lookup succeeds; on an exception the detail keeps its
            // earlier app name list.
            ledgerControlDetailInfoEVO.setAppNameList(this.getEntryName(strKeyward));
        } catch (Exception ex) {
            // MSG_013：「システムエラーです。恐れ入りますが、窓口までご連絡ください。」
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        session.setAttribute("LedgerControlDetailInfoEVO", ledgerControlDetailInfoEVO);

        return msg;
    }

    /**
     * 指定したキーワードがエントリ表とカタログ表にヒットするエントリリスト一覧を取得する。<br>
     * 
     * 引数 キーワード。<br>
     * 戻り値 指定したキーワードがエントリ表とカタログ表にヒットするエントリリスト一覧を取得する。
     * 
     * @param p_strKeyward
     *            キーワード。
     * @return エントリリスト一覧。
     * 
     * @exception Exception
     *                全ての例外。
     */
    private ArrayList<String> getEntryName(String p_strKeyward) throws Exception {

        // エントリリスト一覧
        ArrayList<String> lstEntry = new ArrayList<String>();
        try {
            // 生成：Ledger_ControlManager
            super.makeBridge(LedgerControlManager.class);

            // キーワード追加する前に、指定したキーワードがエントリ表とカタログ表にヒットするエントリリスト一覧を取得する。
            VOList getVOList = super.execMethod("getPreExecuteADD", super.getSimpleVO(p_strKeyward));

            // 切断：	Ledger_ControlManager
            super.finish();

            // A null or empty result leaves lstEntry as the new empty list, so the detail gets an
            // empty list rather than null.
            if (!(getVOList == null) && !(getVOList.isEmpty())) {
                lstEntry = (ArrayList<String>) super.getListFromVOList(getVOList);
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            // Rethrows after logging so execute can switch to the error screen.
            throw ex;
        }
        return lstEntry;
    }
}
