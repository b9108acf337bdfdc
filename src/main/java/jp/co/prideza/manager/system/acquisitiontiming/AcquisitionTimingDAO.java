package jp.co.prideza.manager.system.acquisitiontiming;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * キャプチャー設定DAOクラスです。
 */
public interface AcquisitionTimingDAO extends ImplBaseDAO {
	
	/**
	 * キャプチャー設定のDB情報をVOListに返す。
	 * @return VOList 
	 * @throws QueryRunnerException
	 */
	public VOList getAcquisitionTiming() throws QueryRunnerException;
	
	/**
	 * VOを引数に取り、DBにキャプチャー設定情報を登録する。
	 * @param acquisitionMVO
	 * @throws QueryRunnerException
	 */
	public int insertAcquisitionTiming(AcquisitionMVO acquisitionMVO) throws QueryRunnerException;
	
	/**
	 * DBのキャプチャー設定情報の頻度の情報を更新する。
	 * @param acquisitionMVO
	 * @throws QueryRunnerException
	 */
	public int updateAcquisitionTimingFreqInfoOnly(AcquisitionMVO acquisitionMVO) throws QueryRunnerException;
}
