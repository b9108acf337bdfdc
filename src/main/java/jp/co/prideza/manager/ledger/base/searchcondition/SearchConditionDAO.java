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
     * @param strGroupID groupID.
     * @param strLedgerID LedgerID.
     * @param strLedgerDetailID LedgerDetailID.
     * @param strLedgerKind ledgerKindName.
     * @return SearchConditionItemMVO 検索条件.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException
     */
    public SearchConditionItemMVO getSearchConditionByID(String strGroupID, String strLedgerID,
            String strLedgerDetailID, String strLedgerKind) 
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
     * @param p_strKeyword keyword.
     * @param p_strLedgerKindName ledgerKindName.
     * @return VOList[getSearchCoditionItem_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkSearchCondition(String p_strKeyword, String p_strLedgerKindName) throws QueryRunnerException;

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
     * @param strLedgerKind ledgerKindName.
     * @param strManageKey manageKey.
     * @return VOList[EnableColumn_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnViewByManageKey(String strLedgerKind, String strManageKey) throws QueryRunnerException;

    /**
     * 集計後のデータの取得をもって表示する背景の色を変更する.
     *
     * @param strLedgerKind ledgerKindName.
     * @param strManageKey manageKey.
     * @param narrowWhere narrowWhere.
     * @return VOList[EnableColumn_table] void.
     * @throws jp.co.prideza.exception.queryrunner.QueryRunnerException QueryRunnerException.
     */
    public VOList checkExistOnPivotByManageKey(String strLedgerKind, String strManageKey, String narrowWhere) 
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
