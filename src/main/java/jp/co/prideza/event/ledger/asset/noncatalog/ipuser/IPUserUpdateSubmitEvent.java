/*
 * Writes the confirmed IP user edits to the database and reports the outcome. execute reads the
 * view conditions and the edit copy from the session, runs updateDB, and puts a SubmitResultEVO in
 * the request. The result flag is true only if updateDB returns normally. updateDB converts the
 * edit copy to a manager value object and calls updateIPUser through an inventory manager bridge
 * for the same database and table as the list.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.ipuser;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.ConvertVOUtil;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.ipuser.IPUserDetailMVO;

public class IPUserUpdateSubmitEvent extends ForwardEvent {

    // ##############################################################
    // #################### オーバーライドメソッド ###################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■execute ( オーバーライド )
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * IP情報更新結果画面の内容を設定する
     */
    @Override
    public MessageInfo execute() {

        // 表示条件
        IPUserViewInfoEVO ipUserViewInfoEVO = (IPUserViewInfoEVO) session.getAttribute("IPUserViewInfoEVO");
        // 編集用データセット
        IPUserDetailEVO editVO = (IPUserDetailEVO) session.getAttribute("EditIPUserDetailEVO");

        // 更新処理実行
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            updateDB(ipUserViewInfoEVO, editVO);
            submitResultEVO.setResult(true);
        } catch (Exception e) {
            // Failures add no message and set no error route; the outcome is conveyed only by the
            // false result flag, and msg is returned unchanged.
            submitResultEVO.setResult(false);
        }

        request.setAttribute("SubmitResultEVO", submitResultEVO);

        return msg;
    }


    // ##############################################################
    // ############################# メソッド #######################
    // ##############################################################

    // -----------------------------------------------------------------------------------------------------------------
    // ■updateDB
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * IP情報更新処理
     */
    private void updateDB(IPUserViewInfoEVO p_ipUserViewInfoEVO, IPUserDetailEVO p_ipUserDetailEVO) throws Exception {

        try {

            // MVO作成
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_ipUserViewInfoEVO.getDBName());
            // The ledger kind and the database come from the view conditions, so the update goes
            // to the table the list was built on.
            inventoryFactoryInitMVO.setLedgerKind(p_ipUserViewInfoEVO.getTableInfoEVO().getTableName());
            // This is the same fixed group ID that the confirm event uses for its duplicate check.
            inventoryFactoryInitMVO.setGroupID("g0000000000");

            // 更新処理の実行
            IPUserDetailMVO ipUserDetailMVO = ConvertVOUtil.toIPUserDetailMVO(p_ipUserDetailEVO);
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            try {
                super.execMethod("updateIPUser", ipUserDetailMVO);
            } finally {
                // finish runs whether or not updateIPUser throws, so each makeBridge here is
                // paired with one finish.
                super.finish();
            }

        } catch (Exception e) {
            // The error is logged and rethrown; execute catches it only to set the result flag to
            // false.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            throw e;
        }
    }
}
