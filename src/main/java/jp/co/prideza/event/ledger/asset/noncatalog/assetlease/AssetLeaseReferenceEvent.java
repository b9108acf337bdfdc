/*
 * Prepares the asset lease ledger screen and stores the resulting AssetLeaseViewInfoEVO in the
 * session, where the reload, list, mail and import submit events read it. execute builds the view
 * EVO for table trn_asset_lease_detail on the current database and lets the parent initialise its
 * view conditions. It then records as the session flag isFilter whether any saved search condition
 * exists for that table. Finally it fills in the item names and a name-to-ID map from the ledger
 * detail definitions. A stage that throws sends the user to ERR_TO_TOP with MSG_013, and the view
 * EVO is then not stored.
 */
package jp.co.prideza.event.ledger.asset.noncatalog.assetlease;

import java.util.HashSet;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.event.base.TableInfoEVO;
import jp.co.prideza.event.ledger.asset.SuperReferenceEvent;
import jp.co.prideza.event.util.MessageInfo;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.searchcondition.SearchConditionManager;

/**
 * <p>
 * 資産台帳参照イベント
 * </p>
 *
 */
public class AssetLeaseReferenceEvent extends SuperReferenceEvent {

    /**
     * <p>
     * 処理メソッド
     * </p>
     *
     * @return MessageInfo
     */
    @Override
    public MessageInfo execute() {

        TableInfoEVO tableInfoEVO = new TableInfoEVO();
        // The same table name is passed to checkFilter as the ledger kind.
        tableInfoEVO.setTableName("trn_asset_lease_detail");

        AssetLeaseViewInfoEVO assetLeaseViewInfoEVO = new AssetLeaseViewInfoEVO();
        assetLeaseViewInfoEVO.setDBName(StaticObject.dbControl.getCurrentDBName());
        assetLeaseViewInfoEVO.setTableInfoEVO(tableInfoEVO);
        assetLeaseViewInfoEVO.setIsSummaryUsed(false);

        // 遷移判定閲覧
        try {
            super.initLedgerViewConditionEVO(assetLeaseViewInfoEVO);

            // msgのMessageが空でなければ遷移する。
            if (!this.msg.getMessage().isEmpty()) {
                return this.msg;
            }
        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // フィルタ条件を取得できているかチェック
        boolean isFilter = false;
        try {
            if (this.checkFilter(tableInfoEVO.getTableName())) {

                isFilter = true;
            }
        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }
        // The flag is stored even when false, so a value left from an earlier visit is
        // overwritten.
        this.session.setAttribute("isFilter", isFilter);

        // Both lookups query the same ledger detail list independently, and either one failing
        // abandons the screen before the view EVO reaches the session.
        try {

            // 資産台帳詳細を取得
            assetLeaseViewInfoEVO.setAssetLeaseFieldSet(this.getAssetLeaseFields());

            // 資産台帳IDの取得
            assetLeaseViewInfoEVO.setAssetLeaseIdInfo(this.getAssetLeaseIds());

        } catch (Exception e) {
            this.msg.setURL("ERR_TO_TOP");
            this.msg.addMessage("MSG_013");
            return this.msg;
        }

        // This is written only after every stage has succeeded; later events cast this attribute
        // straight to AssetLeaseViewInfoEVO.
        this.session.setAttribute("AssetLeaseViewInfoEVO", assetLeaseViewInfoEVO);

        return this.msg;

    }

    /**
     * <p>
     * 資産台帳の項目を取得する
     * </p>
     *
     * @return HashSet<String> 資産台帳の項目一覧
     * @throws Exception
     */

    private HashSet<String> getAssetLeaseFields() throws Exception {

        // Collects the classification name of every ledger detail row for the table; the HashSet
        // keeps one entry per distinct name and keeps no order.
        HashSet<String> getSet = new HashSet<String>();
        try {

            // フォームに表示する要素を取得
            super.makeBridge(LedgerManager.class);
            VOList getVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_asset_lease_detail"));

            for (int i = 0; i < getVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(i);
                getSet.add(ledgerDetailMVO.getClassificationName());
            }

            return getSet;

        } catch (Exception e) {
            // The exception is logged with the class name and rethrown, so execute can choose the
            // error page.
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            throw e;
        }
    }

    /**
     * <p>
     * 資産台帳IDを取得する
     * </p>
     *
     * @return SequencedHashMap<String, String> 資産台帳IDの一覧
     * @throws Exception
     */

    private SequencedHashMap<String, String> getAssetLeaseIds() throws Exception {

        // Maps each classification name to its ledger detail ID, in the order the rows are
        // returned.
        SequencedHashMap<String, String> shmMap = new SequencedHashMap<String, String>();
        try {

            // フォームに表示する要素を取得
            super.makeBridge(LedgerManager.class);
            VOList getVOList = super.execMethod("getledgerDetailByLedgerKindName",
                    super.getSimpleVO("trn_asset_lease_detail"));

            for (int i = 0; i < getVOList.size(); i++) {
                LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO) getVOList.getObject(i);
                shmMap.put(ledgerDetailMVO.getClassificationName(), ledgerDetailMVO.getLedgerDetailID());
            }

            return shmMap;

        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            throw e;
        }
    }

    /**
     * <p>
     * フィルタ条件設定済み判定
     * </p>
     *
     * @param p_strLedgerKind 台帳種別
     * @return true：フィルタ条件設定済み false：未設定
     * @throws Exception
     */
    private boolean checkFilter(String p_strLedgerKind) throws Exception {

        boolean isFilter = false;
        try {
            SimpleVO paramMVO = new SimpleVO();
            paramMVO.setString(p_strLedgerKind);

            super.makeBridge(SearchConditionManager.class);
            VOList getVOList = super.execMethod("getSearchConditionByLedgerKind", paramMVO);
            super.finish();

            // Only the size of the result is used: one or more saved search conditions for the
            // ledger kind means a filter is set, and zero means none.
            if (getVOList.size() > 0) {
                isFilter = true;
            }

            return isFilter;
        } catch (Exception e) {
            Logger.error(this, LOGResourceController.getString("COMMON_MSG_01", this.getClass().getName()), e);
            throw e;
        }

    }

}
