/*
 * Manages the diff-data search: a saved ledger selection in trn_diff_data_search_table, a
 * comparison run over two databases, and per-session detail rows read back a page at a time.
 * getResultDiffDataSearch() loads the saved rows and builds a DiffDataSearchMVO from them. It then
 * calls the synchronized overload, which resolves both database names, creates views per ledger,
 * merges the DAO results by manager key and clears stale session rows. Detail rows are added one
 * at a time by insertDiffDirectSearchData and read by getResultDiffDataSearchByOnePage. Every DAO
 * and manager used here is obtained through AssetInstance.addAssetInstance.
 */
package jp.co.prideza.manager.ledger.base.diffdatasearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.log.LOGResourceController;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.common.staticvalue.StaticFinal;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.ledger.base.LedgerDetailMVO;
import jp.co.prideza.manager.ledger.base.LedgerManager;
import jp.co.prideza.manager.view.CreateViewInitMVO;
import jp.co.prideza.manager.view.CreateViewManager;

public class DiffDataSearchManager extends BaseManager {

	/**
	 * 差分データ抽出マスタを取得する
	 * 
	 * @return VOList 差分データ抽出マスタ
	 * @throws QueryRunnerException
	 */
	public VOList getDiffDataSearchMVO() throws QueryRunnerException {
		// The DAO's list is returned as is; clearing the local in finally does not change the
		// reference already returned.
		VOList volist = new VOList(0);
		try {
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			volist = dataSearchDAO.getDiffDataSearchMVO();
			return volist;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			volist = null;
		}
	}

