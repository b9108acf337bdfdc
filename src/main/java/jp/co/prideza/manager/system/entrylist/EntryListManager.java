/*
 * Service layer over EntryListDAO. Each method gets the DAO through AssetInstance.addAssetInstance
 * for this manager, takes a string from the incoming SimpleVO where one is needed, calls the DAO
 * method of the same name and wraps any list result in a VOList. QueryRunnerException from the DAO
 * is rethrown unchanged.
 */
package jp.co.prideza.manager.system.entrylist;

import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;

public class EntryListManager extends BaseManager {
	
	/**
	 * 移動履歴から登録区分を取得する
	 * @return
	 * @throws QueryRunnerException
	 */
	public VOList getLikeAppName(SimpleVO simpleVO) throws QueryRunnerException {
		// This empty VOList is replaced on success; on an exception the method throws, so this
		// initial value is never returned.
		VOList volist = new VOList(1);
		String appName = getStringFromSimpleVO(simpleVO);
		try {

			EntryListDAO entryTypeDAO =
				(EntryListDAO)AssetInstance.addAssetInstance(this, EntryListDAO.class);
			List<String> list = entryTypeDAO.getLikeAppName(appName);
			volist = makeVOList(list);
		} catch(QueryRunnerException e) {

			throw e;
		}
		return volist;
	}

	/**
	 * 登録区分の定義ファイルに対して登録、更新、削除をする
	 * @throws QueryRunnerException
	 */
	public void reflashEntryList() throws QueryRunnerException {
		try {
			
			EntryListDAO entryTypeDAO =
				(EntryListDAO)AssetInstance.addAssetInstance(this, EntryListDAO.class);
			// The DAO's int result is dropped, so callers get no count back.
			entryTypeDAO.reflashEntryList();
		} catch(QueryRunnerException e) {

			throw e;
		}
	}
	
	/**
	 * Same flow as getLikeAppName, except that the wrapped list is returned straight from inside
	 * the try block.
	 */
	public VOList getFrontMatchEntryName(SimpleVO simpleVO) throws QueryRunnerException {
		String entryName = getStringFromSimpleVO(simpleVO);
		try {

			EntryListDAO entryTypeDAO =
				(EntryListDAO)AssetInstance.addAssetInstance(this, EntryListDAO.class);
			List<String> lstEntryName = entryTypeDAO.getFrontMatchEntryName(entryName);
			return makeVOList(lstEntryName);
		} catch(QueryRunnerException e) {

			throw e;
		}
	}

}
