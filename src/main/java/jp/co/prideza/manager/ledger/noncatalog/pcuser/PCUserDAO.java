package jp.co.prideza.manager.ledger.noncatalog.pcuser;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * Argument order differs between methods. Insert and update take (data, groupID, key), while both
 * lookups take (key, groupID). Both are Strings, so swapping groupID and the key still compiles.
 * Every call may throw QueryRunnerException, which callers must handle or declare.
 */
public interface PCUserDAO extends ImplBaseDAO {
	/**
	 * 新規レコードの追加.
	 * @param seqColumnData SequencedHashMap<String(column_name), String(column_data)>
	 * @param groupID グループID
	 * @param strAbsoluteKey 絶対キー(社員番号)
	 * @return 登録レコード件数
	 * @throws QueryRunnerException
	 */
	public int insertPCUserOneLine(SequencedHashMap<String, String> seqColumnData ,String groupID ,String strAbsoluteKey) throws QueryRunnerException;
	
	/**
	 * 既存レコードの更新.
	 * @param seqColumnData SequencedHashMap<String(column_name), String(column_data)>
	 * @param groupID グループID
	 * @param strAbsoluteKey 絶対キー(社員番号)
	 * @return 更新レコード件数
	 * @throws QueryRunnerException
	 */
	public int updatePCUserOneLine(SequencedHashMap<String, String> seqColumnData ,String groupID, String strAbsoluteKey) throws QueryRunnerException;
	
	/**
	 * 台帳テーブルに存在しない絶対キーを取得
	 * @param pivotTable 帳票管理テーブル
	 * @param column カラム名
	 * @return 台帳テーブルに存在しない絶対キー(社員番号)
	 * @throws QueryRunnerException
	 */
	public SequencedHashMap<String, String> getValueNotExistLedgerTable(String pivotTable ,String column) throws QueryRunnerException;
	
	/**
	 * 台帳テーブルに存在する絶対キーを取得
	 * @param pivotTable 帳票管理テーブル
	 * @param column カラム名
	 * @return 台帳テーブルに存在する絶対キー(社員番号)
	 * @throws QueryRunnerException
	 */
	public SequencedHashMap<String, String> getValueExistLedgerTable(String pivotTable ,String column) throws QueryRunnerException;
}
