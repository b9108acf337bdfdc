/*
 * Reloads the asset lease ledger screen by passing the session's AssetLeaseViewInfoEVO to the
 * parent's commonAction and, on success, writing the same object back to the session. On any
 * exception it goes to ERR_TO_TOP with MSG_013 and skips the write.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import jp.co.prideza.event.ledger.asset.SuperReferenceReLoadEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>
 * 資産台帳再読み込みイベント
 * </p>
 *
 */
public class AssetLeaseReferenceReLoadEvent extends SuperReferenceReLoadEvent {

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
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        this.session.setAttribute("AssetLeaseViewInfoEVO", assetLeaseViewInfoEVO);

        return this.msg;

    }

}
