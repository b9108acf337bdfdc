/*
 * Declares the account queries the login layer relies on, extending ImplBaseDAO: reading account
 * information, listing account identifiers by authority or grouping, deleting an account, changing
 * a password and checking existence. Every method declares QueryRunnerException, so each caller
 * must handle or pass on query failures.
 */
package jp.co.prideza.manager.account;

import java.util.List;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface DBLoginDAO extends ImplBaseDAO {

	public VOList getUserInfoMVO(String accountCd)throws QueryRunnerException;

	public List<String> getNotGroupAccountAndParamAuthority(String p_strParamauthority) throws QueryRunnerException;

	public List<String> getNotGroupAccountForUser() throws QueryRunnerException;

	public VOList deleteAccountByAccountID(String p_strAccountID)throws QueryRunnerException;

	public VOList updatePassword(UserInfoMVO mvo)throws QueryRunnerException;

	public boolean isExistAccount(String p_strAccountCd) throws QueryRunnerException;

	public boolean isExistTrnSupervisorGroupTableByAccount(String p_strAccountCd) throws QueryRunnerException;

	public List<String> getListNotBelongManagerKey() throws QueryRunnerException;

	/**
	 * The result pairs each string key with a list of strings, in the order kept by
	 * SequencedHashMap.
	 */
	public SequencedHashMap<String,List<String>> getNotCommonAccountAndGroupName() throws QueryRunnerException;

	public UserInfoMVO getSVUserInfoMVOByGroupID(String p_strGroupID) throws QueryRunnerException;
}
