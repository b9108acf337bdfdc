/*
 * Fetches the detail rows for one S-APL name within one group. The group ID, the name and the sort
 * order all come from the request object. A last-update entry ID is first read from the
 * classification table, then all four values go into a SaplParameterMVO for
 * SaplDetailDAO.getSaplDetail. ORMappingException from the lookup is rethrown as
 * QueryRunnerException, so callers handle a single checked exception type.
 */
package jp.co.prideza.manager.ledger.base.sapl;

import java.util.ArrayList;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ledger.base.inventory.InventoryFactory;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * <dl>
 * <dt>SaplDetailManager.java</dt>
 * <dd>Title:業務系クラス</dd>
 * <dd>Description:S-APL詳細データの取得を行う</dd>
 * </dl>
 */
public class SaplDetailManager extends InventoryFactory {

	/**
	 * <dl>
	 * <dt>SaplDetailManager</dt>
	 * <dd>Method name:getSaplDetailInfo</dd>
	 * <dd>Description:S-APL詳細画面データを取得する</dd>
	 * </dl>
	 * 
	 * @param p_simpleVO
	 * @return
	 * @throws QueryRunnerException
	 */
	@SuppressWarnings("unchecked")
	public VOList getSaplDetailInfo(SimpleVO p_simpleVO) throws QueryRunnerException {

		VOList listSaplDetailMVO = null;
		SequencedHashMap<String, String> mapSort = getSequencedHashMapFromSimpleVO(p_simpleVO);
		// The request list must hold at least two strings, with the group ID at index 0 and the
		// S-APL name at index 1. A shorter list throws IndexOutOfBoundsException before any query
		// runs.
		ArrayList<String> lstParam = (ArrayList<String>) p_simpleVO.getList();
		String groupID = lstParam.get(0);
		String saplName = lstParam.get(1);

		try {
			SaplDetailDAO saplDetailDAO = (SaplDetailDAO) AssetInstance.addAssetInstance(this,
					SaplDetailDAO.class);
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance
					.addAssetInstance(this,ORMappingManager.class);

			// Selects ledger_detail_id and pivot_name from the classification table, limited to
			// rows whose app_name equals "LastUpdate".
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			// Only the first row of the result is read.
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO) mappingManager
					.select(makeORMappingManagerMVO(control)).getObject(0);

			// That row's ledger_detail_id is what the DAO receives as the last-update entry ID.
			String lastUpdate = classificationTableMappingVO.getLedgerDetailID();

			// The start and record counts keep their empty-string defaults, because this query is
			// not paged.
			SaplParameterMVO saplParameterMVO = new SaplParameterMVO();
			saplParameterMVO.setSaplName(saplName);
			saplParameterMVO.setSort(mapSort);
			saplParameterMVO.setLastUpdateEntryID(lastUpdate);
			saplParameterMVO.setGroupID(groupID);
			listSaplDetailMVO = saplDetailDAO.getSaplDetail(saplParameterMVO);

			return listSaplDetailMVO;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			// Wraps the mapping failure so the method's throws clause stays QueryRunnerException
			// only.
			throw new QueryRunnerException(e);
		}
	}

}
