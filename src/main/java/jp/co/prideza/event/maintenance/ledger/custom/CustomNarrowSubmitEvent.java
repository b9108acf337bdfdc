/*
 * Reads the edited custom ledger from session and stores the same object back under the same key,
 * then returns the shared message object; no item or filter data is changed.
 */
package jp.co.prideza.event.maintenance.ledger.custom;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 台帳設定／カスタム台帳設定（抽出設定完了）のイベントクラスです。
 */
public class CustomNarrowSubmitEvent extends ForwardEvent{
    public MessageInfo execute() {

        // セッションオブジェクトの取得
        CustomEditEVO customEditEVO = (CustomEditEVO)session.getAttribute("CustomEditEVO");  // 変更後のカスタム台帳情報

        // セッションに格納
        session.setAttribute("CustomEditEVO", customEditEVO);

        return msg;
    }
}
