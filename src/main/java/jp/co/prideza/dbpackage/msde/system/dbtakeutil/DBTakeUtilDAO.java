/*
 * Reads and rewrites the flag row in mst_insert_in_progress, which marks whether an external
 * import is in progress. getNowTakeDBStatus reads the first row without any ordering.
 * deleteNowTakeDB clears the table and insertNowTakeDB adds a row, so deleting before inserting
 * leaves a single row for that read.
 */
package jp.co.prideza.dbpackage.msde.system.dbtakeutil;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * 外部インポート処理で使用するクラス。<br>
 * 外部インポート中か否かのテーブルを操作する。<br>
 */
public class DBTakeUtilDAO extends BaseDAO implements jp.co.prideza.manager.system.dbtakeutil.DBTakeUtilDAO {

	@Override
	public void firstExecMethod() {
		// 処理なし
	}

	@Override
	public int getNowTakeDBStatus() throws QueryRunnerException {
		// Stays 0 when the table has no row, so an empty table reads as status 0.
		int nNowTakeDB = 0;
		addSQL(" select top 1 now_take_db");
		addSQL(" from mst_insert_in_progress");

		try {
			EntityList entityList = executeQuery( this );

			if(!entityList.isEmpty()){
				Entity entity = entityList.getEntity(0);
				nNowTakeDB = entity.getIntValue("now_take_db");
			}
			return nNowTakeDB;

		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	@Override
	public int deleteNowTakeDB() throws QueryRunnerException {
		int ret = 0;

		addSQL("delete from mst_insert_in_progress");

		try {
			ret = execute( this );
			return ret;
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	@Override
	public int insertNowTakeDB(boolean p_bStatus) throws QueryRunnerException {
		int ret = 0;

		addSQL(" insert into mst_insert_in_progress");
		addSQL(" (");
		addSQL("now_take_db");
		addSQL(" )");
		addSQL( " values(?)");

		// The boolean is bound as it is, and getNowTakeDBStatus reads the same column back as an
		// int.
		addParam( p_bStatus );

		try {
			ret = execute( this );
			return ret;
		} catch (QueryRunnerException e) {
			throw e;
		}

	}

}
