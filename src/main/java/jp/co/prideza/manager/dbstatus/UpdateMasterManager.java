/*
 * Service layer over UpdateMasterDAO. It reads all master update records and repackages them as a
 * VOList, and it writes a record and then calls UpdateDBStatusManager.getDBCompositionControlVO.
 * The DAO and the peer manager are both obtained through AssetInstance.addAssetInstance with this
 * manager as owner. Of the two write methods, only updateUpdateMasterByMasterDBInfo copies its
 * input and stamps the copy with the current time, leaving the caller's object unchanged;
 * updateUpdateMasterByMaster writes the object exactly as given.
 */
package jp.co.prideza.manager.dbstatus;

import java.io.IOException;
import java.sql.Timestamp;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class UpdateMasterManager extends BaseManager {

	/**
	 * マスタ基本情報一覧を取得
	 */
	public VOList getAllUpdateMasterMVO() throws QueryRunnerException{
		try{
			UpdateMasterDAO daoTarget = (UpdateMasterDAO)AssetInstance.addAssetInstance(this, UpdateMasterDAO.class);
			// BaseManager helpers turn the keyed map into a SimpleVO and then wrap it in a VOList,
			// the list type the other manager methods return.
			SequencedHashMap<String, UpdateMasterMVO> lstUpdateMaster = daoTarget.getAllUpdateMasterMVO();
			// SHMをVOListに詰め替える
			return makeVOList(makeSimpleVO(lstUpdateMaster));
		}catch(QueryRunnerException ex ){
			throw ex;
		}
	}
	/**
	 * マスタDBの更新
	 * マスタ基本情報更新
	 */
	public void updateUpdateMasterByMaster(UpdateMasterMVO updateMaster) throws QueryRunnerException{
		try{
			UpdateMasterDAO daoTarget = (UpdateMasterDAO)AssetInstance.addAssetInstance(this, UpdateMasterDAO.class);
			UpdateDBStatusManager manager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);

			daoTarget.updateUpdateMasterByMasterDBInfo(updateMaster);
			// The returned composition data is discarded; only the call, made after the write,
			// matters here.
			manager.getDBCompositionControlVO();	// DBの構成管理を取得

		}catch(QueryRunnerException ex ){
			throw ex;
		}
	}
	/**
	 * マスタDBの更新
	 * マスタ基本情報更新
	 */
	public void updateUpdateMasterByMasterDBInfo(UpdateMasterMVO updateMaster) throws QueryRunnerException{
		try{
			UpdateMasterDAO daoTarget = (UpdateMasterDAO)AssetInstance.addAssetInstance(this, UpdateMasterDAO.class);
			UpdateDBStatusManager manager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			// Working on a copy keeps the new date out of the caller's object. The checked
			// ClassNotFoundException and IOException caught below are rewrapped as
			// QueryRunnerException, so the method still throws a single exception type.
			UpdateMasterMVO upUpdateMasterMVO = (UpdateMasterMVO)updateMaster.getCopyThisVO();
			upUpdateMasterMVO.setUpdateDate( new Timestamp(System.currentTimeMillis()) );
			daoTarget.updateUpdateMasterByMasterDBInfo(upUpdateMasterMVO);
			manager.getDBCompositionControlVO();	// DBの構成管理を取得
		}catch(QueryRunnerException ex ){
			throw ex;
		} catch (ClassNotFoundException ex) {
			throw new QueryRunnerException(ex);
		} catch (IOException ex) {
			throw new QueryRunnerException(ex);
		}
	}
}
