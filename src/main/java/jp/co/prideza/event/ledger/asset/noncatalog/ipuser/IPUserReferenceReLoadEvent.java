/*
 * Refreshes the IP user list conditions. It takes the object the reference event stored in the
 * session, lets the base reload logic update it through commonAction, and writes the same object
 * back under the same key.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;

public class IPUserReferenceReLoadEvent extends SuperReferenceReLoadEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * 一覧画面再設定
     */
    @Override
    public MessageInfo execute() {

        // 設定済みの表示条件取得
        IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");

        // 基底Event呼び出し
        try {
            // The session object itself is passed, so whatever commonAction changes on it is what
            // gets stored again below.
            super.commonAction(ipUserViewInfoEVO);
        } catch (Exception e) {
            // On failure the session entry is not rewritten, and ERR_TO_TOP with MSG_013 is
            // returned.
            msg.setURL("ERR_TO_TOP");
            msg.addMessage("MSG_013");
            return msg;
        }

        // 値設定
        session.setAttribute("IPUserViewInfoEVO", ipUserViewInfoEVO);

        return msg;
    }
}