	/**
	 * 差分データ抽出マスタを登録する
	 * 
	 * @param listForDBDiffDataSearchMVO
	 *            データパラメータ
	 * @throws QueryRunnerException
	 */
	public void insertDiffDataSearchMVO(SimpleVO listForDBDiffDataSearchMVO)
			throws QueryRunnerException {

		// VOから結果を取得
		List<ForDBDiffDataSearchMVO> list = getListFromSimpleVO(listForDBDiffDataSearchMVO);

		// Replaces the whole saved selection: every row of the table is removed first, then each
		// list entry is inserted in list order, so an empty list leaves the table empty.
		try {
			// 削除処理
			deleteDiffDataSearchMVO();

			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			// 保存処理
			if (!list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					ForDBDiffDataSearchMVO forDBDiffDataSearchMVO = list.get(i);
					dataSearchDAO.insertDiffDataSearchMVO(forDBDiffDataSearchMVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 差分データ抽出マスタを削除する
	 * 
	 * @throws QueryRunnerException
	 */
	public void deleteDiffDataSearchMVO() throws QueryRunnerException {
		try {

			DBManager manager = (DBManager) AssetInstance.addAssetInstance(
					this, DBManager.class);
			// The table is cleared through DBManager by table name rather than through this
			// package's DAO.
			manager.deleteAllContent(makeSimpleVO("trn_diff_data_search_table"));

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 差分データ抽出結果を取得する
	 * 
	 * @param diffDataSearchMVO
	 *            DiffDataSearchMVO
	 * @throws QueryRunnerException
	 */
	public VOList getResultDiffDataSearch(DiffDataSearchMVO diffDataSearchMVO)
			throws QueryRunnerException {
		// Locks on the class object, so calls of this method in one JVM run one after another,
		// covering view creation, the per-ledger queries and the session cleanup after them.
		synchronized (DiffDataSearchManager.class) {

			VOList volist = new VOList(0);

			// Both database names are resolved once before the loop; see
			// getDBNameForDBTypeAndDBIndex for which types use the update index.
			String dbName1 = getDBNameForDBTypeAndDBIndex(
					diffDataSearchMVO.getDBType1(),
					diffDataSearchMVO.getUpdateIndex1());
			String dbName2 = getDBNameForDBTypeAndDBIndex(
					diffDataSearchMVO.getDBType2(),
					diffDataSearchMVO.getUpdateIndex2());
			String viewName1 = null;
			String viewName2 = null;
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			CreateViewManager createViewManager = (CreateViewManager) AssetInstance
					.addAssetInstance(this, CreateViewManager.class);
			// Sorted by manager key; each value maps a ledger ID to that ledger's result row for
			// the key, so a later row with the same key and ledger replaces the earlier one.
			TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>> retMap = new TreeMap<String, HashMap<String, ResultDiffDataSearchMVO>>();

			try {
				// The ledger ID list must be non-null. An empty list skips view creation and
				// session cleanup, and the method returns the still-empty map.
				if (!diffDataSearchMVO.getLedgerID().isEmpty()) {
					// 差分があるかどうかをまとめるためIDを取る
					StringBuffer key = new StringBuffer();
					key.append("diff_" + dbName1 + ":" + dbName2 + ":"
							+ diffDataSearchMVO.getGroupID());
					for (int i = 0; i < diffDataSearchMVO.getLedgerID().size(); i++) {
						key.append(":" + diffDataSearchMVO.getLedgerID().get(i));
					}

					// ledger_idの数だけviewを作成する

					for (int i = 0; i < diffDataSearchMVO.getLedgerID().size(); i++) {
						// View names follow view_<db>_<ledger kind>_<group>, built from the same
						// values passed to CreateViewManager below. For example, databases cur and
						// m with kind asset and group g1 give view_cur_asset_g1 and
						// view_m_asset_g1.
						viewName1 = "view_"
								+ dbName1
								+ "_"
								+ diffDataSearchMVO.getLedgerKindName().get(i)
								+ "_" + diffDataSearchMVO.getGroupID();
						viewName2 = "view_"
								+ dbName2
								+ "_"
								+ diffDataSearchMVO.getLedgerKindName().get(i)
								+ "_" + diffDataSearchMVO.getGroupID();

						CreateViewInitMVO createViewInitMVO = new CreateViewInitMVO();
						createViewInitMVO.setDBName(dbName1);
						createViewInitMVO.setGroupID(diffDataSearchMVO
								.getGroupID());
						createViewInitMVO.setLedgerKindName(diffDataSearchMVO
								.getLedgerKindName().get(i));
						// Views for both databases are created before the DAO query that reads
						// from them.
						createViewManager.execute(createViewInitMVO);

						CreateViewInitMVO createViewInitMVO1 = new CreateViewInitMVO();
						createViewInitMVO1.setDBName(dbName2);
						createViewInitMVO1.setGroupID(diffDataSearchMVO
								.getGroupID());
						createViewInitMVO1.setLedgerKindName(diffDataSearchMVO
								.getLedgerKindName().get(i));
						createViewManager.execute(createViewInitMVO1);

						// 台帳IDの順番で表示させるためMapで保存
						String ledgerID = diffDataSearchMVO.getLedgerID()
								.get(i);
						// The DAO receives the classification name, not the ledger kind name, as
						// its ledger name argument.
						String ledgerName = diffDataSearchMVO
								.getClassificationName().get(i);

						// DB毎台帳種別毎にデータを取得する
						VOList getResultvolist = dataSearchDAO
								.getResultDiffDataSearchMVO(viewName1,
										viewName2, ledgerName,
										diffDataSearchMVO.getGroupID());

						// A null result is treated as no difference rows for this ledger.
						if (getResultvolist != null) {
							for (int j = 0; j < getResultvolist.size(); j++) {

								ResultDiffDataSearchMVO resultDiffDataSearchMVO = (ResultDiffDataSearchMVO) getResultvolist
										.getObject(j);

								String managerKey = resultDiffDataSearchMVO
										.getManagerKey();

								if (!retMap.containsKey(managerKey)) {
									// mapになければ作成
									retMap.put(managerKey,
											new HashMap<String, ResultDiffDataSearchMVO>());
								}

								HashMap<String, ResultDiffDataSearchMVO> hashMap = retMap
										.get(managerKey);
								hashMap.put(ledgerID, resultDiffDataSearchMVO);
							}
						}
					}
					
					// Runs only after every ledger has been queried. It deletes stored detail rows
					// of sessions missing from the session ID list, then this session's own rows.
					this.deleteDiffDirectSearchDataForSessionID(
							diffDataSearchMVO.getSessionID(),
							diffDataSearchMVO.getSessionIDList());
				}
			} catch (QueryRunnerException e) {
				throw e;
			}

			volist = makeVOList(retMap);
			return volist;
		}
	}

	/**
	 * Stores one detail row, passing the session ID, manager key and byte data of the given MVO
	 * straight to the DAO.
	 */
	public void insertDiffDirectSearchData(DiffDirectSearchOneDataMVO diffDirectSearchMVO)
				throws QueryRunnerException {
		
		try {
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			String sessionId = diffDirectSearchMVO.getSessionID();
			String managerKey = diffDirectSearchMVO.getManagerKey();
			byte[] diffDetail = diffDirectSearchMVO.getData();
			dataSearchDAO.insertDiffDirectSearchData(sessionId, managerKey, diffDetail);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Deletes stored detail rows for all sessions at once, unlike the per-session cleanup below.
	 */
	public void deleteAllDiffDirectSearchData() throws QueryRunnerException {
		try {
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			dataSearchDAO.deleteAllDiffDirectSearchData();
		} catch (QueryRunnerException e) {
			throw e;
		}
		
	}

	/**
	 * sessionIDs must be non-null whenever any session rows remain. The detail table is created
	 * first if the existence check finds it missing, so the later queries and deletes have a table
	 * to act on.
	 */
	private void deleteDiffDirectSearchDataForSessionID(String p_strSessionId, List<String> sessionIDs)
			throws QueryRunnerException {
		
		try {
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			
			boolean isExistsDiffTable = getBooleanFromSimpleVO(
					manager.isExistSysObjectColumn(new DBDetailMVO("AssetCoordinator_temp", "diff_direct_search_data")));
			if(!isExistsDiffTable){
				dataSearchDAO.createDiffDirectSearchDataTable();
			}
			
			List<String> lstNowDBSessionID = 
					dataSearchDAO.getListNowRemainingSessionID();
			// A session that still holds rows but is not in sessionIDs has its rows deleted; with
			// stored sessions A, B, C and the list [A, C], only B's rows go.
			for (String dBSessionId : lstNowDBSessionID) {
				// 自分のIDでは無い、かつ、もう使用されていないセッションのデータを削除(管理者等用)
				if (!sessionIDs.contains(dBSessionId)) {
					dataSearchDAO.deleteDiffDirectSearchDataForSessionID(dBSessionId);
				}
			}
			
			// セッション実行開始時に自分のセッション内のデータを削除
			dataSearchDAO.deleteDiffDirectSearchDataForSessionID(p_strSessionId);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	
	/**
	 * 差分データ抽出結果を取得する
	 * 
	 * @throws QueryRunnerException
	 */
	public VOList getResultDiffDataSearch() throws QueryRunnerException {
		// Created from the first saved row only; stays null when the table is empty, which makes
		// the method return null.
		DiffDataSearchMVO diffDataSearchMVO = null;
		
		LedgerManager ledgerManager = (LedgerManager)
				AssetInstance.addAssetInstance(this, LedgerManager.class);
		VOList volist = getDiffDataSearchMVO();
		if(! volist.isEmpty()){

			for (int i = 0; i < volist.size(); i++) {
				ForDBDiffDataSearchMVO forDBDiffDataSearchMVO = (ForDBDiffDataSearchMVO) volist.getObject(i);
				if (diffDataSearchMVO == null) {
					diffDataSearchMVO = new DiffDataSearchMVO();
					// The first saved row alone sets side one's DB type and update index; in this
					// method side two is always the current database, and the group ID is a
					// literal.
					diffDataSearchMVO.setGroupID("g0000000000");
					diffDataSearchMVO.setDBType1(forDBDiffDataSearchMVO.getDbType());
					diffDataSearchMVO.setUpdateIndex1(forDBDiffDataSearchMVO.getUpdateIndex());
					diffDataSearchMVO.setDBType2(StaticFinal.DIFF_DATA_CURRENT);
				}

				VOList lstLedgerDetailMVO =ledgerManager
						.getLedgerDetailByLedgerID(makeSimpleVO(forDBDiffDataSearchMVO.getLedgerID()));
				// Expects at least one ledger detail for each saved ledger ID and uses only the
				// first.
				LedgerDetailMVO ledgerDetailMVO = (LedgerDetailMVO)lstLedgerDetailMVO.getObject(0);
				
					// Each saved row appends to all three lists in the same pass, keeping them
					// parallel for the overload that reads them by one index.
					if(diffDataSearchMVO.getLedgerID() == null){
						diffDataSearchMVO.setLedgerID(new ArrayList<String>());
					}
					diffDataSearchMVO.getLedgerID().add(forDBDiffDataSearchMVO.getLedgerID());
					
					if(diffDataSearchMVO.getClassificationName()== null){
						diffDataSearchMVO.setClassificationName(new ArrayList<String>());
					}
					diffDataSearchMVO.getClassificationName().add(ledgerDetailMVO.getClassificationName());
					
					if(diffDataSearchMVO.getLedgerKindName() == null){
						diffDataSearchMVO.setLedgerKindName(new ArrayList<String>());
					}
					diffDataSearchMVO.getLedgerKindName().add(ledgerDetailMVO.getLedgerKindName());
			}
		}
		if(diffDataSearchMVO == null){
			return null;
		}else{
			// No session ID or session list is set on the request. The overload's cleanup
			// therefore gets a null own ID and the empty list from the no-arg constructor, so it
			// deletes the rows of every remaining session.
			VOList getResultvolist = getResultDiffDataSearch(diffDataSearchMVO);
			// The overload's result is turned back into the manager-key map. The saved rows are
			// copied into a new list in the order the DAO returned them, and both are packed into
			// one GetResultDiffDataSearchMVO inside a one-element VOList.
			Map<String, HashMap<String, ResultDiffDataSearchMVO>>  sequencedHashMap = getMapFromSimpleVO(getResultvolist);
			
			List<ForDBDiffDataSearchMVO> listForDBDiffDataSearchMVO 
							= new ArrayList<ForDBDiffDataSearchMVO>(volist.size());
			
			
			for (int a = 0; a < volist.size(); a++) {
				ForDBDiffDataSearchMVO forDBDiffDataSearchMVO =
						(ForDBDiffDataSearchMVO)volist.getObject(a);
				listForDBDiffDataSearchMVO.add(forDBDiffDataSearchMVO);
			}
			
			GetResultDiffDataSearchMVO  getResultDiffDataSearchMVO 
										= new GetResultDiffDataSearchMVO ();
			getResultDiffDataSearchMVO.setListForDBDiffDataSearchMVO(listForDBDiffDataSearchMVO);
			getResultDiffDataSearchMVO.setResultDiffDataSearch(sequencedHashMap);
			VOList voListGetResultDiffDataSearchMVO = new VOList(1);
			voListGetResultDiffDataSearchMVO.addObject(getResultDiffDataSearchMVO);
			return voListGetResultDiffDataSearchMVO;
		}
	}

	
	/**
	 * 差分ありの詳細結果を取得
	 * @param dataResultViewInfoMVO
	 * @return VOList
	 * @throws QueryRunnerException
	 */
	public VOList getResultDiffDataSearchByOnePage(DiffDataResultViewInfoMVO dataResultViewInfoMVO) 
			throws QueryRunnerException {
		DiffDataResultMVO ret = new DiffDataResultMVO();
		
		// nowPage is one-based: the DAO gets the bounds (nowPage-1)*viewOfPage and
		// nowPage*viewOfPage. For example, page 3 at 20 per page gives 40 and 60, and page 1 gives
		// 0 and 20.
		final int offset = dataResultViewInfoMVO.getNowPage();
		final int limit = dataResultViewInfoMVO.getViewOfPage();
		String sessionID = dataResultViewInfoMVO.getSessionID();
		
		try {
			ArrayList<String> managerList = null;
			HashMap<String, Object> map = null;
			DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance
					.addAssetInstance(this, DiffDataSearchDAO.class);
			LinkedHashMap<String, Object> data = dataSearchDAO.
					getResultDiffDataSearchByOnePage(sessionID, (offset - 1) * limit , offset * limit);
			
			// Iterating the DAO's LinkedHashMap records the manager keys in query order in
			// managerList; the HashMap copy keeps only the key-to-detail lookup, not the order.
			managerList = new ArrayList<String>(data.size());
			map = new HashMap<String, Object>(data.size());
			Iterator<String> it = data.keySet().iterator();

            while (it.hasNext()) {
            	String managerKey = it.next();
            	Object val = data.get(managerKey);
            	managerList.add(managerKey);
            	map.put(managerKey, val);
            } 
			
            ret.setDetailMap(map);
            ret.setManagerKeyList(managerList);
            
		} catch (QueryRunnerException e) {
			throw e;
		} catch (Throwable e) { 
			throw new QueryRunnerException(e);
		}
		
		return makeVOList(ret);
		
	}

	/**
	 * 台帳表示OFF設定台帳IDから差分データ抽出マスタの削除を行う。
	 * @param simpleVO 台帳種別名
	 * @throws QueryRunnerException
	 */
	public void deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException {
		String ledgerKindName = getStringFromSimpleVO(simpleVO);
		try {
			// A null ledger kind name does nothing and logs nothing; otherwise the deleted row
			// count is logged with the DIFF_DATA_SEARCH_MANAGER_01 message.
			if(ledgerKindName != null){
				DiffDataSearchDAO dataSearchDAO = (DiffDataSearchDAO) AssetInstance.addAssetInstance(this, DiffDataSearchDAO.class);
				int cnt = dataSearchDAO.deleteDiffDataDisplyOffLedgerIDFromLedgerKindName(ledgerKindName);
				Logger.info(this,LOGResourceController.getString("DIFF_DATA_SEARCH_MANAGER_01", String.valueOf(cnt)));
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
	
	/**
	 * 差分比較対象マスタ名の取得
	 * @param dbType
	 * @param dbIndex
	 * @return DB名
	 */
	private String getDBNameForDBTypeAndDBIndex(int dbType,int dbIndex){
		
		// Current and master ignore dbIndex, while clipboard and history look up a database name
		// by dbIndex; any other type code returns null.
		String ret = null;
		
		// DB種別から対応したDB名を取得する
		if(dbType == StaticFinal.DIFF_DATA_CURRENT){
			
			ret = StaticObject.dbControl.getCurrentDBName();
		}
		else if(dbType == StaticFinal.DIFF_DATA_MASTER){
			
			ret = StaticObject.dbControl.getMasterDBName();
		}
		else if(dbType == StaticFinal.DIFF_DATA_CLIPBOARD){
			
			ret = StaticObject.dbControl.getClipboardDBNameForDBIndex(dbIndex);
		}
		else if(dbType == StaticFinal.DIFF_DATA_HISTORY){
		
			ret = StaticObject.dbControl.getGnDBNameForDBIndex(dbIndex);
		}
		
		return ret;
	}
	
}
