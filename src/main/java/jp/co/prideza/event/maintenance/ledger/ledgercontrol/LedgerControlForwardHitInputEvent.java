package jp.co.prideza.event.maintenance.ledger.ledgercontrol;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * クラス名 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベント。<br>
 * 機能概要 : 汎用台帳データ設定一覧のキーワード追加編集を行うイベントを表す。<br>
 * 備考 : なし。<br>
 */
public class LedgerControlForwardHitInputEvent extends ForwardEvent {
    /**
     * 処理を実行するメソッド。
     * 
     * 引数 なし。
     * @return mf Messageオブジェクト。
     */
    @Override
    public MessageInfo execute() {
        // 汎用台帳詳細情報EVO。
        LedgerControlDetailInfoEVO ledgerControlDetailInfoEVO = new LedgerControlDetailInfoEVO();
        // 新たに追加のフラグ
        ledgerControlDetailInfoEVO.setIsAdd(true);
        // キーワード
        ledgerControlDetailInfoEVO.setKeyword("");
        // キーワードのマッチフラグ
        ledgerControlDetailInfoEVO.setMatchFlg("0");
        // Replaces any earlier working detail with a new add-mode entry that has an empty keyword
        // and match flag "0".
        session.setAttribute("LedgerControlDetailInfoEVO", ledgerControlDetailInfoEVO);
        return msg;
    }
}
