/*
 * Thin service layer over the pivot tables: each method gets its helpers (PivotDAO,
 * ORMappingManager, DBManager, UpdateDBStatusManager) through AssetInstance, unwraps its argument,
 * delegates, and wraps the result into a VOList with the inherited makeVOList helpers. No fields
 * are kept, so calls share no state and need no set order. A few methods add their own logic:
 * dropping pivot tables per database, picking duplicate rows after a manager key change, filling
 * in a missing ledger_detail_id from the classification table, filtering by an app name prefix,
 * and looping over description catalog keywords. ORMappingException is rethrown as
 * QueryRunnerException, so callers see one checked exception type.
 */
package jp.co.prideza.manager.ledger.base.pivot;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.db.ExecBatchControl;
import jp.co.prideza.db.ormapping.ORMappingControl;
import jp.co.prideza.db.ormapping.mappingvo.MstDescriptionCatalogMappingVO;
import jp.co.prideza.db.ormapping.mappingvo.TrnClassificationTableMappingVO;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.ormapping.ORMappingException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;
import jp.co.prideza.manager.dbstatus.UpdateDBStatusManager;
import jp.co.prideza.manager.ormapping.ORMappingManager;

/**
 * Pivot処理のためのManager
 */
public class PivotManager extends BaseManager {

