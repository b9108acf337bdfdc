/*
 * Manager entry points that fetch a SmcMngDicDAO through AssetInstance.addAssetInstance and
 * delegate to it. The write path wraps the DAO's int result in a VOList through makeVOList, and
 * the read path returns the DAO's VOList unchanged. Either path passes QueryRunnerException
 * straight to the caller.
 */
package jp.co.prideza.manager.softwaredictionary;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class SmcMngDicManager extends BaseManager {
	
	public VOList setvalues(RecordSmcMngDicMVO p_RecordSmcMngDicMVO) throws QueryRunnerException {
		SmcMngDicDAO sessionDAO = (SmcMngDicDAO) (AssetInstance
				.addAssetInstance(this, SmcMngDicDAO.class));
		return makeVOList(sessionDAO.setvalues(p_RecordSmcMngDicMVO));
	}
	
	public VOList getvalues() throws QueryRunnerException {
		SmcMngDicDAO sessionDAO = (SmcMngDicDAO) (AssetInstance
				.addAssetInstance(this, SmcMngDicDAO.class));
		return sessionDAO.getvalues();
	}
}
