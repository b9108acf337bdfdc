/*
 * Prepares the update input screen. It splits the displayed record's stored IP address into four
 * parts for the input boxes, then saves a copy of that record in the session as the edit copy. The
 * confirm event later fills and checks that copy, while the view record stays the baseline for
 * detecting a changed address.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

public class IPUserUpdateInputEvent extends ForwardEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * IP情報更新入力画面の表示値を設定する
     */
    @Override
    public MessageInfo execute() {

        try {

            // 画面表示データを取得
            IPUserDetailEVO viewVO = (IPUserDetailEVO) session.getAttribute("ViewIPUserDetailEVO");

            // IPアドレスを.で分割
            String[] straryIP = IOUtil.divideIP(viewVO.getIP());

            // If divideIP returns null or fewer than four parts, the input fields keep their
            // previous values; parts beyond the fourth are ignored.
            if (straryIP != null && straryIP.length >= 4) {
                // 各TextbBoxに設定
                viewVO.setInputIP1(straryIP[0]);
                viewVO.setInputIP2(straryIP[1]);
                viewVO.setInputIP3(straryIP[2]);
                viewVO.setInputIP4(straryIP[3]);
            }

            // The input parts are set on the view record itself, but the session's edit entry
            // receives the object returned by getCopyThisVO, and the confirm event writes its
            // edits to that entry.
            session.setAttribute("EditIPUserDetailEVO", viewVO.getCopyThisVO());

        } catch (Exception e) {
            // Any exception is logged and routes to SYSTEM_ERR without adding a message code.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_02"), e);
            msg.setURL("SYSTEM_ERR");
            return msg;
        }

        return msg;
    }
}
