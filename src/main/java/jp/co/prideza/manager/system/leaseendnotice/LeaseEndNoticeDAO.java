package jp.co.prideza.manager.system.leaseendnotice;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * DAO for the lease-end automatic notice settings.
 */
public interface LeaseEndNoticeDAO extends ImplBaseDAO {
	
	/**
	 * 自動通知機能定義情報の取得
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getLeaseEndNoticeInfo() throws QueryRunnerException;
	
	/**
     * 自動通知機能定義情報の件数を取得
     * @param leaseEndNoticeMVO
     * @return 件数
     * @throws QueryRunnerException
     */
	public int getCountLeaseEndNoticeInfo(LeaseEndNoticeMVO leaseEndNoticeMVO) throws QueryRunnerException;


}
