/*
 * Declares the data-access operations behind EntryListManager: a lookup of names by application
 * name, a prefix lookup by entry name, and a refresh that returns an int.
 */
package jp.co.prideza.manager.system.entrylist;

import java.util.List;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface EntryListDAO extends ImplBaseDAO {
	
	/**
	 * 移動履歴から登録区分を取得する
	 * @return
	 * @throws QueryRunnerException
	 */
	public List<String> getLikeAppName(String appName) throws QueryRunnerException;

	/**
	 * 登録区分の定義ファイル対して登録、更新、削除をする
	 * @throws QueryRunnerException
	 */
	public int reflashEntryList() throws QueryRunnerException;
	
	/**
	 * Returns the entry names found for entryName; how the front match is done is up to the
	 * implementation.
	 */
	public List<String> getFrontMatchEntryName(String entryName) throws QueryRunnerException;
	
}
