/*
 * Builds and serves manager-key data. getAllManagerKeyData loads the key rows through
 * ManagerKeyInfoDAO and looks up each key's ledger detail ID in the classification table. It
 * stores the resulting SpecialEntryInfoVO map, keyed by manager key, in the shared
 * StaticObject.mapManagerKeyInfo, and later calls reuse that map without querying.
 * getManagerKeyInfoAndPivotTableName wraps one DAO result in a list, and getNotIssueManagerKey
 * returns an empty list.
 */
package jp.co.prideza.manager.system.managerkeyinfo;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.common.staticvalue.SpecialEntryInfoVO;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * ManagerKeyInfoManager
 */
public class ManagerKeyInfoManager extends BaseManager {

	/**
	 * 
	 * t_control_tableのmanager_keyと管理簿名称を取得
	 * システム変動台帳・製品変動台帳を除く
	 * 
	 * Managerクラスで使うとき専用
	 * 
	 * @return HashMap<String, SpecialEntryInfoVO>
	 * @throws QueryRunnerException
	 */
	public VOList getAllManagerKeyData() throws QueryRunnerException {
		try {
			// The mapping manager is obtained before the cache check, so it is created even when
			// the cached map is reused.
			ORMappingManager mappingManager = (ORMappingManager) AssetInstance.addAssetInstance(this,ORMappingManager.class);	
			//１度komanageを実行していた場合は取得済みなので、再取得はしない。
			//静的変数としてもつことで、毎回komanageしなくても対応可能
			if(StaticObject.mapManagerKeyInfo == null) {
				// Reached only while the shared map is null, so the DAO and per-key lookups run
				// only then.
				ManagerKeyInfoDAO managerKeyInfoDAO = (ManagerKeyInfoDAO) AssetInstance.addAssetInstance(this,ManagerKeyInfoDAO.class);
				// 例）ConsoleID, コンソール, pivot_consoleID
				VOList listManagerKeyInfo = managerKeyInfoDAO.getAllManagerKeyDataMVO();
				// Sized to the row count. An empty result still yields a non-null, empty map that
				// gets cached, so the query is not repeated.
				SequencedHashMap<String, SpecialEntryInfoVO> mapManagerKeyInfo = new SequencedHashMap<String, SpecialEntryInfoVO>(listManagerKeyInfo.size());
				for (int i = 0; i < listManagerKeyInfo.size(); i++) {
					ManagerKeyInfoMVO  managerKeyInfoMVO = (ManagerKeyInfoMVO) listManagerKeyInfo.getObject(i);
					String strManagerKey = managerKeyInfoMVO.getManagerKey();
					String strDispName = managerKeyInfoMVO.getDispName();
					String strPivotTableName = managerKeyInfoMVO.getPivotTableName();
					
					//管理番号から管理簿詳細IDを取得する ex.MAKER => MKR_DATA
					ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
					// Filters classification rows on app_name equal to the manager key and selects
					// only ledger_detail_id.
					control.addCondition("app_name",strManagerKey);
					control.addExpresion("ledger_detail_id");
					VOList list = mappingManager.select(control);
					String ledgerDetailId = null;
					// When no row matches, ledgerDetailId stays null and no entry ID is set below;
					// with several matches only the first row is used.
					if(list != null && list.size() > 0) {
						TrnClassificationTableMappingVO prmVO = (TrnClassificationTableMappingVO) list.getObject(0);
						ledgerDetailId = prmVO.getLedgerDetailID();
					}

					// 例) ConsoleID, コンソール, pivot_consoleID
					SpecialEntryInfoVO specialEntryInfoVO = new SpecialEntryInfoVO();
					specialEntryInfoVO.setEntryName(strManagerKey);
					specialEntryInfoVO.setDispName(strDispName);
					// A null pivot table name leaves the ledger kind name unset. replaceFirst
					// takes a regex, but "pivot_" has no special characters, so pivot_consoleID
					// becomes consoleID.
					if(strPivotTableName != null) {
						//データを画面に表示するとき、ピポッドテーブル名にある"pivot_"部分を除くから
						specialEntryInfoVO.setLedgerKindName(strPivotTableName.replaceFirst("pivot_", ""));
					}
					// Every entry built here is flagged as a manager key.
					specialEntryInfoVO.setManagerKey(true);
					if(ledgerDetailId != null) {
						specialEntryInfoVO.setEntryID(ledgerDetailId);
					}
					
					// A repeated manager key overwrites the earlier entry, so the map holds one
					// entry per distinct key.
					mapManagerKeyInfo.put(strManagerKey, specialEntryInfoVO);
				}
				// Published only after the whole loop succeeds; if any query throws, the shared
				// map stays null and the next call retries.
				StaticObject.mapManagerKeyInfo = mapManagerKeyInfo;
				
			}
		}catch (QueryRunnerException e) {
			throw e;
		}catch (ORMappingException e) {
			// Mapping failures from the classification lookup are rewrapped so callers handle only
			// QueryRunnerException.
			throw new QueryRunnerException(e);
		}

		// Runs on both the fresh and cached paths, wrapping the whole shared map in a single
		// SimpleVO inside a VOList.
		return makeVOList(makeSimpleVO(StaticObject.mapManagerKeyInfo));
	}
	
	/**
	 * 
	 * t_control_tableのmanager_keyとpivot_table_nameを取得
	 * 
	 * @return VOList<ManagerKeyInfoMVO>
	 * @throws QueryRunnerException
	 */
	public VOList getManagerKeyInfoAndPivotTableName() throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		
		try {
			ManagerKeyInfoDAO managerKeyInfoDAO = (ManagerKeyInfoDAO) AssetInstance
					.addAssetInstance(this, ManagerKeyInfoDAO.class);
			// managerKeyとpivot_table_nameを取得
			ManagerKeyInfoMVO managerKeyInfoMVO = managerKeyInfoDAO.getManagerKeyInfoAndPivotTableName(); 
			
			// The list holds just the single row the DAO returns.
			listSimpleVO.addObject(managerKeyInfoMVO);	
		}catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * 論理削除予定の管理簿詳細IDを取得する（現在は空のリストを返す）
	 * @return VOList<ManagerKeyInfoMVO>
	 */
	public VOList getNotIssueManagerKey(){
		return new VOList(0);
	}
}
