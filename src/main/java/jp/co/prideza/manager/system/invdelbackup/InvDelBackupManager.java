/*
 * Reads and writes backup settings through ORMappingManager, converting between
 * TrnCleanupTableMappingVO and InvDelBackupMVO. getInvDelBackupInfo selects with a new mapping VO
 * and copies the first row's four fields into a one-item VOList. updateInvDelBackupInfo copies the
 * same four fields the other way and issues an update. ORMappingException is wrapped in
 * QueryRunnerException, so callers catch only that one type.
 */
package jp.co.prideza.manager.system.invdelbackup;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnCleanupTableMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

public class InvDelBackupManager extends BaseManager {


    /**
	 * バックアップ情報の取得
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getInvDelBackupInfo() throws QueryRunnerException {
	    VOList lstInvDelBackupInfoList = new VOList(0);
	    try {
            ORMappingManager mappingManager =
            (ORMappingManager)AssetInstance.addAssetInstance(
              	this, ORMappingManager.class);
            // No fields are set on this mapping VO before it is passed to the select.
            ORMappingControl mappingControl = new ORMappingControl(new TrnCleanupTableMappingVO());
		    VOList getVOList = mappingManager.select(mappingControl);
		    // Needs at least one row in the result: only index 0 is read, and any further rows are
		    // ignored.
		    TrnCleanupTableMappingVO trnCleanupTableMappingVO = (TrnCleanupTableMappingVO)getVOList.getObject(0);
		    
		    InvDelBackupMVO invDelBackupMVO = new InvDelBackupMVO();
		    invDelBackupMVO.setInvDelBakupType(trnCleanupTableMappingVO.getCleanupType());
		    invDelBackupMVO.setBackupPathName(trnCleanupTableMappingVO.getBackupDirectory());
		    invDelBackupMVO.setLoginID(trnCleanupTableMappingVO.getLoginID());
            invDelBackupMVO.setLoginPassword(trnCleanupTableMappingVO.getLoginPassword());
		    
		    // The returned list always holds exactly one InvDelBackupMVO when this point is
		    // reached.
		    lstInvDelBackupInfoList.addObject(invDelBackupMVO);
		    
            return lstInvDelBackupInfoList;
        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
	    
	}
	
	
	/**
	 * バックアップ情報の更新
	 * @param p_invBackupMVO
	 * @throws QueryRunnerException
	 */
	public void updateInvDelBackupInfo(InvDelBackupMVO p_invBackupMVO) throws QueryRunnerException {
	    try {
	        ORMappingManager mappingManager =
            (ORMappingManager)AssetInstance.addAssetInstance(
              	this, ORMappingManager.class);
	        // The update is built from a new mapping VO holding only the four copied fields; no
	        // other column is set here.
	        TrnCleanupTableMappingVO trnCleanupTableMappingVO = new TrnCleanupTableMappingVO();
	        trnCleanupTableMappingVO.setCleanupType(p_invBackupMVO.getInvDelBakupType());
            trnCleanupTableMappingVO.setBackupDirectory(p_invBackupMVO.getBackupPathName());
            trnCleanupTableMappingVO.setLoginID(p_invBackupMVO.getLoginID());
            trnCleanupTableMappingVO.setLoginPassword(p_invBackupMVO.getLoginPassword());
            ORMappingControl mappingControl = new ORMappingControl(trnCleanupTableMappingVO);
            mappingManager.update(mappingControl);
        } catch (QueryRunnerException ex) {
            throw ex;
        } catch (ORMappingException e) {
            throw new QueryRunnerException(e);
        }
    }

}
