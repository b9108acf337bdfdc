/*
 * Validates a message and sends it to a PC, reading the MailMessageInfoEVO that NetSendInputEvent
 * left in the session, so that event must run first in the same session. The target is either the
 * four IP parts or the PC name, chosen by the flag fixed at input time. Every validation message
 * is collected before any is reported, and any error sends control to NETSEND_REINPUT_EVENT. A
 * SubmitResultEVO is put on the request only when no earlier return is taken.
 */
package jp.co.prideza.event.command.netsend;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.MailMessageInfoEVO;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * ＰＣへのメッセージ送信を実行するためのイベントです。
 */
public class NetSendExecEvent extends ForwardEvent {

	/**
	 * JSPにフォワードを行います。（NetSend実行用）
	 * ＰＣへのメッセージ送信を実行します。
	 * @return 実行結果
	 */
	@Override
	public MessageInfo execute() {

		String strIP_1 = super.getParameter("IP1");
		String strIP_2 = super.getParameter("IP2");
		String strIP_3 = super.getParameter("IP3");
		String strIP_4 = super.getParameter("IP4");
		String strPCName = super.getParameter("PCName");
		String strMSG = super.getParameter("sendMSG");
		MailMessageInfoEVO mailMessageInfoEVO = (MailMessageInfoEVO)session.getAttribute("MailMessageInfoEVO");
		mailMessageInfoEVO.setMSG(strMSG);		// MSGのセット

		ClientInfoEVO clientInfoEVO = new ClientInfoEVO();

		if (mailMessageInfoEVO.isIPUsed()) {
			// ＩＰを使う場合
			clientInfoEVO.setIP1(strIP_1);
			clientInfoEVO.setIP2(strIP_2);
			clientInfoEVO.setIP3(strIP_3);
			clientInfoEVO.setIP4(strIP_4);
			mailMessageInfoEVO.setClientInfoEVO(clientInfoEVO);
			// The object is stored back before validation, so the session keeps the entered
			// address even when the event then returns for re-input.
			session.setAttribute("MailMessageInfoEVO", mailMessageInfoEVO);

			// アドレス判定
			if (mailMessageInfoEVO.isIPUsed() && !CheckUtil.isIPAddress(strIP_1, strIP_2, strIP_3, strIP_4)) {
				msg.addMessage("MSG_053");
			}

		} else {
			// ＩＰを使わない場合
			clientInfoEVO.setPCName(strPCName);
			mailMessageInfoEVO.setClientInfoEVO(clientInfoEVO);
			session.setAttribute("MailMessageInfoEVO", mailMessageInfoEVO);

			// ＰＣ名判定
			if (strPCName.length() <= 0) {
				msg.addMessage("MSG_212");
			}
			if (!CheckUtil.isByteLength(strPCName, StaticFinal.PC_NAME_MAX_LENGTH)) {
				msg.addMessageWithSub("MSG_211", "MSG_208", "256");
			}
		}

		// メッセージ判定
		if (strMSG.length() <= 0) {
			msg.addMessage("MSG_206");
		}
		// Checks against the limit NetSendInputEvent set from StaticFinal.MSG_MAX_VALUE, and the
		// same limit is substituted into MSG_207.
		if (strMSG.length() > mailMessageInfoEVO.getMSGMaxLen()) {
			msg.addMessageWithSub("MSG_207", "MSG_208", ""+mailMessageInfoEVO.getMSGMaxLen());
		}

		// For example, an empty PC name and an empty message leave two messages here, and both are
		// shown on the re-input screen.
		if (!msg.getMessage().isEmpty()) {
			msg.setURL("ERR_TO_EVENT");
			request.setAttribute("nextEvent", "NETSEND_REINPUT_EVENT");
			return msg;
		}

		// 送信の試行結果を格納するＶＯ
		SubmitResultEVO submitResultEVO = new SubmitResultEVO();

		// ＩＰを使う場合には、ＩＰを使って送信。使わない場合には、ＰＣ名を使って送信。
		try {
			if (mailMessageInfoEVO.isIPUsed()) {

				// An exception from the IP send is caught here and reported as MSG_204. The
				// PC-name branch has no inner catch, so an exception there reaches the outer catch
				// and is forwarded as a false result instead of returning for re-input.
				try {
					if (!IOUtil.tryNetSendCommand(strIP_1, strIP_2, strIP_3, strIP_4, strMSG)) {
						msg.addMessage("MSG_205");
						msg.setURL("ERR_TO_EVENT");
						request.setAttribute("nextEvent", "NETSEND_REINPUT_EVENT");
						return msg;
					}
				} catch (Exception ex) {
					msg.addMessage("MSG_204");
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "NETSEND_REINPUT_EVENT");
					return msg;
				}


			} else {

				if (!IOUtil.tryNetSendCommand(strPCName, strMSG)) {
					msg.addMessage("MSG_210");
					// 送信に失敗時は再入力画面で表示
					msg.setURL("ERR_TO_EVENT");
					request.setAttribute("nextEvent", "NETSEND_REINPUT_EVENT");
					return msg;
				}
			}
			submitResultEVO.setResult(true);
		} catch (Exception ex) {
			submitResultEVO.setResult(false);
		}

		// 送信結果のＶＯをセット
		request.setAttribute("SubmitResultEVO", submitResultEVO);

		return msg;
	}
}
