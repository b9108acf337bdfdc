/*
 * Resolves the IP address recorded for the management key in targetKey through a bridge to
 * InventoryUtilManager, and puts it on the request as IP. A failed lookup reports MSG_013, while
 * an empty or null result is a separate error with two messages. In both cases the screen is
 * closed instead of forwarding with a value.
 */
package jp.co.prideza.event.command.helpdesk;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * ヘルプデスク確認用イベントです。
 */
public class HelpDeskConfirmEvent extends ForwardEvent {

	/**
	 * JSPにフォワードを行います。
	 * ヘルプデスク確認をします。
	 * @return 実行結果
	 */
	@Override
	public MessageInfo execute() {

		String strTargetKey = super.getParameter("targetKey");
		String strIP = "";

		try {
			// 管理キーからＩＰの取得
			strIP = getIPAddress(strTargetKey);
			// getIPAddress returns the empty string when the result list is empty, so this check
			// turns a key with no recorded IP into an error.
			if ( (strIP == null) || (strIP.length() == 0) ) {
				msg.setURL("ERR_TO_CLOSE");
				msg.addMessage("MSG_231");
				msg.addMessage("MSG_232");
				return msg;
			}
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// 選択された管理キーを元に、各リクエストをセット
		request.setAttribute("IP", strIP);

		return msg;
	}

	/** ＩＰを取得します。
	 * @param p_strKey 対応する管理キー
	 * @return 管理キーに関連するＩＰ
	 * @exception Exception 例外が発生した場合
	 */
	private String getIPAddress(String p_strKey) throws Exception {

		String strIP = "";
		try {
			super.makeBridge(InventoryUtilManager.class);
			VOList getVOList = super.execMethod("getMyIPAddressValueByManagerKey", super.getSimpleVO(p_strKey));
			super.finish();
			if (!getVOList.isEmpty()) {
				strIP = super.getStringFromVOList(getVOList);
			}

			return strIP;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
