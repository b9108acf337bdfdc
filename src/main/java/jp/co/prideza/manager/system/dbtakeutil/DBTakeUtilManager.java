/*
 * Reads and sets a single on/off flag kept through DBTakeUtilDAO, which each method obtains from
 * AssetInstance.addAssetInstance bound to this manager. isNowTakeDB turns the stored status into a
 * boolean inside a one-item VOList, and dbNowTakeControl overwrites the flag from a SimpleVO.
 */
package jp.co.prideza.manager.system.dbtakeutil;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class DBTakeUtilManager extends BaseManager {

	/**
	 * 現在DBTAKE中かの判定
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList isNowTakeDB() throws QueryRunnerException {
		VOList listSimpleVO = null;
		try {
			
			DBTakeUtilDAO takeUtilDAO =
				(DBTakeUtilDAO)AssetInstance.addAssetInstance(this, DBTakeUtilDAO.class);
			int nStatus = takeUtilDAO.getNowTakeDBStatus();
			// Only a status of exactly 0 gives false; any other value, for example 1 or -1, gives
			// true.
			if (nStatus == 0) {
				listSimpleVO = makeVOList(makeSimpleVO(false));
			} else {
				listSimpleVO = makeVOList(makeSimpleVO(true));
			}
		} catch(QueryRunnerException e) {
			
			throw e;
		}
		return listSimpleVO;
	}
	
	/**
	 * DBTAKEのコントロールをする
	 * @param p_simpleVO
	 * @throws QueryRunnerException
	 */
	public void dbNowTakeControl(SimpleVO p_simpleVO) throws QueryRunnerException {
		boolean blnNowTake = getBooleanFromSimpleVO(p_simpleVO);
        try {
			DBTakeUtilDAO takeUtilDAO =
				(DBTakeUtilDAO)AssetInstance.addAssetInstance(this, DBTakeUtilDAO.class);
			// Delete runs before insert so the new flag replaces any earlier entry instead of
			// being added beside it.
			takeUtilDAO.deleteNowTakeDB();
			takeUtilDAO.insertNowTakeDB(blnNowTake);
		} catch(QueryRunnerException e) {

			throw e;
		}
	}

}
