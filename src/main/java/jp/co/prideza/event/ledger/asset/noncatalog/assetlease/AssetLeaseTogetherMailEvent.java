/*
 * Runs the parent's bulk mail action on the session's AssetLeaseViewInfoEVO. Unlike the other
 * ledger events, a failure routes to ERR_TO_CLOSE with MSG_013, and the view EVO is never written
 * back to the session.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import jp.co.prideza.event.ledger.asset.SuperTogetherMailEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * 資産一括メールイベント
 * </p>
 *
 */
public class AssetLeaseTogetherMailEvent extends SuperTogetherMailEvent {

    /**
     * <p>
     * 処理メソッド
     * </p>
     *
     * @return MessageInfo
     */
    @Override
    public MessageInfo execute() {

        AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) this.session
                .getAttribute("AssetLeaseViewInfoEVO");

        try {

            super.commonAction(assetLeaseViewInfoEVO);

        } catch (Exception e) {
            this.msg.setURL("ERR_TO_CLOSE");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        return this.msg;
    }

}
