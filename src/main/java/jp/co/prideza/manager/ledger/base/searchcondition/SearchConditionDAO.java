package jp.co.prideza.manager.ledger.base.searchcondition;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 台帳管理検索条件用 データアクセスオブジェクトインターフェース
 *
 */
public interface SearchConditionDAO extends ImplBaseDAO {

    /**
     * When displayed LedgerTree nodeClick use at setViewTable.
     *
     * @param p_gid groupID.
     * @param p_strLedgerID LedgerID.
     * @param p_strLedgerDetailID LedgerDetailID.
     * @param p_ledgerKindName ledgerKindName.
     * @return SearchConditionItemMVO 検索条件.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException
     */
    public SearchConditionItemMVO getSearchConditionByID(String p_gid, String p_strLedgerID,
            String p_strLedgerDetailID, String p_ledgerKindName) 
            throws QueryRunnerException;

    /**
     * 一覧表示の際に利用されるデータの取得をもって表示列を変更する.
     *
     * @param p_ledgerKindName ledgerKindName.
     * @param p_strGroupID groupID.
     * @return VOList[getSearchCoditionItem_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException
     */
    public VOList getSearchCoditionList(String p_ledgerKindName, String p_strGroupID) 
            throws QueryRunnerException;

    /**
     * 一覧表示の際に利用されるデータの取得をもって表示列を変更する.
     *
     * @param p_strLedgerID LedgerID.
     * @param p_ledgerKindName ledgerKindName.
     * @return VOList[getSearchCoditionItem_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkSearchCondition(String p_strLedgerID, String p_ledgerKindName) throws QueryRunnerException;

    /**
     * 一覧表示の際に利用されるデータの取得をもって表示列を変更する.
     *
     * @param p_ledgerKindName ledgerKindName.
     * @return VOList[EnableColumn_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getSearchConditionByLedgerKind(String p_ledgerKindName) throws QueryRunnerException;

    /**
     * 一覧表示の際に利用されるデータの取得をもって表示列を変更する.
     *
     * @param p_strValue ledgerKindName.
     * @param p_strGid gid.
     * @return VOList[EnableColumn_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnViewByManageKey(String p_strValue, String p_strGid) throws QueryRunnerException;

    /**
     * 集計後のデータの取得をもって表示する背景の色を変更する.
     *
     * @param p_strValue ledgerKindName.
     * @param p_strGid StrLedgerID.
     * @param p_strLedgerKindName ledgerKindName2.
     * @return VOList[EnableColumn_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnPivotByManageKey(String p_strValue, String p_strGid, String p_strLedgerKindName) 
            throws QueryRunnerException;

    /**
     * 条件絞込を利用する条件を削除する.
     *
     * @param p_searchConditionItemMVO searchConditionItemMVO.
     * @return 処理件数.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public int deleteConditionNarrow(
            SearchConditionItemMVO p_searchConditionItemMVO
    ) throws QueryRunnerException;

    /**
     * 条件絞込をすべてのユーザグループから削除する.
     *
     * @param p_searchConditionItemMVO searchConditionItemMVO.
     * @return 処理件数.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public int deleteConditionNarrowAllGroup(
            SearchConditionItemMVO p_searchConditionItemMVO
    ) throws QueryRunnerException;

    /**
     * 条件絞込を利用する条件を更新する.
     *
     * @param p_searchConditionItemMVO searchConditionItemMVO.
     * @return 処理件数.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public int updateConditionNarrow(
            SearchConditionItemMVO p_searchConditionItemMVO
    ) throws QueryRunnerException;

    /**
     * ユーザー定義台帳種別用search条件検索.
     *
     * @param ledgerKind 台帳種別.
     * @param groupId グループID.
     * @return VOList[getResult_table2] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getSearchConditionByCustomLedgerKind(String ledgerKind, String groupId) 
            throws QueryRunnerException;

    /**
     * ある台帳に関する全ての条件を削除する.
     *
     * @param p_searchConditionItemMVO searchConditionItemMVO.
     * @return 処理件数.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public int deleteAllConditionNarrowOfLedger(SearchConditionItemMVO p_searchConditionItemMVO) 
            throws QueryRunnerException;
    
    /**
     * ネットワーク機器用search条件検索.
     *
     * @return VOList 検索条件一覧.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList getSearchCoditionListNetworkDevice() throws QueryRunnerException;
}
