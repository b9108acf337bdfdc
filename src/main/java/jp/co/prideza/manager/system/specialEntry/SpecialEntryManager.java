/*
 * Looks up two special classification entries, identified by the app names LastUpdate and
 * XPmodeINV_Flag, and publishes what it finds as SpecialEntryInfoVO objects in
 * StaticObject.lastUpdateInfo and StaticObject.xpModeInfo. Each method first checks through
 * LedgerDAO that a classification exists and reads its display name and pivot name. It then
 * queries the classification mapping table through ORMappingManager for the ledger detail ID. The
 * XP mode method follows that ID into the ledger detail table to obtain the ledger ID as well.
 * ORMapping failures are rethrown wrapped in QueryRunnerException, so callers handle one checked
 * exception type.
 */
package jp.co.prideza.manager.system.specialEntry;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.SpecialEntryInfoVO;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerDAO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * 特殊項目管理クラス。<br>
 * 
 */
public class SpecialEntryManager extends BaseManager {

    /**
     * <i>「システム（最終更新日）」</i>の項目をコントロールに格納します。<br>
     * <ul>
     * <li>存在すれば、staticクラスのメンバに、項目情報を入れます。(LedgerDetail)</li>
     * </ul>
     * 
     * @throw QueryRunnerException
     */
    public void resetLastUpdateInfo() throws QueryRunnerException {

        try {
            LedgerDAO ledgerDao = (LedgerDAO) AssetInstance.addAssetInstance(this, LedgerDAO.class);
            ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            VOList lastUpdateList = null;
            lastUpdateList = ledgerDao.getClassificationByAppName("LastUpdate");

            // When no LastUpdate classification exists, nothing is written, and
            // StaticObject.lastUpdateInfo keeps whatever it held before the call. resetXpModeInfo
            // differs here, because it replaces its field first.
            if (!lastUpdateList.isEmpty()) {

                VOList voList = ledgerDao
                        .getClassificationNameFromClassificationTableByAppName("LastUpdate");

                // Only the first matching classification is used; its pivot name supplies the
                // ledger kind.
                ClassificationMVO classificationMVO = (ClassificationMVO) lastUpdateList
                        .getObject(0);

                // The display name comes from the separate name lookup, reduced to one string by
                // getStringFromSimpleVO.
                String strDispName = this.getStringFromSimpleVO(voList);

                //trnClassificationTableから taq_ledgerDetailIDを取得
                ORMappingControl controleTaq = new ORMappingControl(
                        new TrnClassificationTableMappingVO());

                controleTaq.addCondition("app_name", "LastUpdate");
                controleTaq.addExpresion("ledger_detail_id");

                //マッピング実行
                VOList taqList = manager.select(controleTaq);

                // Takes the first row of the mapping query. getObject(0) needs at least one
                // trnClassificationTable row with this app_name, although only the classification
                // list was checked as non-empty.
                TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) taqList
                        .getObject(0);

                String taqledgerDetailId = classificationTableMappingVO.getLedgerDetailID();

                StaticObject.lastUpdateInfo = new SpecialEntryInfoVO();

                StaticObject.lastUpdateInfo.setEntryName("LastUpdate");
                StaticObject.lastUpdateInfo.setDispName(strDispName);
                // replaceFirst treats its first argument as a regular expression and removes the
                // first occurrence wherever it appears in the name. For example, pivot_asset
                // becomes asset.
                StaticObject.lastUpdateInfo.setLedgerKindName(classificationMVO.getPivotName()
                        .replaceFirst("pivot_", ""));
                StaticObject.lastUpdateInfo.setManagerKey(false);
                StaticObject.lastUpdateInfo.setEntryID(taqledgerDetailId);
            }

        } catch (QueryRunnerException p_e) {

            throw p_e;
        } catch (ORMappingException p_e) {

            // Wrapping keeps QueryRunnerException as the only checked exception this method
            // declares.
            throw new QueryRunnerException(p_e);
        }
    }

    /**
     * <i>「XPモードのINVフラグ」</i>の項目をコントロールに格納します。<br>
     * <ul>
     * <li>存在すれば、staticクラスのメンバに、項目情報を入れます。(LedgerDetail)</li>
     * </ul>
     * 
     * @throw QueryRunnerException
     */
    public void resetXpModeInfo() throws QueryRunnerException {

        try {

            // The field is replaced with a blank object before any lookup. If the classification
            // is missing, or a query throws, xpModeInfo therefore stays this blank object rather
            // than its previous value.
            StaticObject.xpModeInfo = new SpecialEntryInfoVO();

            LedgerDAO ledgerDao = (LedgerDAO) AssetInstance.addAssetInstance(this, LedgerDAO.class);
            ORMappingManager manager = (ORMappingManager) AssetInstance.addAssetInstance(this,
                    ORMappingManager.class);

            VOList lastUpdateList = null;

            lastUpdateList = ledgerDao.getClassificationByAppName("XPmodeINV_Flag");

            // Same precondition as in resetLastUpdateInfo: an empty classification list skips
            // every lookup below.
            if (!lastUpdateList.isEmpty()) {

                VOList voList = ledgerDao
                        .getClassificationNameFromClassificationTableByAppName("XPmodeINV_Flag");

                ClassificationMVO classificationMVO = (ClassificationMVO) lastUpdateList
                        .getObject(0);

                String strDispName = this.getStringFromSimpleVO(voList);

                //trnClassificationTableから taq_ledgerDetailIDを取得
                ORMappingControl controleTaq = new ORMappingControl(
                        new TrnClassificationTableMappingVO());

                controleTaq.addCondition("app_name", "XPmodeINV_Flag");
                controleTaq.addExpresion("ledger_detail_id");

                //マッピング実行
                VOList taqList = manager.select(controleTaq);

                TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) taqList
                        .getObject(0);

                String taqledgerDetailId = classificationTableMappingVO.getLedgerDetailID();

                //trnLedgerDetailTableから ledger_idを取得
                ORMappingControl controleTaq1 = new ORMappingControl(new TrnLedgerDetailTableMappingVO());

                // A second lookup: the ledger detail ID found above selects the ledger detail row
                // whose ledger_id becomes the entry's ledger ID. As before, only the first row is
                // taken.
                controleTaq1.addCondition("ledger_detail_id", taqledgerDetailId);
                controleTaq1.addExpresion("ledger_id");

                //マッピング実行
                VOList taq1List = manager.select(controleTaq1);

                TrnLedgerDetailTableMappingVO detailTableMappingVO = (TrnLedgerDetailTableMappingVO) taq1List
                        .getObject(0);

                String taqledgerId = detailTableMappingVO.getLedger_id();

                StaticObject.xpModeInfo.setEntryName("XPmodeINV_Flag");
                StaticObject.xpModeInfo.setDispName(strDispName);
                StaticObject.xpModeInfo.setLedgerKindName(classificationMVO.getPivotName()
                        .replaceFirst("pivot_", ""));
                StaticObject.xpModeInfo.setManagerKey(false);
                StaticObject.xpModeInfo.setEntryID(taqledgerDetailId);
                // Only this entry records a ledger ID; resetLastUpdateInfo never sets one.
                StaticObject.xpModeInfo.setLedgerId(taqledgerId);

            }

        } catch (QueryRunnerException p_e) {

            throw p_e;
        } catch (ORMappingException p_e) {

            // As in resetLastUpdateInfo, ORMapping failures reach callers as QueryRunnerException.
            throw new QueryRunnerException(p_e);
        }
    }

}
