/*
 * Commits one login ID change. execute reads the view EVO and the BelongAccountEditEVO left by the
 * input and confirm events. setAccount sends the manager key and the new login ID to the bridge's
 * registAccount under the current site group. The outcome reaches the result page only as a
 * SubmitResultEVO in the request, and the edit EVO is removed from the session whether or not the
 * update succeeded.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.RegistBelongIDMVO;

/**
 * 所属アカウント 確定処理EVO
 * 
 * 
 * @see jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO
 */
public class BelongAccountUpdateSubmitEvent extends ForwardEvent {

    /**
     * 実行処理
     */
    @Override
    public MessageInfo execute() {
        // 所属アカウント閲覧情報EVO
        BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
        // 所属アカウント編集情報EVO
        BelongAccountEditEVO belongAccountEditEVO = (BelongAccountEditEVO) session.getAttribute("BelongAccountEditEVO");
        // 結果VO
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // Any exception only marks the result false, with no message text. This differs from the
        // import submit, which passes through the text of SQLSubmitCollectionException.
        try {
            // ログインID変更
            this.setAccount(belongAccountViewInfoEVO, belongAccountEditEVO);
            submitResultEVO.setResult(true);
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }
        // 所属アカウント編集情報EVO破棄
        session.removeAttribute("BelongAccountEditEVO");

        // リクエストへ格納
        request.setAttribute("SubmitResultEVO", submitResultEVO);
        // msg is returned unchanged, so routing does not depend on success; the result page learns
        // the outcome from SubmitResultEVO.
        return msg;
    }

    /**
     * 変更されたログインIDを設定する
     * @param p_belongAccountViewInfoEVO インベントリ表示情報
     * @param p_belongAccountEditEVO 編集用情報
     * @throws Exception
     */
    private void setAccount(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO, BelongAccountEditEVO p_belongAccountEditEVO) throws Exception {
        // 例外処理
        try {
            // ファクトリ引数MVO
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            // 使用DB名
            inventoryFactoryInitMVO.setDBName(p_belongAccountViewInfoEVO.getDBName());
            // 帳票種別
            inventoryFactoryInitMVO.setLedgerKind(p_belongAccountViewInfoEVO.getTableInfoEVO().getTableName());
            // グループ
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());
            // 登録用MVO
            RegistBelongIDMVO registBelongIDMVO = new RegistBelongIDMVO();
            // 管理キー
            registBelongIDMVO.setManagerKeyValue(p_belongAccountEditEVO.getManagerKey());
            // 所属ログインID
            registBelongIDMVO.setAccountID(p_belongAccountEditEVO.getNewLoginID());
            // ブリッジの生成
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // 更新処理
            super.execMethod("registAccount", registBelongIDMVO);
            // ブリッジの破棄
            super.finish();
        } catch (Exception ex) {
            // エラーログ出力
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The exception is rethrown after logging so that execute records the failure.
            throw ex;
        }
    }
}
