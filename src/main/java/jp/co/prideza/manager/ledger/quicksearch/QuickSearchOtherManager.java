/*
 * Builds quick-search history from databases other than the main one. init stores the ledger kind
 * and group id for later calls. getHistory keeps only the requested non-main databases whose
 * detail record has a non-null update date, then fetches a combined history list and a dictionary
 * list over that filtered set. It then queries history again for each requested database to form
 * one row per database. Both private helpers obtain a DAO through AssetInstance, convert a
 * non-empty VOList to a list, and otherwise return an empty list.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.dbcontrol.DBDetailVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.itemsetup.ItemSetupDAO;
import jp.co.prideza.manager.ledger.base.itemsetup.LedgerDetailMVO;
import jp.co.prideza.manager.softwaredictionary.QuickSearchDicInfoMVO;

public class QuickSearchOtherManager extends QuickSearchFactory {

    @Override
    public QuickSearchOtherManager init(QuickSearchInitMVO p_quickSearchInitMVO) {
        // メンバにセット
        ledgerName = p_quickSearchInitMVO.getLedgerKind();
        // グループ取得
        group_id = p_quickSearchInitMVO.getGroupID();
        return this;
    }
    /**
     *
     * Implementation of QuickSearchFactory getHistory
     * @throws QueryRunnerException
     */
    @Override
    public VOList getHistory(HistoryParameterMVO p_historyParameterMVO) throws QueryRunnerException {

        VOList outVO = null;
        List<String> dbNameList = p_historyParameterMVO.getListDBName();
        String node = p_historyParameterMVO.getNode();

        List historyAll = null;
        List<List> otherValuesList = new ArrayList<>();
        List<String> otherList = new ArrayList<String>();
        List<QuickSearchDicInfoMVO> dicAll = null;
        ArrayList<String> allDBNames = new ArrayList<String>();
        try {

            // Main は対象外
            for (int i = 0; i < dbNameList.size(); i++) {

                String dbTargetName = dbNameList.get(i);

                // Main は対象外
                if (!dbTargetName.equals(StaticObject.dbControl.getMainDBName())) {

                    // The update date on the database's detail record decides whether the database
                    // joins the filtered set used for the combined queries.
                    DBDetailVO detailVO = StaticObject.dbControl.getDBDetailVOByDBName(dbTargetName);
                    Timestamp timestamp = detailVO.getUpdateDate();

                    // 更新日時がnullでない場合だけ、処理対象
                    if (null != timestamp) {
                        allDBNames.add(dbTargetName);
                    }
                }
            }

            // 対象DB全体の履歴と辞書を取得
            historyAll = getOterHistoryAll(allDBNames,node, ledgerName);
            // The dictionary is queried over the same filtered set as the combined history, before
            // that list is reused below.
            dicAll = getOtherDicAll(allDBNames,node,ledgerName);

            // This loop walks the unfiltered dbNameList, so the main database and databases
            // without an update date still get a row. allDBNames is cleared and reused as a
            // one-element list, so this loop must come after the two combined queries. Example:
            // with [main, a, b] where b has no update date, headers and dictionary come from [a],
            // and rows come from main, a and b.
            for (int i = 0; i < dbNameList.size(); i++) {
                allDBNames.clear();
                allDBNames.add(dbNameList.get(i));
                otherList = getOterHistoryAll(allDBNames,node, ledgerName);
                otherValuesList.add(otherList);
           }

            // VOのエレメントをすべてドメイン層に移譲する
            HistoryMVO historyMVO = new HistoryMVO();
            // The combined history list serves as the header names for the per-database rows.
            historyMVO.setLstHeaderNames(historyAll);
            historyMVO.setListEntryValue(otherValuesList);
            historyMVO.setLstDicValue(dicAll);
            // The VOList is sized for the single HistoryMVO it carries.
            outVO = new VOList(1);
            outVO.addObject(historyMVO);
            return outVO;
        } catch (QueryRunnerException runnerExcption) {
            throw runnerExcption;
        } finally {
            // Setting locals to null here does not change the already-evaluated return value.
            historyAll = null;
            otherValuesList = null;
            otherList = null;
            outVO = null;
            dicAll = null;
        }
    }

    /**
     * 指定DBの履歴を取得します。
     *
     * @param dbNames ArrayList
     * @param p_node String
     * @param p_ledgerName String
     * @return List
     * @throws QueryRunnerException
     */
    private List getOterHistoryAll(ArrayList <String> dbNames,String p_node,String p_ledgerName) throws QueryRunnerException {
        VOList outVOList = null;
        // Starting from an empty list means an empty DAO result yields an empty list rather than
        // null.
        List returnList = new ArrayList(0);
        QuickSearchOtherDAO quickSearchDAO = null;
        try {
            quickSearchDAO = (QuickSearchOtherDAO) AssetInstance.addAssetInstance(this, QuickSearchOtherDAO.class);

            outVOList = quickSearchDAO.getOterHistoryAll(dbNames,p_node, p_ledgerName);

            if (!outVOList.isEmpty()) {
                List<String> listAppName = (List)getListFromSimpleVO(outVOList);
                returnList = listAppName;
                listAppName = null;
            }
        } catch (QueryRunnerException runnerExcption) {
            throw runnerExcption;
        } finally {
            quickSearchDAO = null;
            outVOList = null;
        }
        return returnList;
    }

    /**
     * 指定DBの辞書情報を取得します。
     *
     * @param dbNames ArrayList
     * @param p_node String
     * @param p_ledgerName String
     * @return List
     * @throws QueryRunnerException
     */
    private List <QuickSearchDicInfoMVO> getOtherDicAll(ArrayList<String> dbNames,String p_node,String p_ledgerName) throws QueryRunnerException {
        VOList outVOList = null;
        List returnList = new ArrayList(0);
        QuickSearchOtherDAO quickSearchDAO = null;
        ItemSetupDAO itemSetupDAO = null;
        VOList listLedgerItemMVO = null;

        try {
            // Ledger item definitions for this ledger and the stored group id are loaded first
            // because the dictionary query takes them as input.
            itemSetupDAO = (ItemSetupDAO) AssetInstance.addAssetInstance(this, ItemSetupDAO.class);

            LedgerDetailMVO ledgerDetailMVO = new LedgerDetailMVO();
            ledgerDetailMVO.setLedgerKindName(p_ledgerName);
            ledgerDetailMVO.setGroupID(group_id);

            listLedgerItemMVO = itemSetupDAO.getLedgerItem(ledgerDetailMVO);

            quickSearchDAO = (QuickSearchOtherDAO) AssetInstance.addAssetInstance(this, QuickSearchOtherDAO.class);

            outVOList = quickSearchDAO.getOterDicAll(dbNames,p_node,p_ledgerName,listLedgerItemMVO);

            // Only a non-empty result is converted; otherwise the empty list created above is
            // returned.
            if (!outVOList.isEmpty()) {
                List<QuickSearchDicInfoMVO> listAppName = (List)getListFromSimpleVO(outVOList);
                returnList = listAppName;
                listAppName = null;

            }
        } catch (QueryRunnerException runnerExcption) {
            throw runnerExcption;
        } finally {
            quickSearchDAO = null;
            outVOList = null;
        }
        return returnList;
    }
}
