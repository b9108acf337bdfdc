package jp.co.prideza.manager.ledger.quicksearch;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Data access for quick search. Every method reports database failures as QueryRunnerException.
 * updateUserCustomLedgerID is called by QuickSearchFactory.setUserCustom with a ledger ID and an
 * index taken from a UserJudgeInfoMVO.
 */
public interface QuickSearchDAO extends ImplBaseDAO {

	/**
	 * ユーザー判定情報を取得する。
	 * @return VOList ユーザー判定情報
	 * @throws QueryRunnerException
	 */
	public VOList getUserJudge() throws QueryRunnerException;

	/**
	 * ユーザー判定情報の台帳IDを取得する。
	 * @return VOList 台帳ID
	 * @throws QueryRunnerException QueryRunnerException
	 */
	public VOList getUserJudgeInfoLedgerIDList() throws QueryRunnerException;

	/**
	 * ソフトウェアの値を取得する。
	 */
	public int getSoftValue(List listLedgerDetailID, String pivotTable, String dbName, String absoluteKey) throws QueryRunnerException;

	/**
	 * ユーザー定義情報を取得する。
	 * @param p_strGroup_id
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getQuickSearchUserInfo(String p_strGroup_id, boolean p_xpModeType, String p_strDBName) throws QueryRunnerException;

	/**
	 * クイック検索の管理者設定情報を取得する。
	 * @param groupID グループID
	 * @param node ノード番号
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getQuickSearchManagerValue(String groupID, String node) throws QueryRunnerException;

	/**
	 * ユーザーカスタム台帳IDを変更する。
	 * @param p_strLedgerID ユーザーカスタム台帳ID
	 * @param p_strIndex index
	 * @return 処理結果
	 * @throws QueryRunnerException QueryRunnerException
	 */
	public int updateUserCustomLedgerID(String p_strLedgerID, String p_strIndex) throws QueryRunnerException;
}
