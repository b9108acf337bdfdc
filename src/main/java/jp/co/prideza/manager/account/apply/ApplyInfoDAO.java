/*
 * Declares the data-access operations for apply records keyed by account: two queries returning
 * VOList, insert, update and delete calls returning an int, and an existence check, all able to
 * throw QueryRunnerException.
 */
package jp.co.prideza.manager.account.apply;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * マスタDAOを定義するクラス
 */
public interface ApplyInfoDAO extends ImplBaseDAO {

	/**
	 * Takes no filter, unlike getApplyInfo, which narrows the result by account.
	 */
	public VOList getApplyList()throws QueryRunnerException;

	public VOList getApplyInfo(String account)throws QueryRunnerException;

	public int insertApplyInfo(ApplyInfoMVO p_ApplyInfoMVO)throws QueryRunnerException;

	public int updateApplyInfo(ApplyInfoMVO p_ApplyInfoMVO)throws QueryRunnerException;

	/**
	 * Deletes by account string alone rather than by a full ApplyInfoMVO.
	 */
	public int deleteApplyInfoByAccount(String p_strAccount)throws QueryRunnerException;

	/**
	 * Backs the existence checks ApplyManager runs before inserting or updating a row.
	 */
	public boolean isExistedAccountInApplyTable(String p_strAcount)throws QueryRunnerException;

}
