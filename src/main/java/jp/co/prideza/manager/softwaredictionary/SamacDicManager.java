/*
 * Forwards integrated-dictionary writes to SamacDicDAO, fetched per call through
 * AssetInstance.addAssetInstance bound to this manager, and wraps each integer result in a VOList
 * with makeVOList. Inserting one record, importing a VALUES fragment and emptying the table are
 * three separate calls, and none of them runs another.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

/**
 * 概要：統合辞書データをDBに登録する.
 */
public class SamacDicManager extends BaseManager{

	/**
	 * 概要：統合辞書コンテンツのレコードをデータベースに登録する.
	 * @param p_RecordSamacDicMVO 統合辞書レコードを格納したVO
	 * @throws QueryRunnerException 全ての例外の親クラス
	 * @return VOList
	 */
	public VOList insert(RecordSamacDicMVO p_RecordSamacDicMVO) throws QueryRunnerException{

        SamacDicDAO sessionDAO
        	= (SamacDicDAO)AssetInstance.addAssetInstance(this, SamacDicDAO.class);
        // Exceptions from the DAO are not caught here and go straight to the caller.
        return makeVOList(sessionDAO.insert(p_RecordSamacDicMVO));
	}
	
	/**
	 * 概要：部分SQL文をもとに統合辞書データを取り込む.
	 * @param p_RecordListSamacDicMVO 部分SQL文を格納したVO
	 * @return 処理結果
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList dataimport(RecordListSamacDicMVO p_RecordListSamacDicMVO) throws QueryRunnerException{

        SamacDicDAO sessionDAO
    	= (SamacDicDAO)AssetInstance.addAssetInstance(this, SamacDicDAO.class);
        return makeVOList(sessionDAO.dataimport(p_RecordListSamacDicMVO));
	}
	
	/**
	 * 概要：統合辞書テーブルのデータを空にする.
	 * @return 処理結果
	 * @throws QueryRunnerException 汎用例外
	 */
	public VOList truncate() throws QueryRunnerException{

		SamacDicDAO sessionDAO
		= (SamacDicDAO)AssetInstance.addAssetInstance(this, SamacDicDAO.class);
        return makeVOList(sessionDAO.truncate());
	}
}
