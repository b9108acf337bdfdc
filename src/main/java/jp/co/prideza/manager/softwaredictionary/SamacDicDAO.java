package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 概要：統合辞書コンテンツのデータをDBに登録する.
 */
public interface SamacDicDAO extends ImplBaseDAO{

	/**
	 * 概要：統合辞書コンテンツテーブルに1レコードを登録する.
	 * @param recordSamacDicMVO 統合辞書レコードを格納したVO
	 * @return 処理結果
	 * @throws QueryRunnerException 汎用例外
	 */
	int insert(RecordSamacDicMVO recordSamacDicMVO) throws QueryRunnerException;
	
	/**
	 * 概要：部分SQL文をもとに統合辞書データを取り込む.
	 * @param recordListSamacDicMVO 部分SQL文を格納したVO
	 * @return 処理結果
	 * @throws QueryRunnerException 汎用例外
	 */
	int dataimport(RecordListSamacDicMVO recordListSamacDicMVO) throws QueryRunnerException;

	/**
	 * 概要：統合辞書テーブルのデータを空にする.
	 * @return 処理結果
	 * @throws QueryRunnerException 汎用例外
	 */
	int truncate() throws QueryRunnerException;
}
