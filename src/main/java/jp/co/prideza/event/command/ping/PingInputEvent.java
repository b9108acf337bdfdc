/*
 * Prepares the ping confirmation screen. It decides whether the target is identified by IP address
 * or by PC name. It then resolves that value either from a record key through the inventory
 * manager or straight from the request, and stores the result in the session as PingInfoEVO for
 * PingExecEvent. When the value already passes validation it sets the request attribute nowExec to
 * "1"; otherwise the page is left for input. A failure while choosing the mode or loading the
 * value closes the window with MSG_013.
 */
package jp.co.prideza.event.command.ping;

import jp.co.prideza.common.io.IOUtil;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.text.CheckUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.ClientInfoEVO;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.util.InventoryUtilManager;

/**
 * 
 * PING確認入力イベントクラス
 * 
 */
public class PingInputEvent extends ForwardEvent {

    /* (非 Javadoc)
     * @see jp.co.prideza.event.base.ForwardEvent#execute()
     */
    @Override
    public MessageInfo execute() {
        String strTargetKey = super.getParameter("targetKey");
        String strGetIP = super.getParameter("IP");
        String strGetPCName = super.getParameter("PCName");
        // ping確認情報のセット
        PingInfoEVO pingInfoEVO = new PingInfoEVO();
        try {
            // A non-empty IP parameter wins, then a non-empty PCName parameter, then the system
            // setting. Every branch sets exactly one flag true.
            if(strGetIP != null && strGetIP.length() > 0) {
                // IPアドレスを使用する
                pingInfoEVO.setIPUsed(true);
                pingInfoEVO.setPCNameUsed(false);
            } else if(strGetPCName != null && strGetPCName.length() > 0) {
                // PC管理番号を使用する
                pingInfoEVO.setIPUsed(false);
                pingInfoEVO.setPCNameUsed(true);
            } else {
                // With neither parameter given, the system info setting decides, and the PC name
                // flag is its negation.
                pingInfoEVO.setIPUsed(this.isClientMethodForIP());
                pingInfoEVO.setPCNameUsed(!pingInfoEVO.isIPUsed());
            }
        } catch (Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        // クライアント情報セット
        ClientInfoEVO clientInfoEVO = new ClientInfoEVO();
        try {
            if(pingInfoEVO.isIPUsed()) {
                // A non-empty targetKey takes precedence over the IP parameter, and the address is
                // looked up by that key.
                if(strTargetKey != null && strTargetKey.length() > 0) {
                    clientInfoEVO.setIP(this.getIPAddress(strTargetKey));
                }else {
                    clientInfoEVO.setIP(strGetIP);
                }
                String[] straryIP = IOUtil.divideIP(clientInfoEVO.getIP());
                // If divideIP returns null, the four octet fields are not set here.
                if(straryIP != null) {
                    clientInfoEVO.setIP1(straryIP[0]);
                    clientInfoEVO.setIP2(straryIP[1]);
                    clientInfoEVO.setIP3(straryIP[2]);
                    clientInfoEVO.setIP4(straryIP[3]);
                }
            } else {
                if(strTargetKey != null && strTargetKey.length() > 0) {
                    clientInfoEVO.setPCName(this.getPCName(strTargetKey));
                }else {
                    clientInfoEVO.setPCName(strGetPCName);
                }
            }
        } catch (Exception ex) {
            msg.setURL("ERR_TO_CLOSE");
            msg.addMessage("MSG_013");
            return msg;
        }
        // The session copy is saved before validation, so PingExecEvent finds it even when nowExec
        // is not set. PC name mode passes only when the name is non-null, non-empty and within
        // PC_NAME_MAX_LENGTH by CheckUtil.isByteLength.
        pingInfoEVO.setClientInfoEVO(clientInfoEVO);
        session.setAttribute("PingInfoEVO", pingInfoEVO);
        // チェック
        if( (pingInfoEVO.isIPUsed() && CheckUtil.isIPAddress(clientInfoEVO.getIP()) == true) ||
                (pingInfoEVO.isPCNameUsed() && clientInfoEVO.getPCName() != null && clientInfoEVO.getPCName().length() > 0 && CheckUtil.isByteLength(clientInfoEVO.getPCName(), StaticFinal.PC_NAME_MAX_LENGTH) == true)) {
            // チェック問題なし
            request.setAttribute("nowExec", "1");
        }
        return msg;
    }

    /**
     * 
     * システム情報「ネットワーク送信クライアント取得方法」からIPアドレスを使用するかを判断します。
     * 
     * @return IPアドレスを使用する場合、true
     * @throws Exception 例外
     */
    private boolean isClientMethodForIP() throws Exception {
        // パラメータから以下を判断
        // システム情報「ネットワーク送信クライアント取得方法」
        try {
            // Compares the system info ping client method with the IP constant; any other value
            // means PC name mode.
            if(super.getSystemInfoMVO().getPingNetSendClientMethod() == StaticFinal.PING_NETSEND_CLIENT_METHOD_FOR_IP) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // Failures are logged with the class name and rethrown so execute can close the
            // window.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
    }

    /**
     * 
     * IPアドレス取得処理です。
     * 
     * @param p_strKey キー
     * @return IP
     * @throws Exception 例外
     */
    private String getIPAddress(String p_strKey) throws Exception {
        // Starts as an empty string, which is what is returned when the lookup finds nothing.
        String strIP = "";
        // The bridge is created, one manager method is run with the key wrapped as a simple VO,
        // and then the bridge is finished.
        try {
            // ブリッジを生成
            super.makeBridge(InventoryUtilManager.class);
            // 主キーを間接参照情報に設定して情報を取得
            VOList getVOList = super.execMethod("getMyIPAddressValueByManagerKey", super.getSimpleVO(p_strKey));
            // ブリッジ終了
            super.finish();
            // 情報が取得できているかを確認
            if(getVOList.isEmpty() != true) {
                strIP = super.getStringFromVOList(getVOList);
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return strIP;
    }

    /**
     * 
     * PC名取得処理です。
     * 
     * @param p_strKey キー
     * @return PC名
     * @throws Exception 例外
     */
    private String getPCName(String p_strKey) throws Exception {
        // Uses the same bridge sequence as getIPAddress but calls the name lookup. An empty result
        // yields an empty string.
        String strPCName = "";
        try {
            // ブリッジを生成
            super.makeBridge(InventoryUtilManager.class);
            // 主キーを間接参照情報に設定して情報を取得
            VOList getVOList = super.execMethod("getNetLocalNameValueByManagerKey", super.getSimpleVO(p_strKey));
            // ブリッジ終了
            super.finish();
            // 情報が取得できているかを確認
            if(getVOList.isEmpty() != true) {
                strPCName = super.getStringFromVOList(getVOList);
            }
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            throw ex;
        }
        return strPCName;
    }

}
