/*
 * Commits the keyword detail being edited by appending the session's LedgerControlDetailInfoEVO to
 * the detail list of LedgerControlInfoEVO, then writes the info object back and removes the detail
 * from the session.
 */
package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * クラス名 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベント。<br>
 * 機能概要 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlForwardHitAddExecEvent extends ForwardEvent {
    /**
     * 処理を実行するメソッド。
     * 
     * 引数 なし。
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {
        // 汎用台帳情報EVO。
        LedgerControlInfoEVO ledgerControlInfoEVO = (LedgerControlInfoEVO) session.getAttribute("LedgerControlInfoEVO");
        // 汎用台帳詳細情報EVO。
        LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = (LedgerControlDetailInfoEVO) session.getAttribute("LedgerControlDetailInfoEVO");
        // Appends to the list object held inside the info EVO, so the new detail ends up last in
        // that list.
        ledgerControlInfoEVO.getLedgerControlDetailInfoEVOList().add(ledgerControlDetailInfoEVO);
        session.setAttribute("LedgerControlInfoEVO", ledgerControlInfoEVO);
        // Removing the detail after committing it means the next keyword input starts from a new
        // detail object instead of this one.
        session.removeAttribute("LedgerControlDetailInfoEVO");
        return msg;
    }
}
