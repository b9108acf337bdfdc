/*
 * Checks, records and removes duplicate-launch rows through SameSessionDAO, which each method
 * fetches from AssetInstance.addAssetInstance bound to this manager. isExistSameSession turns the
 * DAO's count for a session ID and IP address into a boolean wrapped as a SimpleVO in a VOList.
 * insertSessionInfo writes all three VO fields, and deleteSameSession uses the IP address alone.
 */
package jp.co.prideza.manager.session;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

/**
 * クランク画面の二重起動制限チェックテーブルに対する処理を行うマネージャ.
 */
public class SameSessionManager extends BaseManager {

	/**
	 * クランク画面の二重起動制限か否かチェックする。
	 * @param sessionMVO 二重起動制限VO
	 * @return 処理結果(SimpleVO)
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public VOList isExistSameSession(SameSessionMVO sessionMVO)
			throws QueryRunnerException {

		SameSessionDAO sessionDAO = (SameSessionDAO)AssetInstance.addAssetInstance(this, SameSessionDAO.class);
		int cnt = sessionDAO.getSameSessionStatus(sessionMVO.getSessionId(),sessionMVO.getIpAddress());
		VOList listSimpleVO = null;
		// Any nonzero count, negative ones included, is reported as true; only exactly zero gives
		// false.
		if (cnt == 0) {
			listSimpleVO = makeVOList(makeSimpleVO(false));
		} else {
			listSimpleVO = makeVOList(makeSimpleVO(true));
		}
		return  listSimpleVO;

	}
	
	/**
	 * 二重起動制限データを登録する。<br>
	 * 引数の二重起動制限VOから、情報を取得し、<br>
	 * 二重起動制限テーブルにデータを登録する。<br>
	 * @param sessionMVO 二重起動制限VO
	 * @throws QueryRunnerException 全ての例外の親クラス
	 */
	public void insertSessionInfo(SameSessionMVO sessionMVO) 
			throws QueryRunnerException{

		SameSessionDAO sessionDAO = (SameSessionDAO)AssetInstance.addAssetInstance(this, SameSessionDAO.class);
		sessionDAO.createSessionData(
				sessionMVO.getSessionId(),
				sessionMVO.getIpAddress(),
				sessionMVO.getRegistationDate());

	}

	/**
	 * クランク画面の二重起動データを削除する。<br>
	 * 引数のIPアドレスをもとに二重起動データを削除する。
	 * @param sessionMVO 二重起動制限VO
	 * @throws QueryRunnerException 汎用例外
	 */
	public void deleteSameSession(SameSessionMVO sessionMVO)
			throws QueryRunnerException {

		SameSessionDAO sessionDAO = (SameSessionDAO)AssetInstance.addAssetInstance(this, SameSessionDAO.class);
		// Only the IP address is passed to the DAO; the session ID and registration date in the VO
		// play no part in the delete.
		sessionDAO.deleteSameSessionByIpAddress(sessionMVO.getIpAddress());

	}
}
