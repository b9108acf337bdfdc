/*
 * Stores, clears and runs saved search entries, each a name that is first resolved to a ledger
 * source and then queried through EntrySearchDAO. The list methods read the saved entries, or
 * replace them wholesale. The execute methods resolve each name in a fixed order: classification
 * match, then the soft-other pivot, then the basic catalog. They return the display values and hit
 * map in a ResultExecEntrySearchMVO wrapped in a VOList. The no-argument getResultExecEntrySearch
 * turns each saved entry into a one-element request for getResultExecEntrySearchEnd. Every method
 * gets its DAO and managers from AssetInstance.addAssetInstance(this, ...) on each call.
 */
package jp.co.prideza.manager.ledger.base.entrysearch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnLedgerDetailTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.account.group.GroupDAO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;
import jp.co.prideza.manager.ledger.base.ClassificationMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.ledger.base.MstLedgerKindInfoMVO;
import jp.co.prideza.manager.ledger.base.TrnBasicCatalogMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * 検索エントリー設定情報の処理用Managerクラス
 */
public class EntrySearchManager extends BaseManager {

    /**
     * EntrySearchManagerクラスのコンストラクタ
     */
    public EntrySearchManager() {
    }

    /**
     * 全ての検索エントリーを取得する
     * 
     * @throws QueryRunnerException
     * @return VOList<EntrySearchMVO>
     */
    public VOList getListEntrySearchMVO() throws QueryRunnerException {
        // The empty list is only a starting value, replaced by the DAO result before returning.
        VOList ret = new VOList(0);
        try {
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            ret = entrySearchDAO.getListEntrySearchMVO();
            return ret;
        } catch (QueryRunnerException e) {
            throw e;
        } finally {
            // The return value is already taken before finally runs, so clearing the local does
            // not change what the caller receives.
            ret = null;
        }
    }

