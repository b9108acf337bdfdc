/*
 * Data access contract with one operation: loading the bulk file named in a BulkInsertMVO into its
 * table.
 */
package jp.co.prideza.manager.catalogload.controldb;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;

public interface InsertCatalogDataToDBDAO extends ImplBaseDAO {
	void bulkInsert(BulkInsertMVO mvo) throws QueryRunnerException;
}
