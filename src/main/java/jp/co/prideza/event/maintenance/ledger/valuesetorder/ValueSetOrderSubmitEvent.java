/*
 * Reads the "quickSetOrder" request parameter and hands it to SystemInfoManager through the event
 * bridge, which is opened with makeBridge, used with execMethod and closed with finish, in that
 * order. Success or failure does not travel through the returned message. Instead, execute records
 * it in a SubmitResultEVO that it places in the request.
 */
package jp.co.prideza.event.maintenance.ledger.valuesetorder;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.system.SystemInfoManager;

/**
 * 定型値順序設定画面確定イベントです。
 */
public class ValueSetOrderSubmitEvent extends ForwardEvent {
    /**
     * 定型値順序の設定を更新します。
     * 更新結果をrequestにセットします。
     * 
     * @return メッセージ情報を返します。
     * @see jp.co.prideza.event.base.EVOEvent#execute()
     */
    public MessageInfo execute() {

        // パラメータの取得
        String quickSetOrder = super.getParameter("quickSetOrder");

        // A failure in the update is caught here rather than propagated, so the result object
        // reaches the request on both outcomes. False means that the bridge setup or the manager
        // call threw.
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();

        try {
            // 定型値順序変更を実行
            updateQuickSetOrder(quickSetOrder);
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }

        // request属性値セット
        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return msg;
    }

    /**
     * システム管理マネージャを起動しシステム管理情報更新処理を行います。
     * 
     * @param p_strQuickSetOrder 定型値順序(定型名表示フラグ)
     * @throws Exception 
     */
    private void updateQuickSetOrder(String p_strQuickSetOrder) throws Exception {

        try {

            // システム管理マネージャーを起動
            super.makeBridge(SystemInfoManager.class);

            // システム情報更新
            super.execMethod("updateQuickSetOrder", super.getSimpleVO(p_strQuickSetOrder));

            // マネージャーを閉じる
            super.finish();

            // 例外処理
        } catch (Exception ex) {
            // エラーメッセージをLogに出力
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The error is logged with the class name and then rethrown so that execute can mark
            // the result false.
            throw ex;
        }

    }
}
