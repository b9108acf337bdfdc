/*
 * Saves the network device search setting from the "searchNetworkDevice" request parameter through
 * the system information manager and reports the outcome. execute passes the raw value to
 * updateSearchNetworkDevice, then stores a result object in the request as "SubmitResultEVO": true
 * if the update returned, false if it threw.
 */
package jp.co.prideza.event.maintenance.ledger.networkdevice;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * ネットワークデバイス検索（更新）イベントクラスです。
 *
 */
public class SearchNetworkDeviceSubmitEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.IEvent#execute()
     */
    @Override
    public MessageInfo execute() {

        String searchNetworkDevice = super.getParameter("searchNetworkDevice");

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            updateSearchNetworkDevice(searchNetworkDevice);
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return msg;
    }

    /**
     * 更新処理を行います。
     *
     * @param p_strSearchNetworkDevice ネットワークデバイス検索情報
     * @throws Exception 例外
     */
    private void updateSearchNetworkDevice(String p_strSearchNetworkDevice) throws Exception {
        // makeBridge, execMethod and finish must run in this order; if either of the first two
        // throws, finish is skipped and the exception is logged, then rethrown so execute records
        // false.
        try {
            // システム情報マネージャを生成します
            super.makeBridge(SystemInfoManager.class);
            // ネットワークデバイス検索情報を更新します
            super.execMethod("updateSearchNetworkDevice", super.getSimpleVO(p_strSearchNetworkDevice));
            // システム情報マネージャをクローズします
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }
}
