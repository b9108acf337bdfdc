/*
 * Stores the PC user update method received in the "pcUserUpdateMethod" request parameter through
 * the system information manager. execute hands the value to updatePCUserUpdateMethod and always
 * puts a "SubmitResultEVO" in the request, set to true when the update returns and false when it
 * throws.
 */
package jp.co.prideza.event.maintenance.ledger.pcuserupdatemethod;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * PCユーザ情報更新実行エリア(更新)イベントクラスです。
 *
 */
public class PCUserUpdateMethodSubmitEvent extends ForwardEvent {

    /**
     * @see jp.co.prideza.event.base.IEvent#execute()
     */
    @Override
    public MessageInfo execute() {

        String pcUserUpdateMethod = super.getParameter("pcUserUpdateMethod");

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            updatePCUserUpdateMethod(pcUserUpdateMethod);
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
     * @param p_strPCUserUpdateMethod PCユーザ情報更新実行エリア方式
     * @throws Exception 例外
     */
    private void updatePCUserUpdateMethod(String p_strPCUserUpdateMethod) throws Exception {
        // The bridge is opened, used for the update and then closed by finish; a failure in either
        // of the first two steps skips finish, is logged with the class name, and is rethrown so
        // execute can mark the result false.
        try {
            // システム情報マネージャを生成します
            super.makeBridge(SystemInfoManager.class);
            // ＰＣユーザ情報更新方式を更新します
            super.execMethod("updatePCUserUpdateMethod", super.getSimpleVO(p_strPCUserUpdateMethod));
            // システム情報マネージャをクローズします
            super.finish();
        } catch (Exception ex) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", getClass().getName()), ex);
            throw ex;
        }
    }
}
