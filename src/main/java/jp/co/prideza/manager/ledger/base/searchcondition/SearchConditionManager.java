/*
 * Service layer for narrowing search conditions. Each public method except
 * updateSearchConditionForXpMode obtains a SearchConditionDAO through
 * AssetInstance.addAssetInstance(this, ...) and forwards to DAO calls, unpacking SimpleVO lists by
 * position where needed. The read methods return the DAO's VOList or item as is. The update and
 * delete methods turn an affected-row count into an empty VOList on success or null when no row
 * was affected. updateSearchConditionForXpMode works through ORMappingManager instead: it inserts
 * condition rows 1 and 2 for a group, ledger kind and ledger when a select finds none.
 * QueryRunnerException propagates to the caller unchanged, and ORMapping failures are wrapped into
 * it.
 */
package jp.co.prideza.manager.ledger.base.searchcondition;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnNarrowConditionTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ledger.base.HardValueReplaceMVO;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * 条件検索管理クラス.
 *
 */
public class SearchConditionManager extends BaseManager{
    
    /**
     * search条件検索.
     *
     * @param strLedgerKind 台帳名称
     * @param strGroupID グループID
     * @return VOList[getResultManaged_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getResult(String strLedgerKind,String strGroupID) throws QueryRunnerException{
        // This empty list is replaced by the DAO result. If the DAO throws, the exception leaves
        // the method, so callers never receive this initial value.
        VOList listSearchConditionMVO = new VOList(0);
        try {
            // A DAO is looked up on each call. Both strings pass through unchanged, as the ledger
            // kind name and the group ID.
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            listSearchConditionMVO = searchConditionDao.getSearchCoditionList(strLedgerKind, strGroupID);
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }
    
    /**
     * search項目有無チェック.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getResultCheck(SimpleVO p_simpleVO) throws QueryRunnerException{
        VOList getResult;
        VOList listSearchConditionMVO = new VOList(0);
        try {
            // The list holds the keywords and getString holds the ledger kind name. Each keyword
            // gets its own checkSearchCondition query.
            ArrayList<String> lstApp = (ArrayList<String>)p_simpleVO.getList();
            String strLedgerKindName = p_simpleVO.getString();
            for(int i = 0; i < lstApp.size(); i++)
            {
                SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
                getResult = searchConditionDao.checkSearchCondition(lstApp.get(i), strLedgerKindName);
                // Only the first row of each non-empty result is kept, cast to
                // SearchConditionItemMVO; empty results are skipped. Example: for keywords
                // ["A","B","C"] where only B finds nothing, the result has two entries, A's item
                // then C's. An empty keyword list gives an empty VOList.
                if(!getResult.isEmpty()) listSearchConditionMVO.addObject((SearchConditionItemMVO) getResult.getObject(0));
            }
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }

    /**
     * 台帳種別によるsearch条件検索.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table2] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getSearchConditionByLedgerKind(SimpleVO p_simpleVO) throws QueryRunnerException{
        VOList listSearchConditionMVO = new VOList(0);
        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            // Only getString is read, as the ledger kind name. The SimpleVO's list part is not
            // used here.
            listSearchConditionMVO = searchConditionDao.getSearchConditionByLedgerKind(p_simpleVO.getString());
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }

    /**
     * ユーザー定義台帳種別用search条件検索.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table2] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getSearchConditionByCustomLedgerKind(SimpleVO p_simpleVO) throws QueryRunnerException{
        VOList listSearchConditionMVO = new VOList(0);

        // Positions are fixed: index 0 is the ledger kind and index 1 is the group ID. These reads
        // sit outside the try, so a list with fewer than two elements throws
        // IndexOutOfBoundsException before any DAO call.
        ArrayList<String> lstParam = (ArrayList<String>)p_simpleVO.getList();
        String strLedgerKind = lstParam.get(0);
        String strGroupID = lstParam.get(1);


        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            listSearchConditionMVO = searchConditionDao.getSearchConditionByCustomLedgerKind(strLedgerKind,strGroupID);
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }
    
    /**
     * search項目有無チェック.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnViewByManageKey(SimpleVO p_simpleVO) throws QueryRunnerException{
        VOList listSearchConditionMVO = new VOList(0);
        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            ArrayList<String> lstParam = (ArrayList<String>)p_simpleVO.getList();
            // Index 0 is the ledger kind and index 1 is the manage key, in the DAO's parameter
            // order. Extra elements are ignored.
            listSearchConditionMVO = searchConditionDao.checkExistOnViewByManageKey(lstParam.get(0),lstParam.get(1));
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }
    
    /**
     * search条件検索.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table2] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getResult(SimpleVO p_simpleVO) throws QueryRunnerException{
        // Only index 0, the ledger kind, is read. The group ID comes from the literal below, not
        // from the list.
        ArrayList<String> lstParam = (ArrayList<String>)p_simpleVO.getList();
        String strLedgerKind = lstParam.get(0);
        // This fixed group ID literal replaces any caller-supplied group. getSearchCondition
        // passes the same literal, so both methods query the same group.
        String strGroupID = "g0000000000";
        VOList listSearchConditionMVO = new VOList(0);
        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            listSearchConditionMVO = searchConditionDao.getSearchCoditionList(strLedgerKind,strGroupID);
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }

    /**
     * search項目有無チェック.
     *
     * @param p_simpleVO p_simpleVO.
     * @return VOList[getResult_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnPivotByManageKey(SimpleVO p_simpleVO) throws QueryRunnerException{
        VOList listSearchConditionMVO = new VOList(0);
        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            ArrayList<String> lstParam = (ArrayList<String>)p_simpleVO.getList();
            // Three positions, in the DAO's parameter order: ledger kind, manage key and the
            // narrowing WHERE text. A shorter list throws IndexOutOfBoundsException inside the
            // try; that exception is not caught here.
            listSearchConditionMVO = searchConditionDao.checkExistOnPivotByManageKey(lstParam.get(0),lstParam.get(1),lstParam.get(2));
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }
    
    /**
     * search条件を検索.
     *
     * @param p_hardValuereplaceMVO p_hardValuereplaceMVO.
     * @return SearchConditionItemMVO[getSearchCondition_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public SearchConditionItemMVO getSearchCondition(HardValueReplaceMVO p_hardValuereplaceMVO) throws QueryRunnerException{
        // 検索条件取得結果を格納するMVO
        SearchConditionItemMVO searchConditionItemMVO;
        SearchConditionDAO searchConditionDao;
        // This placeholder is overwritten by whatever getSearchConditionByID returns. It is never
        // handed back, because a DAO exception leaves the method.
        searchConditionItemMVO = new SearchConditionItemMVO();
        
        try {
            searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            // The group is fixed to the same literal as in getResult(SimpleVO). The ledger ID,
            // ledger detail ID and ledger kind name come from the HardValueReplaceMVO.
            searchConditionItemMVO = searchConditionDao.getSearchConditionByID("g0000000000",p_hardValuereplaceMVO.getLedgerID(), p_hardValuereplaceMVO.getLedgerDetailID(), p_hardValuereplaceMVO.getLedgerKindName());
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return searchConditionItemMVO;
    }

    /**
     * 条件絞込を利用する条件を更新する.
     *
     * @param p_searchConditionMVO searchConditionMVO.
     * @return VOList[UpdateConditionNarrow] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList updateConditionNarrow(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException {
        try {
            // The empty list serves only as a success marker; no rows are placed in it.
            VOList result = new VOList();
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            
            //SQLを実行
            int ret = 0;
            // The DAO returns the affected row count. A count of 1 or more returns the empty list,
            // while 0 or less returns null, so callers must test for null rather than inspect the
            // list, which is empty in both outcomes.
            ret = searchConditionDao.updateConditionNarrow(p_searchConditionMVO);
            
            //SQLの実行が失敗した場合null（false）を戻す
            if(ret <= 0) return null;
            return result;
        } catch(QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * 条件絞込を利用する条件を削除する.
     *
     * @param p_searchConditionMVO searchConditionMVO.
     * @return VOList[DeleteConditionNarrow] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList deleteConditionNarrow(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException {
        try {
            VOList result = new VOList();
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            
            //SQLを実行
            int ret = 0;
            // Same convention as the update: a positive count gives an empty VOList and zero gives
            // null.
            ret = searchConditionDao.deleteConditionNarrow(p_searchConditionMVO);
            
            //SQLの実行が失敗した場合null（false）を戻す
            if(ret <= 0) return null;
            return result;
        } catch(QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * 条件絞込をすべてのユーザグループから削除する.
     *
     * @param p_searchConditionMVO searchConditionMVO.
     * @return VOList[DeleteConditionNarrow] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList deleteConditionNarrowAllGroup(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException {
        try {
            VOList result = new VOList();
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);

            //SQLを実行
            int ret = 0;
            // Passes the same MVO as deleteConditionNarrow, but to the all-groups DAO call.
            // Success is signalled by a positive row count, as in the other write methods.
            ret = searchConditionDao.deleteConditionNarrowAllGroup(p_searchConditionMVO);

            //SQLの実行が失敗した場合null（false）を戻す
            if(ret <= 0) return null;
            return result;
        } catch(QueryRunnerException ex) {
            throw ex;
        }
    }

    /**
     * XPモード用の条件絞込(条件番号1,2)が存在しなければ登録する.
     *
     * @param p_searchConditionMVO searchConditionMVO.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public void updateSearchConditionForXpMode(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException {
        try {
            ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this,ORMappingManager.class);
            // Condition 1 existence check: filters on the argument's group ID, ledger kind name
            // and ledger ID, with condition_no 1.
            ORMappingControl control1 = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
            control1.addCondition("group_id",p_searchConditionMVO.getGroupID());
            control1.addCondition("ledger_kind_name", p_searchConditionMVO.getLedgerKindName());
            control1.addCondition("ledger_id", p_searchConditionMVO.getLedgerID());
            control1.addCondition("condition_no", 1);
            VOList list1 = mappingManager.select(control1);
            if(list1.size() == 0){
                TrnNarrowConditionTableMappingVO narrowMappingVO1 = new TrnNarrowConditionTableMappingVO();
                narrowMappingVO1.setGroupId_(p_searchConditionMVO.getGroupID());
                // The inserted ledger ID comes from StaticObject.xpModeInfo, not from the
                // argument. The select above filters on the argument's ledger ID, so a repeat call
                // finds this row only when the two IDs are equal; otherwise it inserts again.
                narrowMappingVO1.setLedgerId(StaticObject.xpModeInfo.getLedgerId());
                narrowMappingVO1.setConditionNo(1);
                narrowMappingVO1.setLedgerKindName(p_searchConditionMVO.getLedgerKindName());
                // Seed for condition 1: value StaticFinal.NOT_INSTALLED, comparison code "1",
                // bound flag true and type "string". No connector is set on this first row.
                narrowMappingVO1.setConditionValue(StaticFinal.NOT_INSTALLED);
                narrowMappingVO1.setConditionCompare("1");
                narrowMappingVO1.setConditionDistinction(true);
                narrowMappingVO1.setConditionValueType("string");
                ORMappingControl controlNarrow1 = new ORMappingControl(narrowMappingVO1);
                mappingManager.insert(makeORMappingManagerMVO(controlNarrow1));
            }
            // Condition 2 is checked independently of condition 1. If only row 1 already exists,
            // only row 2 is inserted, and the reverse also holds.
            ORMappingControl control2 = new ORMappingControl(new TrnNarrowConditionTableMappingVO());
            control2.addCondition("group_id",p_searchConditionMVO.getGroupID());
            control2.addCondition("ledger_kind_name", p_searchConditionMVO.getLedgerKindName());
            control2.addCondition("ledger_id", p_searchConditionMVO.getLedgerID());
            control2.addCondition("condition_no", 2);
            VOList list2 = mappingManager.select(control2);
            if(list2.size() == 0){
                TrnNarrowConditionTableMappingVO narrowMappingVO2 = new TrnNarrowConditionTableMappingVO();
                narrowMappingVO2.setGroupId_(p_searchConditionMVO.getGroupID());
                narrowMappingVO2.setLedgerId(StaticObject.xpModeInfo.getLedgerId());
                narrowMappingVO2.setConditionNo(2);
                narrowMappingVO2.setLedgerKindName(p_searchConditionMVO.getLedgerKindName());
                narrowMappingVO2.setConditionValue("");
                narrowMappingVO2.setConditionCompare("1");
                narrowMappingVO2.setConditionDistinction(true);
                // The second row has an empty value and is joined to the first by "OR". Its
                // comparison, flag and type match row 1.
                narrowMappingVO2.setConditionConnect("OR");
                narrowMappingVO2.setConditionValueType("string");
                ORMappingControl controlNarrow2 = new ORMappingControl(narrowMappingVO2);
                mappingManager.insert(makeORMappingManagerMVO(controlNarrow2));
            }
            
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch(ORMappingException e) {
			// ORMappingException from any select or insert above is wrapped, so callers only need
			// to handle QueryRunnerException. A row inserted before the failure is not removed
			// here.
			throw new QueryRunnerException(e);
		}
    }

    /**
     * ある台帳に関する全ての条件を削除する.
     *
     * @param p_searchConditionMVO searchConditionMVO.
     * @return VOList[DeleteConditionNarrow] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList deleteAllConditionNarrowOfLedger(SearchConditionItemMVO p_searchConditionMVO) throws QueryRunnerException {
        try {
            VOList result = new VOList();
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            
            //SQLを実行
            int ret = 0;
            // Removes every condition of the ledger described by the MVO. A positive row count
            // returns the empty list, and zero returns null.
            ret = searchConditionDao.deleteAllConditionNarrowOfLedger(p_searchConditionMVO);
            
            //SQLの実行が失敗した場合null（false）を戻す
            if(ret <= 0) return null;
            return result;
        } catch(QueryRunnerException ex) {
            throw ex;
        }
    }
    
    /**
     * ネットワーク機器用search条件検索.
     *
     * @return VOList 検索条件一覧.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getResultNetworkDevice() throws QueryRunnerException{
        VOList listSearchConditionMVO = new VOList(0);
        try {
            SearchConditionDAO searchConditionDao = (SearchConditionDAO)AssetInstance.addAssetInstance(this,SearchConditionDAO.class);
            // Takes no parameters, so the DAO query alone decides which conditions are returned.
            listSearchConditionMVO = searchConditionDao.getSearchCoditionListNetworkDevice();
        } catch(QueryRunnerException ex) {
            throw ex;
        }
        return listSearchConditionMVO;
    }
}