    /**
     * 検索情報エントリーを登録する
     * 
     * @param paramSimpleVO SimpleVO(VOList<EntrySearchMVO>)
     * @throws QueryRunnerException
     */
    public void setListEntrySearchMVO(SimpleVO paramSimpleVO) throws QueryRunnerException {
        try {
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            // The SimpleVO is expected to carry the full ordered list of entries to save.
            ArrayList<EntrySearchMVO> lstEntrySearchMVO = this.getListFromSimpleVO(paramSimpleVO);
            // Saving is a full replace: every stored entry is removed first, so an empty input
            // list leaves no entries at all.
            entrySearchDAO.deleteAllEntrySearch();
            // Entries are inserted in list order, so a saved entry's index is its list position
            // plus one; for example, the third element is stored with index 3.
            for (int i = 0; i < lstEntrySearchMVO.size(); i++) {
                EntrySearchMVO mvo = lstEntrySearchMVO.get(i);
                mvo.setEntryIndex(i + 1); // entry_indexは1始まりのため+1する
                entrySearchDAO.insertEntrySearchMVO(mvo);
            }

        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 検索エントリーを全て削除する
     * 
     * @throws QueryRunnerException
     */
    public void deleteAllEntrySearch() throws QueryRunnerException {
        try {
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            // Removes every stored entry in one DAO call, with no per-entry filtering.
            entrySearchDAO.deleteAllEntrySearch();
        } catch (QueryRunnerException e) {
            throw e;
        }
    }

    /**
     * 複数の検索エントリーを実行する
     * 
     * @param execEntrySearchMVO
     * @return VOList(ResultExecEntrySearchMVO)
     * @throws QueryRunnerException
     */
    public VOList getResultExecEntrySearchEnd(ExecEntrySearchMVO execEntrySearchMVO) throws QueryRunnerException {
        VOList ret = null;
        try {
            // ResultExecEntrySearchMVOクラスのインスタンス生成
            ResultExecEntrySearchMVO resultMvo = new ResultExecEntrySearchMVO();
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);
            GroupDAO groupDAO = (GroupDAO) AssetInstance.addAssetInstance(this, GroupDAO.class);

            // The database name is used only for the soft-other pivot and basic catalog lookups of
            // unmatched entries.
            String dbName = execEntrySearchMVO.getDbName();
            // The free-input flags, entry names and the result lists below are parallel lists that
            // share one index per entry.
            ArrayList<Boolean> lstFreeInputCheck = execEntrySearchMVO.getLstFreeInputCheck();
            ArrayList<String> lstEntryName = execEntrySearchMVO.getLstEntryName();

            // Holds one source name per entry for the DAO query: a pivot name,
            // "pivot_soft_other_info", "trn_basic_catalog", or "" when the name did not resolve.
            ArrayList<String> lstExistPivotName = new ArrayList<String>();

            // Queries run against this copy, whose entry names may be replaced by ledger detail
            // IDs below, while lstEntryName is read only for entries that were not replaced.
            ExecEntrySearchMVO entrySearchMVO = (ExecEntrySearchMVO) execEntrySearchMVO.getCopyThisVO();
            // The group's ten position IDs (positions 1 to 10, in order) are passed to the DAO
            // through the copy as arrGroupId.
            String[] strGroups = new String[10];
            SiteGroupDetailMVO groupDetailMVO = groupDAO.getGroupInfoMVOByGroupID(entrySearchMVO.getGroupID());
            strGroups[0] = groupDetailMVO.getPositionMVO1().getPositionID();
            strGroups[1] = groupDetailMVO.getPositionMVO2().getPositionID();
            strGroups[2] = groupDetailMVO.getPositionMVO3().getPositionID();
            strGroups[3] = groupDetailMVO.getPositionMVO4().getPositionID();
            strGroups[4] = groupDetailMVO.getPositionMVO5().getPositionID();
            strGroups[5] = groupDetailMVO.getPositionMVO6().getPositionID();
            strGroups[6] = groupDetailMVO.getPositionMVO7().getPositionID();
            strGroups[7] = groupDetailMVO.getPositionMVO8().getPositionID();
            strGroups[8] = groupDetailMVO.getPositionMVO9().getPositionID();
            strGroups[9] = groupDetailMVO.getPositionMVO10().getPositionID();

            entrySearchMVO.setArrGroupId(strGroups);
            VOList lstMatchedClassificationInfo = null;
            // The loop is driven by the free-input flags, so the entry-name list must be at least
            // as long as that list.
            for (int i = 0; i < lstFreeInputCheck.size(); i++) {
                // Entries that are not free input are resolved to a ledger source; free-input
                // entries get blank values in the else branch.
                if (!lstFreeInputCheck.get(i)) {
                    lstMatchedClassificationInfo = ledgerManager.getClassificationByAppName(this.makeSimpleVO(lstEntryName.get(i)));
                    // add(i, ...) needs the list to already hold i elements, so every earlier
                    // index must have added exactly one placeholder here or in the else branch.
                    lstExistPivotName.add(i, "");
                    // 空文字を入れておく
                    if (!lstMatchedClassificationInfo.isEmpty()) {
                        String strLedgerDetailId = ((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getLedgerDetailID();
                        lstExistPivotName.set(i, ((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getPivotName());
                        // For a matched entry, the query copy searches by ledger detail ID instead
                        // of the typed name.
                        entrySearchMVO.getLstEntryName().set(i, ((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getLedgerDetailID());

                        String strLedgerKindName = null;
                        // The "pivot_" prefix is 6 characters, so "pivot_soft_other_info" gives
                        // the ledger kind name "soft_other_info"; names without the prefix are
                        // used as they are.
                        if (lstExistPivotName.get(i).startsWith("pivot_")) {
                            strLedgerKindName = lstExistPivotName.get(i).substring(6);
                        } else {
                            strLedgerKindName = lstExistPivotName.get(i);
                        }

                        VOList lst = ledgerManager.getMstLedgerKindInfoByLedgerKindName(this.makeSimpleVO(strLedgerKindName));
                        // Takes the first row without a size check, so the ledger kind is expected
                        // to exist for any matched pivot name.
                        MstLedgerKindInfoMVO matchedMSTLedger = (MstLedgerKindInfoMVO) lst.getObject(0);
                        String strLedgerDispName = matchedMSTLedger.getLedgerDispName();

                        String strClassificationName = null;
                        // Reads classification_name from the ledger detail row with this ID; the
                        // name stays null when no row matches.
                        ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
                        control.addExpresion("classification_name");
                        control.addCondition("ledger_detail_id", strLedgerDetailId);
                        VOList list = mappingManager.select(control);
                        if (!list.isEmpty()) {
                            TrnLedgerDetailTableMappingVO trnLedgerDetailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
                            strClassificationName = trnLedgerDetailTableMappingVO.getClassification_name();
                        }
                        // ResultExecEntrySearchMVOに表示用の値を割り当てる
                        resultMvo.getLstLedgerDispName().add(i, strLedgerDispName);
                        resultMvo.getLstLedgerKindName().add(i, strLedgerKindName);
                        resultMvo.getLstClassificationName().add(i, strClassificationName);
                    }
                    // The slot still holds the placeholder only when no classification matched, so
                    // the soft-other pivot is tried next.
                    if (lstExistPivotName.get(i) == "") {
                        PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
                        pivotInfoMVO.setDbName(dbName);
                        pivotInfoMVO.setAppName(lstEntryName.get(i));
                        // On a hit, the entry is reported under the soft_other_info ledger kind,
                        // with an empty classification name.
                        if (getBooleanFromSimpleVO(pivotManager.isExistEntryNameFromPivotSoftOther(pivotInfoMVO))) {
                            lstExistPivotName.set(i, "pivot_soft_other_info");
                            VOList lst = ledgerManager.getMstLedgerKindInfoByLedgerKindName(this.makeSimpleVO("soft_other_info"));
                            MstLedgerKindInfoMVO matchedMSTLedger = (MstLedgerKindInfoMVO) lst.getObject(0);
                            String strLedgerDispName = matchedMSTLedger.getLedgerDispName();
                            resultMvo.getLstLedgerDispName().add(i, strLedgerDispName);
                            resultMvo.getLstLedgerKindName().add(i, "soft_other_info");
                            resultMvo.getLstClassificationName().add(i, "");
                        }

                    }
                    // The basic catalog is tried only if both earlier lookups left the slot
                    // unresolved; on a hit, all display values stay blank.
                    if (lstExistPivotName.get(i) == "") {
                        TrnBasicCatalogMVO basicCatalogMVO = new TrnBasicCatalogMVO();
                        basicCatalogMVO.setStrDBName(dbName);
                        basicCatalogMVO.setStrAppName(lstEntryName.get(i));
                        if (getBooleanFromSimpleVO(ledgerManager.isExistEntryNameTrnBasicCatalog(basicCatalogMVO))) {
                            lstExistPivotName.set(i, "trn_basic_catalog");
                            resultMvo.getLstLedgerDispName().add(i, "");
                            resultMvo.getLstClassificationName().add(i, "");
                            resultMvo.getLstLedgerKindName().add(i, "");
                        }
                    }
                    // An entry that matched nothing gets blank display values and keeps "" as its
                    // source name.
                    if (lstExistPivotName.get(i) == "") {
                        resultMvo.getLstLedgerDispName().add(i, "");
                        resultMvo.getLstLedgerKindName().add(i, "");
                        resultMvo.getLstClassificationName().add(i, "");
                    }
                } else {
                    // Free-input entries skip every lookup and are passed to the DAO with an empty
                    // source name.
                    lstExistPivotName.add(i, "");
                    resultMvo.getLstLedgerDispName().add(i, "");
                    resultMvo.getLstLedgerKindName().add(i, "");
                    resultMvo.getLstClassificationName().add(i, "");
                }
            }

            // A single DAO call runs all entries together, using the resolved source names in
            // entry order.
            LinkedHashMap<String, String> seqResult = entrySearchDAO.getResultExecEntrySearchEnd(entrySearchMVO, lstExistPivotName);
            resultMvo.setLstNodeAbsolute(new ArrayList<String>());
            resultMvo.setLstResultExecEntrySearch(new HashMap<>());
            // The keys are copied in the LinkedHashMap's insertion order, which sets the order of
            // lstNodeAbsolute.
            List<String> keys = Arrays.asList(seqResult.keySet().toArray(new String[seqResult.size()]));
            HashMap<String, Boolean> seqAlert = new HashMap<String, Boolean>();
            // The alert lookup runs only when there is at least one hit key; otherwise the alert
            // map stays empty.
            if (keys.size() > 0) {
                seqAlert = entrySearchDAO.getResultKeyAlert(entrySearchMVO, keys);
                resultMvo.getLstResultKeyAlert().putAll(seqAlert);
            }
            resultMvo.getLstNodeAbsolute().addAll(keys);
            resultMvo.getLstResultExecEntrySearch().putAll(seqResult);
            resultMvo.getLstResultKeyAlert().putAll(seqAlert);
            // The single result object is wrapped in a VOList for the caller.
            ret = this.makeVOList(resultMvo);
            return ret;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            // ClassNotFound, IO and ORMapping failures are wrapped, so callers only handle
            // QueryRunnerException.
            throw new QueryRunnerException(e);
        } catch (IOException e) {
            throw new QueryRunnerException(e);
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            ret = null;
        }
    }

    /**
     * 単一の検索エントリーを実行する
     * 
     * @param execEntrySearchMVO
     * @return VOList(ResultExecEntrySearchMVO)
     * @throws QueryRunnerException
     */
    public VOList getResultExecEntrySearch(ExecEntrySearchMVO execEntrySearchMVO) throws QueryRunnerException {
        VOList ret = null;
        try {
            // ResultExecEntrySearchMVOクラスのインスタンス生成
            ResultExecEntrySearchMVO resultMvo = new ResultExecEntrySearchMVO();
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            PivotManager pivotManager = (PivotManager) AssetInstance.addAssetInstance(this, PivotManager.class);
            LedgerManager ledgerManager = (LedgerManager) AssetInstance.addAssetInstance(this, LedgerManager.class);
            ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this, ORMappingManager.class);

            String dbName = execEntrySearchMVO.getDbName();
            String strEntryName = execEntrySearchMVO.getEntryName();
            // Stays null until a lookup resolves the name; null at the end means the entry matched
            // nothing.
            String strExistPivotName = null;
            ExecEntrySearchMVO entrySearchMVO = (ExecEntrySearchMVO) execEntrySearchMVO.getCopyThisVO();

            VOList lstMatchedClassificationInfo = null;
            lstMatchedClassificationInfo = ledgerManager.getClassificationByAppName(this.makeSimpleVO(strEntryName));
            // Follows the same classification resolution as the multi-entry method, but writes
            // scalar fields instead of indexed lists.
            if (!lstMatchedClassificationInfo.isEmpty()) {
                String strLedgerDetailId = ((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getLedgerDetailID();
                strExistPivotName = ((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getPivotName();
                entrySearchMVO.setEntryName(((ClassificationMVO) lstMatchedClassificationInfo.getObject(0)).getLedgerDetailID());

                String strLedgerKindName = null;
                if (strExistPivotName.startsWith("pivot_")) {
                    strLedgerKindName = strExistPivotName.substring(6);
                } else {
                    strLedgerKindName = strExistPivotName;
                }

                VOList lst = ledgerManager.getMstLedgerKindInfoByLedgerKindName(this.makeSimpleVO(strLedgerKindName));
                MstLedgerKindInfoMVO matchedMSTLedger = (MstLedgerKindInfoMVO) lst.getObject(0);
                String strLedgerDispName = matchedMSTLedger.getLedgerDispName();

                String strClassificationName = null;
                ORMappingControl control = new ORMappingControl(new TrnLedgerDetailTableMappingVO());
                control.addExpresion("classification_name");
                control.addCondition("ledger_detail_id", strLedgerDetailId);
                VOList list = mappingManager.select(control);
                if (!list.isEmpty()) {
                    TrnLedgerDetailTableMappingVO trnLedgerDetailTableMappingVO = (TrnLedgerDetailTableMappingVO) list.getObject(0);
                    strClassificationName = trnLedgerDetailTableMappingVO.getClassification_name();
                }
                // ResultExecEntrySearchMVOに表示用の値を割り当てる
                resultMvo.setLedgerDispName(strLedgerDispName);
                resultMvo.setLedgerKindName(strLedgerKindName);
                resultMvo.setClassificationName(strClassificationName);
            }

            // The soft-other pivot is tried only when no classification matched; on a hit, no
            // classification name is set.
            if (strExistPivotName == null) {
                PivotInfoMVO pivotInfoMVO = new PivotInfoMVO();
                pivotInfoMVO.setDbName(dbName);
                pivotInfoMVO.setAppName(strEntryName);
                if (getBooleanFromSimpleVO(pivotManager.isExistEntryNameFromPivotSoftOther(pivotInfoMVO))) {
                    strExistPivotName = "pivot_soft_other_info";
                    VOList lst = ledgerManager.getMstLedgerKindInfoByLedgerKindName(this.makeSimpleVO("soft_other_info"));
                    MstLedgerKindInfoMVO matchedMSTLedger = (MstLedgerKindInfoMVO) lst.getObject(0);
                    String strLedgerDispName = matchedMSTLedger.getLedgerDispName();
                    resultMvo.setLedgerDispName(strLedgerDispName);
                    resultMvo.setLedgerKindName("soft_other_info");
                }
            }

            // The basic catalog is the last fallback; on a hit, no display values are set.
            if (strExistPivotName == null) {
                TrnBasicCatalogMVO basicCatalogMVO = new TrnBasicCatalogMVO();
                basicCatalogMVO.setStrDBName(dbName);
                basicCatalogMVO.setStrAppName(strEntryName);
                if (getBooleanFromSimpleVO(ledgerManager.isExistEntryNameTrnBasicCatalog(basicCatalogMVO))) {
                    strExistPivotName = "trn_basic_catalog";
                }
            }

            if (strExistPivotName != null) {
                LinkedHashMap<String, String> seqResult = null;
                // Soft-other and basic catalog sources use a separate DAO query from pivot sources
                // found through a classification.
                if ("trn_basic_catalog".equals(strExistPivotName) || "pivot_soft_other_info".equals(strExistPivotName)) {
                    seqResult = entrySearchDAO.getResultExecEntrySearchSoftOtherAndtrnBasicCatalog(entrySearchMVO, strExistPivotName);
                } else {
                    seqResult = entrySearchDAO.getResultExecEntrySearch(entrySearchMVO, strExistPivotName);
                }

                resultMvo.setLstNodeAbsolute(new ArrayList<String>());
                resultMvo.setLstResultExecEntrySearch(new HashMap<>());
                // The hit keys, in the map's insertion order, become the node list.
                List<String> keys = Arrays.asList(seqResult.keySet().toArray(new String[seqResult.size()]));
                resultMvo.getLstNodeAbsolute().addAll(keys);
                resultMvo.getLstResultExecEntrySearch().putAll(seqResult);
                ret = this.makeVOList(resultMvo);
            } else {
                // An unresolved name yields an empty VOList rather than a result object.
                ret = new VOList(0);
            }
            return ret;
        } catch (QueryRunnerException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            throw new QueryRunnerException(e);
        } catch (IOException e) {
            throw new QueryRunnerException(e);
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        } finally {
            ret = null;
        }
    }

    /**
     * 登録された検索エントリーを基に、各エントリーの検索結果をVOListで返す
     * 
     * @return VOList(ResultExecEntrySearchMVO)
     * @throws QueryRunnerException
     */
    public VOList getResultExecEntrySearch() throws QueryRunnerException {
        VOList lstResultExecEntrySearchMVO = null;
        try {
            EntrySearchDAO entrySearchDAO = (EntrySearchDAO) AssetInstance.addAssetInstance(this, EntrySearchDAO.class);
            VOList lstDBEntrySearchMVO = entrySearchDAO.getListEntrySearchMVO();
            // A null list from the DAO is passed on as null, which differs from an empty result.
            if (lstDBEntrySearchMVO == null) {
                return null;
            } else {
                lstResultExecEntrySearchMVO = new VOList(lstDBEntrySearchMVO.size());
            }
            // Saved entries are run one by one, each as its own one-element request, instead of in
            // one batch.
            for (int i = 0; i < lstDBEntrySearchMVO.size(); i++) {
                EntrySearchMVO entrySearchMVO = (EntrySearchMVO) lstDBEntrySearchMVO.getObject(i);
                ExecEntrySearchMVO execEntrySearchMVO = new ExecEntrySearchMVO();
                // Each request uses the current database and a fixed group ID rather than values
                // stored with the entry.
                execEntrySearchMVO.setDbName(StaticObject.dbControl.getCurrentDBName());
                execEntrySearchMVO.setGroupID("g0000000000");
                // Every parallel list gets one value at index 0, matching the per-index layout
                // that getResultExecEntrySearchEnd expects.
                execEntrySearchMVO.getLstFreeInputCheck().add(0, entrySearchMVO.isFreeInputCheck());
                execEntrySearchMVO.getLstPartialHit().add(0, entrySearchMVO.getMatchFlg());
                execEntrySearchMVO.getLstEntryName().add(0, entrySearchMVO.getEntryName());
                execEntrySearchMVO.getLstValueCheck().add(0, entrySearchMVO.getExistCheckFlg());
                // A missing stored value becomes "", and a missing operator becomes "0" on the
                // next check.
                if (entrySearchMVO.getAppValue() == null) {
                    execEntrySearchMVO.getLstValue().add(0, "");
                } else {
                    execEntrySearchMVO.getLstValue().add(0, entrySearchMVO.getAppValue());
                }
                if (entrySearchMVO.getOperatorSelect() == null) {
                    execEntrySearchMVO.getLstOperatorSelect().add(0, "0");
                } else {
                    execEntrySearchMVO.getLstOperatorSelect().add(0, entrySearchMVO.getOperatorSelect());
                }
                VOList lst = this.getResultExecEntrySearchEnd(execEntrySearchMVO);

                // If the run returns nothing, an empty result is still added, so the output has
                // one result per saved entry in saved order.
                if (!lst.isEmpty()) {
                    ResultExecEntrySearchMVO resultExecEntrySearchMVO = (ResultExecEntrySearchMVO) lst.getObject(0);
                    // The request is attached to its result so the caller can see which entry and
                    // settings produced it.
                    resultExecEntrySearchMVO.setExecEntrySearchMVO(execEntrySearchMVO);
                    lstResultExecEntrySearchMVO.addObject(resultExecEntrySearchMVO);
                } else {
                    ResultExecEntrySearchMVO resultExecEntrySearchMVO = new ResultExecEntrySearchMVO();
                    resultExecEntrySearchMVO.setExecEntrySearchMVO(execEntrySearchMVO);
                    lstResultExecEntrySearchMVO.addObject(resultExecEntrySearchMVO);
                }

            }
            return lstResultExecEntrySearchMVO;
        } catch (QueryRunnerException e) {
            throw e;
        } finally {
            lstResultExecEntrySearchMVO = null;
        }
    }
}