	/**
	 * 指定DBのPivotテーブル名をすべて取得する。
	 */
	public VOList getAllPivotTableNames(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		// The single string carried by the SimpleVO is used as the database name and passed
		// unchanged to the DAO.
		String strParamDBName = getStringFromSimpleVO(p_simpleVO);

		try {
			// Each method obtains its DAO from AssetInstance, passing this manager, at call time.
			// No DAO is held in a field.
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			listSimpleVO = pivotDAO.getAllPivotTableNames(strParamDBName);

			return listSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PivotテーブルをすべてDBから削除する。
	 */
	public void deleteAllPivotTable(SimpleVO simpleVO) throws QueryRunnerException {
		String dbName = getStringFromSimpleVO(simpleVO);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);
			// All pivot table names are read first, then dropped one by one. If the list is empty
			// nothing is dropped. If a drop throws, the tables after it stay and the exception
			// propagates.
			List<String> lstAllPivotTableNames = getListFromSimpleVO(pivotDAO.getAllPivotTableNames(dbName));

			for (String pivotName:lstAllPivotTableNames) {
				// Each drop targets the pair (database, table), so tables of the same name in
				// other databases are untouched.
				DBDetailMVO detailMVO = new DBDetailMVO(dbName, pivotName);
				manager.dropTable(detailMVO);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * マネージャキー変更時に削除対象となるデータを取得する。
	 * 変更後のマネージャキー値が重複するもののうち、2件目以降を返す。
	 */
	public VOList getDeleteDataByManagerKeyChange(ManagerDataMVO managerDataMVO) throws QueryRunnerException {
		VOList list = null;
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// Reads ledger_detail_id and pivot_name from the classification row whose app_name is
			// the fixed value "LastUpdate". Only the first returned row is used.
			ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
			control.addExpresion("ledger_detail_id");
			control.addExpresion("pivot_name");
			control.addCondition("app_name", "LastUpdate");
			TrnClassificationTableMappingVO classificationTableMappingVO = (TrnClassificationTableMappingVO)mappingManager.select(makeORMappingManagerMVO(control)).getObject(0);

			// The DAO gets the caller's manager data plus the pivot name and ledger id taken from
			// that row. The order of its list decides which row of each key group is kept.
			List<DeleteManagerInfoMVO> listDeleteManagerInfoMVO = pivotDAO.getDeleteDataByManagerKeyChange(managerDataMVO,
					classificationTableMappingVO.getPivotName(), classificationTableMappingVO.getLedgerDetailID());
			list = new VOList(listDeleteManagerInfoMVO.size());

			// The list holds the changed key values already seen. The first row for a value is
			// kept out of the result and every later row is returned for deletion. Example: keys
			// A, B, A, A yield the third and fourth rows. Null keys are grouped the same way,
			// since ArrayList.contains accepts null.
			List<String> check = new ArrayList<String>();
			for (DeleteManagerInfoMVO deleteManagerInfoMVO:listDeleteManagerInfoMVO) {
				String nextManagerKeyValue = deleteManagerInfoMVO.getChangeManagerKeyValue();
				if (!check.contains(nextManagerKeyValue)) {
					check.add(nextManagerKeyValue);
				} else {
					list.addObject(deleteManagerInfoMVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e) {
			// Wrapping keeps the method's single declared exception type.
			throw new QueryRunnerException(e);
		}
		// The list is created right after the DAO call, so a normal return always gives a list,
		// possibly empty.
		return list;
	}

	/**
	 * マネージャキーに対応するPIVOTテーブルのデータを取得する
	 */
	public VOList getManagerKeyPivotTableData(ManagerDataMVO managerDataMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// The DAO result comes as a DoubleKeyMap. makeVOList turns it into the VOList the
			// caller receives.
			DoubleKeyMap doubleKeyMap = pivotDAO.getManagerKeyPivotTableData(managerDataMVO);
			return makeVOList(doubleKeyMap);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * マネージャキーを指定してPIVOTテーブルのデータを削除する
	 */
	public VOList deletePivotDataByManagerKey(DeletePivotDataMVO deletePivotDataMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Whatever the DAO returns for the delete is wrapped and passed back, so callers can
			// inspect its outcome.
			return makeVOList(pivotDAO.deletePivotDataByManagerKey(deletePivotDataMVO));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * マネージャーキーを変更データに更新する
	 */
	public void changeManagerKeyData(ChangeManagerKeyDataMVO changeManagerKeyData) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// The DAO does the update itself; nothing is returned and failures arrive only as
			// QueryRunnerException.
			pivotDAO.changeManagerKeyData(changeManagerKeyData);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PIVOTテーブルのある項目が持つ値を取得する。
	 */
	public VOList getOneColumnValues(PivotInfoMVO p_infoMVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// The empty list created above is replaced by the DAO result; it is returned only
			// through this assignment.
			listSimpleVO = pivotDAO.getOneColumnValues(p_infoMVO);

			return listSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ノードとカラムを指定してPIVOTテーブルのデータを取得する。
	 */
	public VOList getPivotTableByNodeAbsoluteAndColumn(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		VOList listSimpleVO= new VOList(0);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Node and column selection is left entirely to the DAO's use of the PivotInfoMVO.
			listSimpleVO = pivotDAO.getPivotTableByNodeAbsoluteAndColumn(p_pivotInfoMVO);

			return listSimpleVO;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PivotTableからtrn_basic_catalogをアップデートする。<br/>
	 * ledger_detail_idが未設定の場合はapp_nameから取得して設定する。
	 *
	 * @param p_pivotInfoMVO
	 * @throws QueryRunnerException
	 */
	public void updatePivotTableToTrnBasicCatalog(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);

			// The lookup runs only when the id is missing. The caller's MVO is changed in place,
			// so after the call it carries the resolved id.
			if (p_pivotInfoMVO.getLedgerDetailID() == null) {
				ORMappingControl control = new ORMappingControl(new TrnClassificationTableMappingVO());
				control.addExpresion("ledger_detail_id");
				control.addCondition("app_name", p_pivotInfoMVO.getAppName());

				VOList list = mappingManager.select(makeORMappingManagerMVO(control));
				// Only the first classification row for the app name supplies the id.
				p_pivotInfoMVO.setLedgerDetailID(((TrnClassificationTableMappingVO)list.getObject(0)).getLedgerDetailID());
			}
			// Runs with either the caller's id or the one just resolved.
			pivotDAO.updatePivotTableToTrnBasicCatalog(p_pivotInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		} catch (ORMappingException e1) {
			throw new QueryRunnerException(e1);
		}
	}

	/**
	 * 基礎台帳の入力データを，PIVOTテーブルに反映させる
	 */
	public void insertBasicCatalogToPivoTable(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Pure delegation; the DAO decides which basic ledger rows reach the pivot table.
			pivotDAO.insertBasicCatalogToPivoTable(p_pivotInfoMVO);
		} catch (QueryRunnerException e1) {
			throw e1;
		}
	}

	/**
	 * ソフト以外台帳の入力データを，PIVOTテーブルに反映させる。
	 * アプリ名が"APLREG_"で始まらない場合は何もせずfalseを返す。
	 */
	public boolean insertSoftOtherToPivoTatble(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);

			String appName = p_pivotInfoMVO.getAppName();
			// The app name must be non-null, otherwise startsWith throws NullPointerException.
			// Example: "APLREG_x" goes on to the insert and returns true, while "x" returns false
			// with no DAO call.
			if (!appName.startsWith("APLREG_")) {
				return false;
			}

			pivotDAO.insertSoftOtherToPivoTatble(p_pivotInfoMVO);
			return true;
		} catch (QueryRunnerException e1) {
			throw e1;
		}
	}

	/**
	 * アプリ名を指定してtrn_basic_catalogのデータを削除する。
	 */
	public void deleteTrnBasicCatalogByAppName(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Delegates the delete; the app name is read from the MVO by the DAO.
			pivotDAO.deleteTrnBasicCatalogByAppName(p_pivotInfoMVO);
		} catch (QueryRunnerException e1) {
			throw e1;
		}
	}

	/**
	 * エントリーの形式をチェックし、結果を返す。
	 */
	public VOList checkEntryFormat(CheckDecodeItemMVO checkDecodeItemMVO) throws QueryRunnerException {
		VOList list = null;
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			boolean b = pivotDAO.checkEntryFormat(checkDecodeItemMVO);
			// The DAO's boolean is wrapped so the result fits the VOList return type.
			list = makeVOList(b);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * ソフト以外のPIVOTテーブルから、LIKE検索でエントリー名を取得する。
	 */
	public VOList getLikeEntryNameByPivotSoftOther(SimpleVO simpleVO) throws QueryRunnerException {
		VOList list = null;
		// The SimpleVO string is the search term; how it is matched is up to the DAO.
		String entry = getStringFromSimpleVO(simpleVO);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			List<String> lstMatchEntry = pivotDAO.getLikeEntryNameByPivotSoftOther(entry);
			// Matching names are wrapped into one VOList in the DAO's order.
			list = makeVOList(lstMatchEntry);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * ソフト以外のPIVOTテーブルから、前方一致でエントリー名を取得する。
	 */
	public VOList getFrontMatchEntryNameByPivotSoftOther(SimpleVO simpleVO) throws QueryRunnerException {
		VOList list = null;
		// Same unwrapping as the LIKE search, but the DAO matches by prefix.
		String entry = getStringFromSimpleVO(simpleVO);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			List<String> lstMatchEntry = pivotDAO.getFrontMatchEntryNameByPivotSoftOther(entry);
			list = makeVOList(lstMatchEntry);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return list;
	}

	/**
	 * match_flgが"0"の説明カタログのキーワードごとに、soft_other_info以外の台帳について
	 * 前方一致するエントリー名を取得してまとめて返す。
	 */
	public VOList getFrontMatchEntryNameByPivotSoftOther() throws QueryRunnerException {
		try {
			List<String> lstRet = new ArrayList<String>();
			ORMappingManager mappingManager = (ORMappingManager)AssetInstance.addAssetInstance(this, ORMappingManager.class);
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);

			// Reads keyword and ledger_kind_name for every description catalog row with match_flg
			// "0".
			ORMappingControl control = new ORMappingControl(new MstDescriptionCatalogMappingVO());
			control.addExpresion("keyword");
			control.addExpresion("ledger_kind_name");
			control.addCondition("match_flg", "0");
			VOList listDescription = mappingManager.select(makeORMappingManagerMVO(control));

			for (int i=0; i<listDescription.size(); i++) {
				MstDescriptionCatalogMappingVO catalogMVO = (MstDescriptionCatalogMappingVO)listDescription.getObject(i);
				String keyword = catalogMVO.getKeyword();
				String ledgerKindName = catalogMVO.getLedgerKindName();
				// The constant is on the left of equals, so a null ledger kind counts as different
				// and its keyword is still searched.
				if (!"soft_other_info".equals(ledgerKindName)) {
					// Results of each keyword search are appended in catalog order. Names found by
					// more than one keyword appear more than once.
					lstRet.addAll(pivotDAO.getFrontMatchEntryNameByPivotSoftOther(keyword));
				}
			}
			// With no catalog rows, or all rows of kind soft_other_info, an empty list is
			// returned.
			return makeVOList(lstRet);
		} catch (QueryRunnerException ex) {
			throw ex;
		} catch (ORMappingException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * ソフト以外のPIVOTテーブルにエントリー名が存在するかを返す。
	 */
	public VOList isExistEntryNameFromPivotSoftOther(PivotInfoMVO pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// The DAO's existence result is wrapped into a VOList for the caller.
			return makeVOList(pivotDAO.isExistEntryNameFromPivotSoftOther(pivotInfoMVO));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * マネージャキーのカラム値がNullのデータを取得する
	 */
	public VOList getManagerKeyColumnValueIsNull(ManagerDataMVO managerDataMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Rows whose manager key column is null are returned as found by the DAO, wrapped by
			// makeVOList.
			return makeVOList(pivotDAO.getManagerKeyColumnValueIsNull(managerDataMVO));
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ソフト以外のデータからPIVOTテーブルを更新する。
	 */
	public void updatePivotTableFromSoftOther(PivotInfoMVO pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Delegates the update; which pivot rows change is set by the MVO contents.
			pivotDAO.updatePivotTableFromSoftOther(pivotInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 基礎台帳からアプリ名のデータを削除する。
	 */
	public void deleteAppNameFromBasicCatalog(PivotInfoMVO pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Delegation only; removes the app name's data from the basic ledger side.
			pivotDAO.deleteAppNameFromBasicCatalog(pivotInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ソフト以外からアプリ名のデータを削除する。
	 */
	public void deleteAppNameFromSoftOther(PivotInfoMVO pivotInfoMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Delegation only; removes the app name's data from the soft-other side.
			pivotDAO.deleteAppNameFromSoftOther(pivotInfoMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PIVOTテーブルを作成する
	 */
	public void createPivotTable(CreatePivotTableMVO createPivotTableMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDao = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Table layout is taken from the CreatePivotTableMVO by the DAO.
			pivotDao.createPivotTable(createPivotTableMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * PIVOTテーブルにノードを挿入する
	 */
	public void insertNodeToPivotTable(CreatePivotTableMVO createPivotTableMVO) throws QueryRunnerException {
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// Uses the same MVO type as table creation, so one MVO can serve both calls.
			pivotDAO.insertNodeToPivotTable(createPivotTableMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ledgerKindNameからPivotテーブルをすべてDBから削除する。
	 */
	public void deletePivotTableByLedgerKindName(SimpleVO simpleVO) throws QueryRunnerException {
		String ledgerKindName = getStringFromSimpleVO(simpleVO);
		try {
			UpdateDBStatusManager updateDBStatusManager = (UpdateDBStatusManager)AssetInstance.addAssetInstance(this, UpdateDBStatusManager.class);
			DBManager manager = (DBManager)AssetInstance.addAssetInstance(this, DBManager.class);

			// The table name is built from the ledger kind; "hardware" gives "pivot_hardware".
			String pivot = "pivot_" + ledgerKindName;
			// Visits every database listed by getExecutedDB, not only the current one.
			List<String> dbNames = getListFromSimpleVO(updateDBStatusManager.getExecutedDB());
			for (String dbname:dbNames) {
				DBDetailMVO detailMVO = new DBDetailMVO(dbname, pivot);
				// Drops only where the existence check returns true, so databases without the
				// table are skipped instead of failing.
				if (getBooleanFromSimpleVO(manager.isExistSysObjectColumn(detailMVO))) {
					manager.dropTable(detailMVO);
				}
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * pivotテーブルのマネージャキー変更用のバッチ制御を取得する。
	 */
	public VOList getBatchControlChangeManagerKeyByPivotTable(ChangeManagerKeyDataMVO changeManagerKeyDataMVO) throws QueryRunnerException {
		try {
			// The database and pivot table names are taken from the MVO and passed separately to
			// the DAO.
			String dbName = changeManagerKeyDataMVO.getDbName();
			String pivotName = changeManagerKeyDataMVO.getPivotTableName();
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			ExecBatchControl batchControl = pivotDAO.getBatchControlChangeManagerKeyByPivotTable(dbName, pivotName);
			// The ExecBatchControl is wrapped so it can travel in a VOList.
			return makeVOList(batchControl);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * trn_basic_catalogのマネージャキー変更用のバッチ制御を取得する。
	 */
	public VOList getBatchControlChangeManagerKeyByTrnBasicCatalog(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			// The SimpleVO string is used as the database name.
			String db = getStringFromSimpleVO(simpleVO);
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			ExecBatchControl batchControl = pivotDAO.getBatchControlChangeManagerKeyByTrnBasicCatalog(db);
			return makeVOList(batchControl);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ネットワーク機器のマネージャーキーを取得する
	 */
	public VOList getManagerKeyByNetworkDevice(ManagerDataMVO managerDataMVO, String val, String col) throws QueryRunnerException {
		VOList lst = new VOList(0);
		try {
			PivotDAO pivotDAO = (PivotDAO)AssetInstance.addAssetInstance(this, PivotDAO.class);
			// The initial empty list is replaced by the DAO result. Value and column are passed
			// through as given.
			lst = pivotDAO.getManagerKeyByNetworkDevice(managerDataMVO, val, col);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return lst;
	}
}
