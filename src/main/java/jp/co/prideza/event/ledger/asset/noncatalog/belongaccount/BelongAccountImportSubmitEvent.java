/*
 * Commits a belong-account import held in the session. execute first checks the server-side import
 * state, then mainExecute reads the view EVO and the import map stored under
 * BelongAccountImportInfoEVO. updateDB turns each map entry into a RegistBelongIDMVO and sends the
 * whole batch to the inventory bridge's setAll. The outcome reaches the next screen only through
 * the SubmitResultEVO request attribute, because msg is returned untouched on the normal path. The
 * import EVO is removed from the session whether the update worked or not.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.belongaccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.BatchBelongLoginIDMVO;
import jp.co.prideza.manager.ledger.noncatalog.pcuser.belongloginid.RegistBelongIDMVO;

/**
 * 所属アカウント インポート 確定処理EVO
 * 
 * @see jp.co.prideza.event.ledger.asset.noncatalog.belongaccount.BelongAccountViewInfoEVO
 */
public class BelongAccountImportSubmitEvent extends ForwardEvent {

    /**
     * 実行処理
     */
    @Override
    public MessageInfo execute() {

        // サーバー側の現在の状態をチェックする
        if (!super.setImportFlg(session)) {
            // When the state check fails, nothing is updated and the import EVO stays in the
            // session.
            return super.getImportErrMsg();
        }

        // The finally block calls setNowExecExportFlg(false) even when mainExecute throws,
        // including on an unchecked error raised before its own try block.
        try {
            // 更新処理
            mainExecute();

            
        } finally {
            // サーバー側の現在処理フラグを解除する
            super.setNowExecExportFlg(false);
        }
        return msg;
    }

    private void mainExecute() {
        // セッションVO取得
        BelongAccountViewInfoEVO belongAccountViewInfoEVO = (BelongAccountViewInfoEVO) session.getAttribute("BelongAccountViewInfoEVO");
        BelongAccountImportInfoEVO belongAccountImportInfoEVO = (BelongAccountImportInfoEVO) session.getAttribute("BelongAccountImportInfoEVO");
        // インポートデータMAP
        HashMap<String, String> hmImportData = belongAccountImportInfoEVO.getImportDetailMap();
        // 上書き時の処理
        String strIsOverWrite = super.getParameter("overWrite");
        // 結果VO
        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        // The session lookups above sit outside this try, so only failures from updateDB are
        // turned into a result here.
        try {
            // 更新処理
            this.updateDB(belongAccountViewInfoEVO, hmImportData, strIsOverWrite);
            submitResultEVO.setResult(true);
        } catch (SQLSubmitCollectionException ex) {
            // Only this exception type carries text to the result screen; any other exception sets
            // the result to false with no error message.
            submitResultEVO.setErrMsg(ex.getMessage());
            submitResultEVO.setResult(false);
        } catch (Exception ex) {
            submitResultEVO.setResult(false);
        }
        // インポート処理VOを破棄する
        session.removeAttribute("BelongAccountImportInfoEVO");
        // The result screen reads success or failure from this request attribute, not from msg.
        request.setAttribute("SubmitResultEVO", submitResultEVO);
    }

    /**
     * データベース更新
     * @param p_belongAccountViewInfoEVO インベントリ表示情報EVO
     * @param p_hmImportDetail インポートデータマップ
     * @param p_strIsOverWrite 上書きフラグ
     * @throws Exception
     */
    private void updateDB(BelongAccountViewInfoEVO p_belongAccountViewInfoEVO, HashMap<String, String> p_hmImportDetail, String p_strIsOverWrite) throws Exception {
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
            
            // One registration entry is built per import entry; an empty map gives an empty list,
            // which is still sent to setAll.
            ArrayList<RegistBelongIDMVO> lstRegistBelongIDMVO = new ArrayList<RegistBelongIDMVO>();
            
            // Map keys are manager keys and values are login IDs, so each manager key appears at
            // most once. HashMap iteration order is unspecified, so the list order need not match
            // any input order.
            for (Iterator<String> it = p_hmImportDetail.keySet().iterator(); it.hasNext();) {
                String strManagerKey = it.next();
                String strLoginID = p_hmImportDetail.get(strManagerKey);
                
                // 登録用MVO
                RegistBelongIDMVO registBelongIDMVO = new RegistBelongIDMVO();
                // 管理キー
                registBelongIDMVO.setManagerKeyValue(strManagerKey);
                // 所属ログインID
                registBelongIDMVO.setAccountID(strLoginID);
                lstRegistBelongIDMVO.add(registBelongIDMVO);
            }
            
            // バッチ用MVO
            BatchBelongLoginIDMVO batchBelongLoginIDMVO = new BatchBelongLoginIDMVO();
            // 登録MVOリスト
            batchBelongLoginIDMVO.setListRegistBelongIDMVO(lstRegistBelongIDMVO);
            // 上書きフラグ
            batchBelongLoginIDMVO.setRegistDataProcessingFlg(StringUtil.convertFlgToBool(p_strIsOverWrite));
            // ブリッジの生成
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            // 更新処理
            super.execMethod("setAll", batchBelongLoginIDMVO);
            // ブリッジの破棄
            super.finish();
        } catch (Exception ex) {
            // エラーログ出力
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), ex);
            // The exception is rethrown after logging so mainExecute records the failure in
            // SubmitResultEVO.
            throw ex;
        }
    }
}
