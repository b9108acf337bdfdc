package jp.co.prideza.manager.ledger.base.diffdatasearch;

import java.util.LinkedHashMap;
import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * ファイル名：DiffDataSearchDAO.java 機能概要：差分データ抽出マスタインターフェース(DAOクラス) 備考：
 */
public interface DiffDataSearchDAO extends ImplBaseDAO {

	/**
	 * 差分データ抽出情報を取得する
	 * 
	 * @return VOList 差分データ情報一覧
	 * @throws QueryRunnerException
	 * 
	 */
	public VOList getDiffDataSearchMVO() throws QueryRunnerException;

	/**
	 * 差分データ抽出情報を登録する
	 * 
	 * @throws QueryRunnerException
	 * 
	 */
	public int insertDiffDataSearchMVO(ForDBDiffDataSearchMVO p_dataSearchMVO)
			throws QueryRunnerException;

	/**
	 * 差分データ抽出結果を取得する
	 * 
	 * @return 差分データ抽出結果
	 * @throws QueryRunnerException
	 * 
	 */
	public VOList getResultDiffDataSearchMVO(String viewName1,
			String viewName2, String ledgerName, String groupID)
			throws QueryRunnerException;
	
	/**
	 * 差分有り情報詳細全削除
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int deleteAllDiffDirectSearchData() throws QueryRunnerException;
	
	/**
	 * 差分有り情報詳細削除
	 * @param p_strSessionId
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int deleteDiffDirectSearchDataForSessionID(String p_strSessionId) 
			throws QueryRunnerException;
	
	/**
	 * 差分有り結果一件追加
	 * @param p_strSessionId
	 * @param p_strManagerKey
	 * @param data
	 * @return int
	 * @throws QueryRunnerException
	 */
	public int insertDiffDirectSearchData(String p_strSessionId, String p_strManagerKey, byte[] data) 
			throws QueryRunnerException;
	
	/**
	 * 差分情報をpageで取得
	 * @param p_strSessionId
	 * @param p_intFrom
	 * @param p_intTo
	 * 
	 */
	public LinkedHashMap<String, Object> getResultDiffDataSearchByOnePage(String p_strSessionId, int p_intFrom, int p_intTo) 
			throws QueryRunnerException;
	
	/**
	 * 差分有り情報に残っているセッションID一覧を取得する
	 * @return List<String>
	 * @throws QueryRunnerException
	 */
	public List<String> getListNowRemainingSessionID() throws QueryRunnerException;
	
	/**
	 * テーブル作成
	 * @throws QueryRunnerException
	 */
	public void createDiffDirectSearchDataTable() throws QueryRunnerException;
	
	/**
	 * 台帳表示OFF設定台帳IDから差分データ抽出マスタの削除を行う。
	 * @param ledgerKindName String
	 * @return 削除件数
	 * @throws QueryRunnerException
	 */
	public int deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(String ledgerKindName) throws QueryRunnerException;
}
