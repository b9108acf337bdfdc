/*
 * Submits an already parsed non-catalog import into the asset lease ledger. execute first claims
 * the import flag through the parent and, when the import is judged a duplicate, returns the
 * parent's import error message. Otherwise mainExecute reads the view EVO and the parsed import
 * data from the session, and importDB sends them through an inventory bridge. The outcome is
 * published as a SubmitResultEVO request attribute. The session entries AssetLeaseViewInfoEVO and
 * NonCatalogImportInfoEVO must have been stored by earlier events before this runs.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.ArrayList;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.SubmitResultEVO;
import jp.co.prideza.event.ledger.asset.noncatalog.NonCatalogImportInfoEVO;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.exception.SQLSubmitCollectionException;
import jp.co.prideza.manager.ledger.base.inventory.BridgeInventoryManager;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactoryInitMVO;
import jp.co.prideza.manager.ledger.noncatalog.assetlease.ImportAssetLeaseMVO;

public class AssetLeaseImportSubmitEvent extends ForwardEvent {

    /**
     * <p>
     * 処理メソッド
     * </p>
     *
     * @return MessageInfo
     */
    @Override
    public MessageInfo execute() {

        // 重複したインポートと判断された場合、エラーページに遷移
        if (!super.setImportFlg(super.session)) {
            // A false result from setImportFlg means a duplicate import, so nothing is submitted
            // and the flag reset in the finally block below is not reached.
            return super.getImportErrMsg();
        }

        try {
            mainExecute();
        } finally {
            // Sitting in finally, this clears the parent's export-in-progress flag even when
            // mainExecute throws.
            super.setNowExecExportFlg(false);
        }

        // mainExecute returns this same msg, so the field is returned directly; whether the import
        // worked is reported through SubmitResultEVO, not through msg.
        return this.msg;
    }

    /**
     * <p>
     * メイン処理
     * </p>
     *
     * @return MessageInfo
     */
    private MessageInfo mainExecute() {

        // セッションから各種情報を取得する。
        AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = (AssetLeaseViewInfoEVO) this.session.getAttribute("AssetLeaseViewInfoEVO");
        NonCatalogImportInfoEVO nonCatalogImportInfoEVO = (NonCatalogImportInfoEVO) this.session.getAttribute("NonCatalogImportInfoEVO");
        ArrayList<String> lstImportHeader = nonCatalogImportInfoEVO.getImportHeader();
        SequencedHashMap<String, ArrayList<String>> shmImportDetail = nonCatalogImportInfoEVO.getImportDetail();

        SubmitResultEVO submitResultEVO = new SubmitResultEVO();
        try {
            this.importDB(assetLeaseViewInfoEVO, lstImportHeader, shmImportDetail);
            submitResultEVO.setResult(true);

        } catch (SQLSubmitCollectionException e) {
            // 登録エラーの時はメッセージを保持
            submitResultEVO.setResult(false);
            // A registration error keeps the exception's message so the result page can show it.
            submitResultEVO.setErrMsg(e.getMessage());

        } catch (Exception e) {
            // Any other exception marks the result as failed with no message set.
            submitResultEVO.setResult(false);
        }
        // セッションに保持したデータを削除
        this.session.removeAttribute("NonCatalogImportInfoEVO");
        // The parsed import data is removed from the session on success and on failure alike, so a
        // repeated submit no longer finds NonCatalogImportInfoEVO there.
        this.request.setAttribute("SubmitResultEVO", submitResultEVO);

        return this.msg;
    }

    /**
     * <p>
     * インポートファイルのDB登録処理
     * </p>
     *
     * @param p_assetLeaseViewInfoEVO 資産台帳の画面情報
     * @param p_lstImportHeader       インポートファイルのヘッダー情報一覧
     * @param p_shmImportDetail       インポートファイルの明細情報一覧
     * @throws Exception
     */
    private void importDB(AssetLeaseViewInfoEVO p_assetLeaseViewInfoEVO, ArrayList<String> p_lstImportHeader,
            SequencedHashMap<String, ArrayList<String>> p_shmImportDetail) throws Exception {

        try {

            // The init object picks the database, the ledger kind (the table name held in the view
            // EVO) and the managed site group the bridge works against.
            InventoryFactoryInitMVO inventoryFactoryInitMVO = new InventoryFactoryInitMVO();
            inventoryFactoryInitMVO.setDBName(p_assetLeaseViewInfoEVO.getDBName());
            inventoryFactoryInitMVO.setLedgerKind(p_assetLeaseViewInfoEVO.getTableInfoEVO().getTableName());
            inventoryFactoryInitMVO.setGroupID(super.getNowManageSiteGroupID());

            ImportAssetLeaseMVO importAssetLeaseMVO = new ImportAssetLeaseMVO();
            importAssetLeaseMVO.setListImportHeader(p_lstImportHeader);
            importAssetLeaseMVO.setListImportData(p_shmImportDetail);

            // The bridge must exist before execMethod runs; setAll receives the header list and
            // the ordered detail map together, and finish is reached only when setAll returns
            // normally.
            super.makeBridge(BridgeInventoryManager.class, inventoryFactoryInitMVO);
            super.execMethod("setAll", importAssetLeaseMVO);
            super.finish();

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            // The exception is logged with the class name and then rethrown, so mainExecute can
            // turn it into a failed SubmitResultEVO.
            throw e;
        }

    }
}
