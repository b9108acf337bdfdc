/*
 * Declares the data access operations on existing views: dropping one by name and looking up view
 * names, entry values and ledger kind names. Every method reports failures as
 * QueryRunnerException.
 */
package jp.co.prideza.manager.view;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * <p>Title: View操作DAO</p>
 * <p>Description: View操作を担うデータアクセスオブジェクト</p>
 */

public interface ViewDAO extends ImplBaseDAO{

    int dropView(String viewName)throws QueryRunnerException;

    VOList getGroupViewNameByGroupID(String id)throws QueryRunnerException;

    VOList getViewNameByLedgerKindName(String ledgerKindName)throws QueryRunnerException;

    /**
     * Takes a view name and a manager key value and returns String pairs in a SequencedHashMap
     * rather than a VOList.
     */
    SequencedHashMap<String, String> getEntryValueByViewNameAndManagerKeyValue(String viewName,String managerKey)throws QueryRunnerException;

    /**
     * Returns a plain List of Strings, unlike the two VOList lookups above.
     */
    List<String> getViewByGroupIDAndLedgerKindName(String groupID,String ledgerKindName) throws QueryRunnerException;
    

	/**
	 * 指定台帳(Ledger ID)を利用中の台帳種類名の列挙
	 * 
	 * @param ledgerId 台帳ID
	 * @return 台帳種類名の列挙
	 * @throws QueryRunnerException 
	 */
	List<String> getLedgerKindNameByUsedLedgerID(String ledgerId) throws QueryRunnerException;
}
