/*
 * Serves the lightweight S-APL list screen. One method returns the total row count in a
 * one-element VOList, and the other returns one page of rows for a given start position and record
 * count. Before querying SaplDetailDAO, both methods call CreateViewManager.execute with the
 * current database name, the same fixed group ID and the ledger kind "win_store_apl". The DAO call
 * therefore always runs after that step. Any QueryRunnerException is passed to the caller.
 */
package jp.co.prideza.manager.ledger.base.sapl;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.CreateViewManager;

/**
 * <dl>
 * <dt>SaplListManager.java</dt>
 * <dd>Title:業務系クラス</dd>
 * <dd>Description:画面(軽量)表示のためにS-APL一覧データを取得する</dd>
 * </dl>
 */
public class SaplListManager extends InventoryFactory {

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
	public VOList getSaplCount() throws QueryRunnerException {

		// The returned list carries exactly one element: the count, wrapped by makeSimpleVO.
		VOList lstCount = new VOList(1);
		int record = 0;

		try {
			SaplDetailDAO saplDetailDAO = (SaplDetailDAO) AssetInstance.addAssetInstance(this,
					SaplDetailDAO.class);
			CreateViewManager createViewManager = (CreateViewManager) AssetInstance.addAssetInstance(
					this, CreateViewManager.class);

			// This setup matches the one in getSaplData. Keep the two in step so that the count
			// and the pages are prepared in the same way.
			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			createViewInitMVO.setGroupID("g0000000000");
			createViewInitMVO.setLedgerKindName("win_store_apl");
			createViewManager.execute(createViewInitMVO);

			// For example, a count of 250 becomes a single SimpleVO holding 250.
			record = saplDetailDAO.getSaplCount();
			lstCount.addObject(makeSimpleVO(record));

			return lstCount;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 * <dl>
	 * <dt>SaplListManager</dt>
	 * <dd>Method name:getSaplData</dd>
	 * <dd>Description:S-APL一覧画面(軽量)</dd>
	 * </dl>
	 * 
	 * @param p_simpleVO
	 * @return
	 * @throws QueryRunnerException
	 */
	@SuppressWarnings("unchecked")
	public VOList getSaplData(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSaplMVO = null;
		// Index 0 holds the start count and index 1 the number of records to fetch. Both are
		// forwarded as strings without parsing, so "0" and "50" reach the DAO unchanged.
		ArrayList<String> lstParam = (ArrayList<String>) p_simpleVO.getList();
		String strStartCount = lstParam.get(0);
		String strGetRecordCount = lstParam.get(1);

		try {
			SaplDetailDAO saplDetailDAO = (SaplDetailDAO) AssetInstance.addAssetInstance(this,
					SaplDetailDAO.class);
			CreateViewManager createViewManager = (CreateViewManager) AssetInstance.addAssetInstance(
					this, CreateViewManager.class);
			// This is the same preparation as in getSaplCount, run again before each page request.
			CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
			createViewInitMVO.setDBName(StaticObject.dbControl.getCurrentDBName());
			createViewInitMVO.setGroupID("g0000000000");
			createViewInitMVO.setLedgerKindName("win_store_apl");
			createViewManager.execute(createViewInitMVO);

			// Only the paging fields are set. The name, group, sort and last-update fields keep
			// their constructor defaults, which are empty strings and an empty map.
			SaplParameterMVO saplParameterMVO = new SaplParameterMVO();
			saplParameterMVO.setStartCnt(strStartCount);
			saplParameterMVO.setRecordCnt(strGetRecordCount);
			listSaplMVO = saplDetailDAO.getSaplData(saplParameterMVO);

			return listSaplMVO;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}
}
