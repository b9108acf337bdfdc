/*
 * Declares the data-access contract for entry search. It reads entry-table rows as a VOList,
 * inserts EntrySearchMVO rows one at a time and deletes them all, and runs search queries that
 * take a pivot table name. It also runs a final search over a given key list and looks up a
 * Boolean alert flag per key. Search results come back as string-to-string maps, while insert and
 * delete return an int.
 */
package jp.co.prideza.manager.ledger.base.entrysearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Every method declares QueryRunnerException, so callers must handle query failures. The search
 * methods return LinkedHashMap, which keeps keys in insertion order, while the alert lookup
 * returns a HashMap with no ordering guarantee.
 */
public interface EntrySearchDAO extends ImplBaseDAO
{
	/**
	 * ENTRYテーブル情報を取得する。
	 * @throws QueryRunnerException
	 * @return VOList
	 */
	public VOList getListEntrySearchMVO() throws QueryRunnerException;

	/**
	 * TBranch_EntrySearchテーブルのレコードを追加する。
	 */
	public int insertEntrySearchMVO(EntrySearchMVO entryMVO) throws QueryRunnerException;

	/**
	 * TBranch_EntrySearchテーブルのレコードを削除する。
	 */
	public int deleteAllEntrySearch() throws QueryRunnerException;

  /**
   * 登録情報検索の結果を取得する。
   */
  public LinkedHashMap<String, String> getResultExecEntrySearch(ExecEntrySearchMVO execEntrySearchMVO,
  String pivotTableName) throws QueryRunnerException;
  
  /**
   * getResultExecEntrySearch()メソッド内の
   * ソフト、その他別テーブル、予備項目に関してのSQL結果を考慮したメソッド
   */
  public LinkedHashMap<String, String> getResultExecEntrySearchSoftOtherAndtrnBasicCatalog(ExecEntrySearchMVO execEntrySearchMVO,
  		String pivotTableName) throws QueryRunnerException;

	/**
	 * 登録情報検索の最終工程として、カードID一覧に対して検索を実施し、その結果を取得する
	 * @param 検索のための条件
	 * @param カードID一覧
	 * @throws QueryRunnerException
	 */
	public LinkedHashMap<String, String> getResultExecEntrySearchEnd(ExecEntrySearchMVO execEntrySearchMVO,
			ArrayList<String> keyList) throws QueryRunnerException;

	/**
	 * 登録情報検索アラートの取得
	 * @param execEntrySearchMVO
	 * @param keys
	 * @return key:カードID,value:true/false(true:alertあり、false:なし)
	 * @throws QueryRunnerException
	 */
	public HashMap<String, Boolean> getResultKeyAlert(ExecEntrySearchMVO execEntrySearchMVO,
			List<String> keys) throws QueryRunnerException;
}
