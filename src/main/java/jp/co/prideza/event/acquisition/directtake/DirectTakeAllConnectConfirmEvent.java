/*
 * Prepares a bulk connection check by storing the server list currently kept under
 * "InventoryServerListEVO" under the key "CheckInventoryServerListEVO", where
 * AllConnectConfirmExecEvent reads it. No connection is attempted here.
 */
package jp.co.prideza.event.acquisition.directtake;

import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * マスタ登録済みサーバへの一括接続確認の準備を行います.<br>
 * 
 */
public class DirectTakeAllConnectConfirmEvent extends ForwardEvent {

	/**
	 * マスタ登録済み全サーバのリストを一括接続チェック用としてセッションに設定します.
	 * 
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// セッションからチェック対象となるサーバリストを取得
		InventoryServerListEVO checkEVO = (InventoryServerListEVO) session
				.getAttribute("InventoryServerListEVO");

		// 一括接続チェック用のリストとして、セッションに保持
		session.setAttribute("CheckInventoryServerListEVO", checkEVO);

		return msg;
	}
}
