package jp.co.prideza.manager.ledger.base.sapl;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * <dl>
 * <dt>SaplDetailDAO.java</dt>
 * <dd>Title:インターフェース</dd>
 * <dd>Description:S-APL詳細画面問合せIF</dd>
 * </dl>
 */
public interface SaplDetailDAO extends ImplBaseDAO {

	/**
	 * <dl>
	 * <dt>SaplDetailManager</dt>
	 * <dd>Method name:getSaplDetail</dd>
	 * <dd>Description:S-APL詳細情報を取得する</dd>
	 * </dl>
	 * 
	 * @param p_parameterMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getSaplDetail(SaplParameterMVO p_parameterMVO) throws QueryRunnerException;

	/**
	 * <dl>
	 * <dt>SaplListManager</dt>
	 * <dd>Method name:getSaplCount</dd>
	 * <dd>Description:S-APL件数取得</dd>
	 * </dl>
	 * 
	 * @return
	 * @throws QueryRunnerException
	 */
	public int getSaplCount() throws QueryRunnerException;

	/**
	 * <dl>
	 * <dt>SaplListManager</dt>
	 * <dd>Method name:getSaplData</dd>
	 * <dd>Description:S-APL一覧データ</dd>
	 * </dl>
	 * 
	 * @param p_parameterMVO
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getSaplData(SaplParameterMVO p_parameterMVO) throws QueryRunnerException;

}
