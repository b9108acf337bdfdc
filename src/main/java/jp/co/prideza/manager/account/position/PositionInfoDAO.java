package jp.co.prideza.manager.account.position;

import java.util.List;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * The insert, update and delete methods return 1 on success and 0 on failure instead of throwing,
 * so callers must check the returned count. Database errors come as QueryRunnerException.
 * getGroupIDUsePositionID lists the groups that use a position ID, and an empty result means no
 * group uses it.
 */
public interface PositionInfoDAO extends ImplBaseDAO {

	/**
     * 削除不可の役職一覧を取得する。
     *
     * @return 
     *      成功した場合は削除不可の役職一覧が格納されたVOListが返却される。
     * @throws 　QueryRunnerException
     */
	public abstract VOList getUndeletablePositionInfo() throws QueryRunnerException;

	/**
     * 削除可能な役職一覧を取得する。
     *
     * @return 
     *      成功した場合は削除可能な役職一覧が格納されたVOListが返却される。
     * @throws 　QueryRunnerException
     */
	public abstract VOList getDeletablePositionInfo() throws QueryRunnerException;

	/**
     * 指定された役職IDが使用されているグループIDを全て取得する。
     *
     * @param strPositionID 
     * 			役職ID
     * @return 
     *      成功した場合： 指定された役職IDが使用されている全てのグループID
     *      失敗した場合： 利用しているグループ無し
     * @throws 　QueryRunnerException
     */
	public abstract List<String> getGroupIDUsePositionID(String strPositionID) throws QueryRunnerException;

	/**
     * 指定された役職IDのデータをDBから削除する。
     *
     * @param strPositionID
     * 		削除する役職の役職ID
     * @return
     *      成功した時：　1
     *      失敗した時：　0
     * @throws 　QueryRunnerException
     */
	public abstract int deletePositionMVO(String strPositionID) throws QueryRunnerException;

	/**
     * 指定された役職名と概要に更新する。
     *
     * @param getPositionMVO
     * 		更新する役職IDを持っているとともに、その役職IDに新しくセットする役職名と概要を持っている。
     * @return
     *      成功した時：　1
     *      失敗した時：　0
     * @throws 　QueryRunnerException
     */
	public abstract int updatePositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException;

	/**
     * 指定された役職を追加する。
     *
     * @param getPositionMVO
     * 		追加する役職IDを持っているとともに、その役職IDに新しくセットする役職名と概要を持っている。
     * @return
     *      成功した時：　1
     *      失敗した時：　0
     * @throws 　QueryRunnerException
     */
	public abstract int insertPositionMVO(GetPositionMVO getPositionMVO) throws QueryRunnerException;
}
