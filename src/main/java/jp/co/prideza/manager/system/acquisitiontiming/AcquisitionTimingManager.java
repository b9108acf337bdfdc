/*
 * Reads, replaces and partly updates the capture-timing settings through AcquisitionTimingDAO,
 * fetching the DAO, and DBManager for the replace, from AssetInstance inside each method. Reading
 * rewraps the first returned AcquisitionMVO after passing its start time through
 * StringUtil.nullToBlank. Replacing calls deleteAllContent on mst_acquisition_timing before the
 * insert. Failures reach callers as QueryRunnerException.
 */
package jp.co.prideza.manager.system.acquisitiontiming;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.text.StringUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBManager;

/**
 * キャプチャー設定Managerクラスです。
 */
public class AcquisitionTimingManager extends BaseManager {
	
	public AcquisitionTimingManager() {}
	
	/**
	 * インスタンス化されたキャプチャー設定DAOクラスからキャプチャー設定情報取得の命令を出し、
	 * 文字列のnull情報から空文字へ変換し、結果をresultでVOListに詰め込んでリターンする。
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getAcquisitionTiming() throws QueryRunnerException {
		
		VOList result = new VOList(0);
		AcquisitionTimingDAO lstAcquisitionTimingDAO = (AcquisitionTimingDAO)AssetInstance.addAssetInstance(this,AcquisitionTimingDAO.class);
		
		try {
			
			result = lstAcquisitionTimingDAO.getAcquisitionTiming();
			// Only the first element is examined; when it is null the DAO's list is returned as it
			// came, otherwise a fresh one-element list carries the same object with its start time
			// rewritten.
			AcquisitionMVO acquisitionMVO = (AcquisitionMVO)result.getObject(0);
			
			if(acquisitionMVO != null){
				String strActiveStartTime = StringUtil.nullToBlank(acquisitionMVO.getActionStartTime());
				result = new VOList(1);
				acquisitionMVO.setActionStartTime(strActiveStartTime);
				result.addObject(acquisitionMVO);
			}
			return result;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			// The return value is already evaluated when finally runs, so nulling the local does
			// not change what the caller receives.
			result = null;
		}
	}
	
	/**
	 * インスタンス化されたキャプチャー設定DAOクラスからキャプチャー設定情報を挿入する命令を出す。
	 * @param p_acquisitionMVO キャプチャー設定情報
	 * @throws QueryRunnerException
	 */
	public void insertAcquisitionTiming(AcquisitionMVO p_acquisitionMVO) throws QueryRunnerException {

		try {
			
			DBManager dbManager = (DBManager)AssetInstance.addAssetInstance(this,DBManager.class);
			AcquisitionTimingDAO infoDAO = (AcquisitionTimingDAO)AssetInstance.addAssetInstance(this,AcquisitionTimingDAO.class);
			
			//キャプチャー設定マスターの情報を削除
			dbManager.deleteAllContent(makeSimpleVO("mst_acquisition_timing"));
			
			// Runs only after deleteAllContent has been called on mst_acquisition_timing; swapping
			// the two calls would clear the freshly inserted settings.
			infoDAO.insertAcquisitionTiming(p_acquisitionMVO);
			
		} catch (QueryRunnerException e) {
			throw e;
		} catch (Exception e) {
			// Other exceptions, including runtime ones from the lookups or the table clear, are
			// wrapped so callers handle a single checked type.
			throw new QueryRunnerException(e);
		}
	}
	
	/**
	 * インスタンス化されたキャプチャー設定DAOクラスからキャプチャー設定情報の頻度情報やその他の部分の更新命令を出す。
	 * @param p_acquisitionMVO キャプチャー設定の情報
	 * @throws QueryRunnerException
	 */
	public void updateAcquisitionTimingFreqInfoOnly(AcquisitionMVO p_acquisitionMVO) throws QueryRunnerException {
		
		try {
			
			AcquisitionTimingDAO infoDAO = (AcquisitionTimingDAO)AssetInstance.addAssetInstance(this,AcquisitionTimingDAO.class);
			infoDAO.updateAcquisitionTimingFreqInfoOnly(p_acquisitionMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (Exception e) {
			throw new QueryRunnerException(e);
		}
	}
}
