package jp.co.prideza.manager.system.dbtakeutil;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * DAO for the DBTAKE state. DBTakeUtilManager is the caller shown, and it always calls
 * deleteNowTakeDB right before insertNowTakeDB.
 */
public interface DBTakeUtilDAO extends ImplBaseDAO {
	
	/**
	 * DBTAKE中か否かの取得
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getNowTakeDBStatus() throws QueryRunnerException;
	
	/**
	 * DBTAKE状態の削除
	 * @throws QueryRunnerException
	 */
	public int deleteNowTakeDB() throws QueryRunnerException;
	
	/**
	 * DBTAKE状態の登録
	 * @param blnNowTake
	 * @throws QueryRunnerException
	 */
	public int insertNowTakeDB(boolean blnNowTake) throws QueryRunnerException;

}
