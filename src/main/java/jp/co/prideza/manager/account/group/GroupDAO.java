package jp.co.prideza.manager.account.group;

import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 *グループ詳細情報Daoのインターフェース
 *
 */
public interface GroupDAO extends ImplBaseDAO {


	/**
	 * 引数：取得するグループID
	 * 戻り値：そのグループのグループ情報MVO
	 */
	public abstract SiteGroupDetailMVO getGroupInfoMVOByGroupID(String p_strSiteGroupID) throws  QueryRunnerException ;

	/**
	 * 引数：グループ情報MVO
	 * グループ情報MVOをDBにUPDATEする
	 */
	public abstract int updateGroupInfoMVO(SiteGroupDetailMVO p_GroupInfoMVO) throws QueryRunnerException;

	/**
     * 引数：グループ情報MVO
     * 引数のグループ情報において借用者権を持っているか返す
     */
    public abstract boolean isExistManagerKeyFromGroupInfo(SiteGroupDetailMVO p_GroupInfoMVO, String p_strSiteKey) throws QueryRunnerException ;

	/**
	 * 引数：グループID
	 * 戻り値：そのグループに所属する人の情報を取得。
	 */
	public abstract VOList getUserInfoFromGroup(String p_strGroupID)  throws QueryRunnerException;

	/**
	 * 戻り値：すべてのグループ名を取得。
	 */
	public abstract VOList getGroupAndSVAccountInfoBySiteAdmin() throws QueryRunnerException;



}
