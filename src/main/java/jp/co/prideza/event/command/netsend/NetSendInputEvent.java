/*
 * Prepares the message-send input screen. It decides from the system setting whether the target PC
 * is addressed by IP or by PC name, and looks up that value for the management key in targetKey.
 * The result, a default message text and a length limit are stored in the session as
 * MailMessageInfoEVO, where NetSendExecEvent reads them. Each lookup goes through a bridge to
 * InventoryUtilManager and logs and rethrows on failure. Any such failure closes the screen with
 * MSG_013 and leaves the session unchanged.
 */
package jp.co.prideza.event.command.netsend;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.SRCResourceController;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * ＰＣへのメッセージ送信を入力するためのイベントです。
 */
public class NetSendInputEvent extends ForwardEvent {

	/**
	 * JSPにフォワードを行います。（NetSend入力用）
	 * ＰＣへのメッセージ送信を入力します。
	 * @return 実行結果
	 */
	@Override
	public MessageInfo execute() {
		String strTargetKey = super.getParameter("targetKey");
		MailMessageInfoEVO mailMessageInfoEVO = new MailMessageInfoEVO();
		try {
			mailMessageInfoEVO.setIPUsed(this.isClientMethodForIP());
			// The two flags are always opposite, so exactly one addressing mode is active.
			mailMessageInfoEVO.setPCNameUsed(!mailMessageInfoEVO.isIPUsed());

			ClientInfoEVO clientInfoEVO = new ClientInfoEVO();

			if (mailMessageInfoEVO.isIPUsed()) {
				clientInfoEVO.setIP(this.getIPAddress(strTargetKey));
				String[] straryIP = IOUtil.divideIP(clientInfoEVO.getIP());
				// If divideIP returns null, the four parts are not set and only the whole IP is
				// kept.
				if (straryIP != null) {
					clientInfoEVO.setIP1(straryIP[0]);
					clientInfoEVO.setIP2(straryIP[1]);
					clientInfoEVO.setIP3(straryIP[2]);
					clientInfoEVO.setIP4(straryIP[3]);
				}
			} else {
				clientInfoEVO.setPCName(this.getPCName(strTargetKey));
			}
			mailMessageInfoEVO.setClientInfoEVO(clientInfoEVO);
		} catch (Exception ex) {
			msg.setURL("ERR_TO_CLOSE");
			msg.addMessage("MSG_013");
			return msg;
		}

		// Reached only after the lookups succeed, and the default text and the MSG_MAX_VALUE limit
		// apply in both modes.
		String strDefMSG = SRCResourceController.getString("NET_SEND_INPUT_EVENT_01");
		mailMessageInfoEVO.setMSG(strDefMSG);
		mailMessageInfoEVO.setMSGMaxLen(StaticFinal.MSG_MAX_VALUE);

		// Replaces any earlier MailMessageInfoEVO under this name, so reopening the screen starts
		// from fresh values.
		session.setAttribute("MailMessageInfoEVO", mailMessageInfoEVO);

		return msg;
	}

	/** クライアントの指定方法がＩＰかどうかを返す
	 * @return ＩＰで指定する場合true
	 * @exception Exception 例外が発生した場合
	 */
	private boolean isClientMethodForIP() throws Exception {

		try {
			// Any value of the setting other than the IP constant selects addressing by PC name.
			int intCMFIP = super.getSystemInfoMVO().getPingNetSendClientMethod();
			// 2 はＩＰによる指定
			if (intCMFIP == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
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
			// An empty result list yields the empty string, which the caller stores without
			// treating it as an error.
			if (!getVOList.isEmpty()) {
				strIP = super.getStringFromVOList(getVOList);
			}

			return strIP;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}

	/** ＰＣ名を取得します。
	 * @param p_strKey 対応する管理キー
	 * @return 管理キーに関連するＰＣ名
	 * @exception Exception 例外が発生した場合
	 */
	private String getPCName(String p_strKey) throws Exception {

		String strPCName = "";
		try {
			super.makeBridge(InventoryUtilManager.class);
			VOList getVOList = super.execMethod("getNetLocalNameValueByManagerKey", super.getSimpleVO(p_strKey));
			super.finish();
			if (!getVOList.isEmpty()) {
				strPCName = super.getStringFromVOList(getVOList);
			}

			return strPCName;
		} catch (Exception ex) {
			Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
			throw ex;
		}
	}
}
