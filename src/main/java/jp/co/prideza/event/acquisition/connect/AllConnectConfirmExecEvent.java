/*
 * Runs the connection check for every server in the list that an earlier step stored in the
 * session under "CheckInventoryServerListEVO", then removes that session entry. The check itself
 * is handed to PADCForEventUtil.tryExecPadc. Any exception from it is logged and routes the
 * request to SYSTEM_ERR.
 */
package jp.co.prideza.event.acquisition.connect;

import java.util.ArrayList;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.PADCForEventUtil;
import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * マスタ登録済み全サーバへの接続確認を行います.<br>
 * 
 */
public class AllConnectConfirmExecEvent extends ForwardEvent {

	/**
	 * マスタ登録済み全サーバへの接続を確認します.
	 * 
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// セッションからチェック対象となるサーバ一覧を取得
		InventoryServerListEVO checkEVO = (InventoryServerListEVO) session
				.getAttribute("CheckInventoryServerListEVO");

		// ArrayListを取得
		ArrayList<InventoryServerEVO> lstInventoryServerEVO = checkEVO.getInventoryServerEVOList();

		try {

			// PAD/Cと接続し、接続可能か調査
			lstInventoryServerEVO = (ArrayList<InventoryServerEVO>) PADCForEventUtil
					.tryExecPadc(lstInventoryServerEVO);

		} catch (Exception ex) {

			// システムエラー
			Logger.error(this, this.getClass().getName(), ex);
			// Returning here skips the removal below, so the check list stays in the session.
			msg.setURL("SYSTEM_ERR");
			return msg;

		}

		// セッションからチェック対象となるサーバ一覧を削除
		session.removeAttribute("CheckInventoryServerListEVO");

		return msg;
	}
}
