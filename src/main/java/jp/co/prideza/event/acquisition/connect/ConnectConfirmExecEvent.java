/*
 * Checks the connection to the single server that the selection step stored under
 * "CheckInventoryServerEVO". It puts the resulting status on the request as "connectStatus" and
 * then removes that server from the session. Exceptions from the check are logged and routed to
 * SYSTEM_ERR.
 */
package jp.co.prideza.event.acquisition.connect;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.PADCForEventUtil;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * 個別の確認ボタンが選択された際の接続確認動作を行います.<br>
 * 
 */
public class ConnectConfirmExecEvent extends ForwardEvent {

	/**
	 * 個別の接続確認動作を行い、リクエストに属性を設定します.
	 * 
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// セッションからチェック対象となるサーバを取得
		InventoryServerEVO checkEVO = (InventoryServerEVO) session
				.getAttribute("CheckInventoryServerEVO");

		try {

			// PAD/Cと接続し、接続可能か調査
			checkEVO = PADCForEventUtil.tryExecPadc(checkEVO);

		} catch (Exception ex) {

			// システムエラー
			Logger.error(this, this.getClass().getName(), ex);
			// Returning here skips both the request attribute and the session removal.
			msg.setURL("SYSTEM_ERR");
			return msg;

		}

		// 接続確認結果情報をリクエストに設定
		request.setAttribute("connectStatus", checkEVO.getConnectStatus());

		// セッションから最後にチェック対象となったサーバを削除
		session.removeAttribute("CheckInventoryServerEVO");

		return msg;
	}

}
