/*
 * Declares two queries over a list of databases for one node and ledger: one returns history rows,
 * the other returns dictionary rows and also takes the ledger item list.
 */
package jp.co.prideza.manager.ledger.quicksearch;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface QuickSearchOtherDAO extends ImplBaseDAO {

	/**
	 * SQL:取得用
	 * @throws QueryRunnerException
	 * */
	public VOList getOterHistoryAll(List<String> dbNames,String p_node,String p_ledgerName)
			throws QueryRunnerException;

	/**
	 * SQL:取得用
	 * @throws QueryRunnerException
	 * */
	public VOList getOterDicAll(List<String> dbNames,String p_node,String p_ledgerName, VOList listLedgerItemMVO)
			throws QueryRunnerException;
}
