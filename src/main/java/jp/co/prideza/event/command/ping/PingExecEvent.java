/*
 * Handles the submit of the ping form. It copies either the four address octets or the PC name
 * from the request into the session's PingInfoEVO, then validates them. On a validation failure it
 * sends the user back to re-input; otherwise it pings the target. It relies on PingInputEvent
 * having stored PingInfoEVO in the session with exactly one of the IP or PC name flags set. The
 * outcome is left as a SubmitResultEVO request attribute.
 */
package jp.co.prideza.event.command.ping;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;

public class PingExecEvent extends ForwardEvent {

    @Override
    public MessageInfo execute() {
        String strIP_1 = super.getParameter("IP1");
        String strIP_2 = super.getParameter("IP2");
        String strIP_3 = super.getParameter("IP3");
        String strIP_4 = super.getParameter("IP4");
        String strPCName = super.getParameter("PCName");
        PingInfoEVO pingInfoEVO = (PingInfoEVO) session.getAttribute("PingInfoEVO");
        ClientInfoEVO clientInfoEVO = new ClientInfoEVO();
        // The mode flag chosen by PingInputEvent decides which inputs are read. The typed values
        // are saved to the session before validation so the re-input screen can show them again.
        if(pingInfoEVO.isIPUsed()) {
            clientInfoEVO.setIP1(strIP_1);
            clientInfoEVO.setIP2(strIP_2);
            clientInfoEVO.setIP3(strIP_3);
            clientInfoEVO.setIP4(strIP_4);
            pingInfoEVO.setClientInfoEVO(clientInfoEVO);
            session.setAttribute("PingInfoEVO", pingInfoEVO);
            // チェック
            if(pingInfoEVO.isIPUsed() && CheckUtil.isIPAddress(strIP_1, strIP_2, strIP_3, strIP_4) != true) {
                msg.addMessage("MSG_053");
            }
        } else {
            clientInfoEVO.setPCName(strPCName);
            pingInfoEVO.setClientInfoEVO(clientInfoEVO);
            session.setAttribute("PingInfoEVO", pingInfoEVO);
            // チェック
            if(strPCName.length() <= 0) {
                msg.addMessage("MSG_212");
            }
            if(CheckUtil.isByteLength(strPCName, StaticFinal.PC_NAME_MAX_LENGTH) != true) {
                msg.addMessageWithSub("MSG_211", "MSG_208", "256");
            }
        }
        // チェック
        if(msg.getMessage().isEmpty() != true) {
            // 再度入力画面へ遷移
            msg.setURL("ERR_TO_EVENT");
            // Any message added by the checks above ends up here, so the re-input event is
            // forwarded to and no ping is sent.
            request.setAttribute("nextEvent", "PING_REINPUT_EVENT");
            return msg;
        }
        // 実行
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // In IP mode a successful ping fails both tests and falls through to true. A failed ping
        // of the active target gives false.
        if(pingInfoEVO.isIPUsed() && IOUtil.tryPingCommandByIP(strIP_1, strIP_2, strIP_3, strIP_4) != true) {
            submitResultEVO.setResult(false);
        } else if(pingInfoEVO.isPCNameUsed() && IOUtil.tryPingCommandByPCName(strPCName) != true) {
            submitResultEVO.setResult(false);
        } else {
            submitResultEVO.setResult(true);
        }
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        return msg;
    }
}
