/*
 * Replaces a table's whole contents with the data in a bulk file. It first empties the named table
 * through DBManager.deleteAllContentByDBDetailMVO, then loads the file through
 * InsertCatalogDataToDBDAO.bulkInsert. Both collaborators are obtained from
 * AssetInstance.addAssetInstance on each call.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseManager;
import jp.co.prideza.manager.DBDetailMVO;
import jp.co.prideza.manager.DBManager;

public class InsertCatalogDataToDBManager extends BaseManager {

	public InsertCatalogDataToDBManager() {
	}

	/**
	 * BULKファイルのデータをDBに登録する。
	 *
	 * @param strPath
	 **/
	public void insertBulkFileData(String strPath, String p_strDBName, String p_strTblName)
			throws QueryRunnerException {
		try {
			DBManager manager = (DBManager) AssetInstance.addAssetInstance(this, DBManager.class);
			InsertCatalogDataToDBDAO dao = (InsertCatalogDataToDBDAO) AssetInstance.addAssetInstance(this,
					InsertCatalogDataToDBDAO.class);
			DBDetailMVO dbMVO = new DBDetailMVO();
			dbMVO.setDBName(p_strDBName);
			dbMVO.setTableName(p_strTblName);
			// The delete runs before the insert, and a QueryRunnerException from either step
			// reaches the caller unchanged.
			manager.deleteAllContentByDBDetailMVO(dbMVO);

			// Arguments are reordered here, because BulkInsertMVO takes the database, then the
			// table, then the file path.
			dao.bulkInsert(new BulkInsertMVO(p_strDBName, p_strTblName, strPath));
		} catch (QueryRunnerException e) {
			//エラーの場合は再スロー
			throw e;
		}
	}
}
