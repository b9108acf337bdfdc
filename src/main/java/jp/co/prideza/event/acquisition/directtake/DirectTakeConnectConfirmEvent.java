/*
 * Stores the server entry at the row chosen on screen under "CheckInventoryServerEVO", so that
 * ConnectConfirmExecEvent can check just that server. The row number comes from the "selectIndex"
 * parameter and indexes the list that DirectTakePADCConfirmEvent placed in the session.
 */
package jp.co.prideza.event.acquisition.directtake;

import java.util.ArrayList;

import jp.co.prideza.event.acquisition.InventoryServerEVO;
import jp.co.prideza.event.acquisition.InventoryServerListEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;

/**
 * サーバ選択後、サーバへの接続確認の準備を行います.<br>
 * 
 */
public class DirectTakeConnectConfirmEvent extends ForwardEvent {

	/**
	 * 選択されたサーバの情報を接続チェック用としてセッションに設定します.
	 * 
	 * @return メッセージ情報
	 */
	@Override
	public MessageInfo execute() {

		// セッションから在庫サーバ一覧情報を取得
		InventoryServerListEVO inventoryServerListEVO = (InventoryServerListEVO) session
				.getAttribute("InventoryServerListEVO");

		// 選択された場所を取得
		String strSelectIndex = super.getParameter("selectIndex");
		// A missing or non-numeric parameter makes parseInt throw NumberFormatException. An index
		// outside 0 to size-1 makes get throw. Neither exception is caught in this method.
		int intSelectIndex = Integer.parseInt(strSelectIndex);

		// 選択された位置の情報を取得
		ArrayList<InventoryServerEVO> lstInvServer = inventoryServerListEVO.getInventoryServerEVOList();
		InventoryServerEVO checkEVO = lstInvServer.get(intSelectIndex);

		// 接続確認で扱えるように、セッションに設置
		session.setAttribute("CheckInventoryServerEVO", checkEVO);

		return msg;
	}

}
