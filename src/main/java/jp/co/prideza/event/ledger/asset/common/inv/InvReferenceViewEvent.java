/*
 * Fetches the inventory list for the session's view conditions and publishes it under the
 * ListViewInfoEVO request key and the ListViewInfoEVOForSAPL session key.
 */
package jp.co.prideza.event.ledger.asset.common.inv;

import jp.co.prideza.event.ledger.asset.ListViewInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceViewEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;

/**
 * 概要：インベントリ台帳表示イベントクラスです
 */
public class InvReferenceViewEvent extends SuperReferenceViewEvent {

	/** 処理メイン */
	@Override
	public MessageInfo execute() {

		String xpFlg = super.getParameter("selectXpMode");
        // The XP-mode selection is saved to the session before the fetch, so it is kept even when
        // the fetch fails.
        this.session.setAttribute("licenseXpFlg", xpFlg);

        InvViewInfoEVO invViewInfoEVO = (InvViewInfoEVO)this.session.getAttribute("InvViewInfoEVO");
        ListViewInfoEVO listViewInfoEVO = new ListViewInfoEVO();

		try {
			// インベントリ情報取得
			listViewInfoEVO = super.getInventory(invViewInfoEVO);
		} catch(SQLSubmitCollectionException ex) {
		    // エラーページへ遷移しトップへ戻す
            this.msg.setURL("ERR_TO_EVENT_FOR_ALL_SCREEN");
            // A SQLSubmitCollectionException gets its own two messages and a route back to the top
            // event, while any other failure gets the generic MSG_013 page.
            this.msg.addMessage("MSG_407");
            this.msg.addMessage("MSG_408");
            this.request.setAttribute("nextEvent", "RETURN_TO_TOP_EVENT");
            return this.msg;
		} catch(Exception ex) {
			// エラー画面へ遷移
			this.msg.setURL("ERR_TO_TOP");
			this.msg.addMessage("MSG_013");
			return this.msg;
		}

		// 一覧表示情報EVOセット
		this.request.setAttribute("ListViewInfoEVO", listViewInfoEVO);
		this.session.setAttribute("ListViewInfoEVOForSAPL", listViewInfoEVO);

		return this.msg;
	}
}
