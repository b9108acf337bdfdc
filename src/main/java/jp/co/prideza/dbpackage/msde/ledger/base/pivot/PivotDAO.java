/*
 * Reads and rewrites "pivot" tables in a SQL Server database. A pivot table has one row per
 * node_absolute key and one varchar column per item, and the shared tables trn_basic_catalog and
 * pivot_soft_other_info hold node_absolute / app_name / app_value rows. Each method builds one
 * statement by appending fragments with addSQL and binding values with addParam on this DAO, then
 * passes itself to executeQuery for reads or to execute for writes, which return the row count.
 * Database, table and column names are passed through SQLUtil.makeColumnString and spliced into
 * the text, because identifiers cannot be ? parameters; data values are always bound.
 * createPivotTable must run before insertNodeToPivotTable, and the UPDATE ... FROM methods only
 * fill rows whose node_absolute is already present.
 */
package jp.co.prideza.dbpackage.msde.ledger.base.pivot;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.common.DoubleKeyMap;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.ExecBatchControl;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ledger.base.pivot.ChangeManagerKeyDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.CheckDecodeItemMVO;
import jp.co.prideza.manager.ledger.base.pivot.CreatePivotTableMVO;
import jp.co.prideza.manager.ledger.base.pivot.DeleteManagerInfoMVO;
import jp.co.prideza.manager.ledger.base.pivot.DeletePivotDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.ManagerDataMVO;
import jp.co.prideza.manager.ledger.base.pivot.PivotInfoMVO;

/**
 * Each catch block rethrows QueryRunnerException unchanged and wraps SQLUtilException from name
 * building in one, so callers handle a single checked type.
 */
public class PivotDAO extends BaseDAO implements
		jp.co.prideza.manager.ledger.base.pivot.PivotDAO {

	/**
	 * Overrides the BaseDAO hook with an empty body, so no preparation runs before the statements
	 * below.
	 */
	@Override
	public void firstExecMethod() {

	}

	/**
	 * Finds every pivot row whose change-manager-key value also appears in another row, pairs it
	 * with its last-update time, and returns the rows grouped by that value with the newest first.
	 * Example: if nodes A and B both hold key value K1 and A was updated later, the result lists
	 * A, then B.
	 */
	public List<DeleteManagerInfoMVO> getDeleteDataByManagerKeyChange(
			ManagerDataMVO managerDataMVO, String pivotTableLastUpdate,
			String colLastUpdate) throws QueryRunnerException {
		try {
			// The "db..table" form names the table in that database under the default schema;
			// every method below uses it.
			String strManagerTableName = SQLUtil.makeColumnString(managerDataMVO.getDbName())
					+ ".."
					+ SQLUtil.makeColumnString(managerDataMVO.getPivotTableName());

			String strLastUpdataTableName = SQLUtil.makeColumnString(managerDataMVO.getDbName())
					+ ".."
					+ SQLUtil.makeColumnString(pivotTableLastUpdate);

			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String strManagerKey = SQLUtil.makeColumnString(managerDataMVO.getChangeManagerKey());
			String strLastUpdate = SQLUtil.makeColumnString(colLastUpdate);

			addSQL(" SELECT ");
			addSQL("     b."+strNodeAbsolute+", ");
			addSQL("     b."+strManagerKey+" as managerKey, ");
			// The value is converted to datetime so that the DESC ordering and getTimestampValue
			// treat it as a point in time, not as text.
			addSQL("     convert(datetime, hd."+strLastUpdate+") as lastUpdate FROM ( ");
			addSQL("         SELECT ");
			addSQL("         ip."+strManagerKey+" as managerKey ");
			addSQL("         FROM ");
			addSQL(strManagerTableName+" ip ");
			addSQL("         GROUP BY ");
			addSQL("         ip."+strManagerKey );
			addSQL("         HAVING ");
			// count(column) ignores NULLs, so rows with a NULL key never form a duplicate group.
			addSQL("         count(ip."+strManagerKey+") > 1 ");
			addSQL(" ) a, ");
			addSQL(strManagerTableName+" b, ");
			// A comma join filtered in WHERE is an inner join, so a pivot row with no matching row
			// in the last-update table is left out of the result.
			addSQL(strLastUpdataTableName+" hd ");
			addSQL(" WHERE ");
			addSQL("     a.managerKey = b."+strManagerKey);
			addSQL("     AND b."+strNodeAbsolute+" = hd."+strNodeAbsolute);
			addSQL(" ORDER BY ");
			addSQL("     a.managerKey, lastUpdate DESC ");

			EntityList entityList = executeQuery(this);
			List<DeleteManagerInfoMVO> list = new ArrayList<DeleteManagerInfoMVO>(entityList.size());
			for (int i = 0; i < entityList.size(); i++) {
				DeleteManagerInfoMVO deleteManagerInfoMVO = new DeleteManagerInfoMVO();
				Entity entity = entityList.getEntity(i);
				// node_absolute is stored as the "now" value and the shared column value as the
				// "change" value; the setter names do not match the column names.
				deleteManagerInfoMVO.setNowManagerKeyValue(entity.getStringValue(
						"node_absolute"));
				deleteManagerInfoMVO.setChangeManagerKeyValue(entity.getStringValue(
						"managerKey"));
				deleteManagerInfoMVO.setTimestampLastUpdate(entity.getTimestampValue(
						"lastUpdate"));
				list.add(deleteManagerInfoMVO);
			}
			return list;

		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Returns the names of all objects in the given database's sys.objects that begin with
	 * "pivot". There is no type filter, so any kind of object with that prefix is listed.
	 */
	public VOList getAllPivotTableNames(String p_strDBName)
			throws QueryRunnerException {
		try {
			// 全てのピボットテーブル名を取得
			addSQL(" SELECT name FROM ");
			addSQL(SQLUtil.makeColumnString(p_strDBName)
					+ "." + "sys.objects" );
			// Whether 'pivot%' also matches "Pivot..." depends on the database collation.
			addSQL(" WHERE name like 'pivot%'");

			EntityList entityList = executeQuery(this);
			List<String> listViewNames = new ArrayList<String>(entityList.size());
			for (int i = 0; i < entityList.size();i++) {
				Entity entity = entityList.getEntity(i);
				listViewNames.add(entity.getStringValue("name"));
			}
			return makeVOList(listViewNames);
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Deletes the pivot row whose node_absolute equals the given value and returns the count,
	 * which is 0 when no row matches.
	 */
	public int deletePivotDataByManagerKey(DeletePivotDataMVO deletePivotDataMVO)
	throws QueryRunnerException{
		try {
			String strPivotTableName = SQLUtil.makeColumnString(deletePivotDataMVO.getDbName())
					+ ".." +SQLUtil.makeColumnString(deletePivotDataMVO.getPivotTableName());

			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			addSQL(" DELETE FROM ");
			addSQL(strPivotTableName);
			addSQL(" WHERE ");
			addSQL(strNodeAbsolute + "= ?");
			addParam(deletePivotDataMVO.getManagerKeyValue());
			return execute(this);

		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Renames a row's node_absolute from getManagerKey to getChangeManagerKey.
	 */
	public int changeManagerKeyData(ChangeManagerKeyDataMVO changeManagerKeyData)
	throws QueryRunnerException{
		try {
			String strPivotTable = SQLUtil.makeColumnString(changeManagerKeyData.getDbName())
					+ ".." +SQLUtil.makeColumnString(changeManagerKeyData.getPivotTableName());

			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			// Both key values are bound as parameters, so only the pivot table name needs
			// makeColumnString.
			String strManagerKey = changeManagerKeyData.getManagerKey();
			String strChangeManagerKey = changeManagerKeyData.getChangeManagerKey();

			addSQL(" UPDATE ");
			addSQL(strPivotTable);
			addSQL(" SET ");
			addSQL(strNodeAbsolute +"=?");
			addSQL(" WHERE ");
			addSQL(strNodeAbsolute +"=?");
			// Parameters fill the ? marks in order: the first is the new value for SET and the
			// second the old value for WHERE. Swapping them would rename in the opposite
			// direction.
			addParam(strChangeManagerKey);
			addParam(strManagerKey);
			return execute(this);
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Returns the distinct values of the item column, sorted. Values that are NULL or empty are
	 * dropped. An empty VOList(0) is returned when nothing matches.
	 */
	public VOList getOneColumnValues(PivotInfoMVO p_infoMVO)
	throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);
		try {
			String strAppName = SQLUtil.makeColumnString(p_infoMVO.getAppName());
			addSQL(" SELECT ");
			addSQL(strAppName);
			addSQL(" FROM ");
			addSQL(SQLUtil.makeColumnString(p_infoMVO.getDbName()));
			addSQL(".." + SQLUtil.makeColumnString(p_infoMVO.getPivotName()));
			addSQL(" where ");
			// SQL Server ignores trailing spaces in = and != comparisons, so a value made only of
			// spaces is excluded along with ''.
			addSQL(strAppName + "!='' ");
			addSQL(" AND " + strAppName + " IS NOT NULL ");
			// GROUP BY on the single selected column works as DISTINCT, so each value appears
			// once.
			addSQL(" GROUP BY " + strAppName);
			addSQL(" ORDER BY " + strAppName);
			EntityList entityList = executeQuery(this);
			if (! entityList.isEmpty()) {
				listSimpleVO = new VOList(1);
				List<String> list = new ArrayList<String>(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					// The row value is looked up by the unwrapped item name, not by the
					// makeColumnString form used in the SQL.
					list.add(entity.getStringValue(p_infoMVO.getAppName()));
				}
				listSimpleVO = makeVOList(list);
			}
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return listSimpleVO;
	}

	/**
	 * Returns the item column's value for the row(s) whose node_absolute equals getValue; an empty
	 * VOList(0) is returned when no row matches.
	 */
	public VOList getPivotTableByNodeAbsoluteAndColumn(PivotInfoMVO p_pivotInfoMVO)
	throws QueryRunnerException{
		VOList listSimpleVO = new VOList(0);
		try {
			addSQL(" SELECT ");
			addSQL(SQLUtil.makeColumnString(p_pivotInfoMVO.getAppName()));
			addSQL(" FROM ");
			addSQL(SQLUtil.makeColumnString(p_pivotInfoMVO.getDbName()));
			addSQL(".." + SQLUtil.makeColumnString(p_pivotInfoMVO.getPivotName()));
			addSQL(" WHERE ");
			addSQL("node_absolute=?");
			addSQL(" ORDER BY " + SQLUtil.makeColumnString("node_absolute"));
			addParam(p_pivotInfoMVO.getValue());

			EntityList entityList = executeQuery(this);
			if (! entityList.isEmpty()) {
				listSimpleVO = new VOList(1);
				List<String> list = new ArrayList<String>(entityList.size());
				for (int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					// Only one column is selected, so it is read by index 0 instead of by name.
					list.add(entity.getStringValue(0));
				}
				listSimpleVO = makeVOList(list);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
		return listSimpleVO;
	}

	/**
	 * Uses T-SQL UPDATE ... FROM to copy app_value from trn_basic_catalog into the pivot column
	 * named by getLedgerDetailID, matching rows on node_absolute and keeping only catalog rows
	 * whose app_name is getAppName. Pivot rows with no match keep their value. If several catalog
	 * rows match one pivot row, SQL Server does not define which value is written.
	 */
	public int updatePivotTableToTrnBasicCatalog(PivotInfoMVO p_pivotInfoMVO) throws QueryRunnerException {
		try {
			String catalogTable = SQLUtil.makeColumnString(p_pivotInfoMVO.getDbName())
			+ ".." + SQLUtil.makeColumnString("trn_basic_catalog");

			String pivotTable = SQLUtil.makeColumnString(p_pivotInfoMVO.getDbName())
			+ ".." + SQLUtil.makeColumnString(p_pivotInfoMVO.getPivotName());

			String ledgerDetailID = SQLUtil.makeColumnString(p_pivotInfoMVO.getLedgerDetailID());

			addSQL(" UPDATE ");
			addSQL(pivotTable);
			addSQL(" SET ");
			addSQL(ledgerDetailID + " = CATALOG." + "app_value");
			addSQL(" FROM ");
			addSQL(catalogTable + " CATALOG ");
			addSQL(" WHERE ");
			addSQL(pivotTable + "." + "node_absolute");
			addSQL( "= CATALOG.node_absolute");
			addSQL(" AND CATALOG.app_name = ?");
			addParam(p_pivotInfoMVO.getAppName());
			return execute(this);
		}catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Copies data from the pivot table into trn_basic_catalog. Each pivot row whose ledger-detail
	 * column is neither NULL nor '' becomes one catalog row: (node_absolute, the given app name,
	 * that column's value). Nothing is deleted first, so a second run for the same app name adds
	 * the rows again unless deleteTrnBasicCatalogByAppName runs before it.
	 */
	public int insertBasicCatalogToPivoTable(PivotInfoMVO p_pivotInfoMVO)
	throws QueryRunnerException{
		String strDbName = p_pivotInfoMVO.getDbName();
		String strPivotTableName = p_pivotInfoMVO.getPivotName();
		String strAppName = p_pivotInfoMVO.getAppName();
		String strLedgerDetailID = p_pivotInfoMVO.getLedgerDetailID();
		try {
			String trnBasicCatalog = SQLUtil.makeColumnString(strDbName) + ".." + SQLUtil.makeColumnString("trn_basic_catalog");
			String pivotTable = SQLUtil.makeColumnString(strDbName) + ".." + SQLUtil.makeColumnString(strPivotTableName);
			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String appName = SQLUtil.makeColumnString("app_name");
			String appValue =  SQLUtil.makeColumnString("app_value");
			String ledgerDetailID = SQLUtil.makeColumnString(strLedgerDetailID);

			addSQL(" INSERT INTO ");
			addSQL(trnBasicCatalog + "(");
			addSQL(nodeAbsolute + ",");
			addSQL(appName + ",");
			addSQL(appValue);
			addSQL(") SELECT ");
			addSQL(nodeAbsolute+",");
			// This is the only placeholder. It gives every inserted row the same app_name, which
			// is why there is a single addParam.
			addSQL("?, ");
			addSQL(ledgerDetailID);
			addSQL(" FROM ");
			addSQL(pivotTable);
			addSQL(" WHERE ");
			addSQL(ledgerDetailID + " IS NOT NULL ");
			addSQL(" AND " + ledgerDetailID + " !=''");
			addParam(strAppName);
			return execute(this);
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Same copy as insertBasicCatalogToPivoTable, but the target is pivot_soft_other_info. Rows
	 * with a NULL or '' value are skipped, and existing rows for the app name are not removed.
	 */
	public int insertSoftOtherToPivoTatble(PivotInfoMVO p_pivotInfoMVO)
	throws QueryRunnerException{
		String strDbName = p_pivotInfoMVO.getDbName();
		String strPivotTableName = p_pivotInfoMVO.getPivotName();
		String strAppName = p_pivotInfoMVO.getAppName();
		String strLedgerDetailID = p_pivotInfoMVO.getLedgerDetailID();
		try {
			String pivotSoftOther= SQLUtil.makeColumnString(strDbName)
			+".." + SQLUtil.makeColumnString("pivot_soft_other_info");

			String pivotTable= SQLUtil.makeColumnString(strDbName)
			+".." + SQLUtil.makeColumnString(strPivotTableName);

			String nodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String appName = SQLUtil.makeColumnString("app_name");
			String appValue = SQLUtil.makeColumnString("app_value");
			String ledgerDetailID = SQLUtil.makeColumnString(strLedgerDetailID);

			addSQL(" INSERT INTO ");
			addSQL(pivotSoftOther + "(");
			addSQL(nodeAbsolute + ",");
			addSQL(appName + ",");
			addSQL(appValue);
			addSQL(") SELECT ");
			addSQL(nodeAbsolute + ",");
			addSQL("?, ");
			addSQL(ledgerDetailID);
			addSQL(" FROM ");
			addSQL(pivotTable);
			addSQL(" WHERE ");
			addSQL(ledgerDetailID + " IS NOT NULL ");
			addSQL(" AND " + ledgerDetailID + " !=''");
			addParam(strAppName);
			return execute(this);
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * Removes every trn_basic_catalog row with the given app_name and returns the count. It issues
	 * the same DELETE as deleteAppNameFromBasicCatalog.
	 */
	public int deleteTrnBasicCatalogByAppName(PivotInfoMVO p_pivotInfoMVO)
	throws QueryRunnerException{
		String strDBName = p_pivotInfoMVO.getDbName();
		String strAppName = p_pivotInfoMVO.getAppName();

		try {	addSQL(" DELETE FROM ");
		addSQL(SQLUtil.makeColumnString(strDBName) + "..");
		addSQL(SQLUtil.makeColumnString("trn_basic_catalog"));
		addSQL(" WHERE ");
		addSQL("app_name=?");
		addParam(strAppName);
		return execute(this);
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Returns true only when no value in the ledger column fails isnumeric. The query counts the
	 * failing rows and convert(bit, ...) turns any count above zero into 1. Example: 3 bad rows →
	 * bit 1 → ret true → returns false; 0 bad rows, or an empty table → returns true.
	 */
	public boolean checkEntryFormat(CheckDecodeItemMVO checkDecodeItemMVO)
	throws QueryRunnerException{
		String dbName = checkDecodeItemMVO.getDbName();
		String pivotName = checkDecodeItemMVO.getPivotName();
		String ledgerID = checkDecodeItemMVO.getLedgerID();
		try {
			String fromTable = SQLUtil.makeColumnString(dbName) + ".." + SQLUtil.makeColumnString(pivotName);
			String ledgerIDCol = SQLUtil.makeColumnString(ledgerID);

			addSQL(" SELECT ");
			addSQL("     convert(bit , count(*)) as a");
			addSQL(" FROM ");
			addSQL(fromTable);
			addSQL(" WHERE ");
			// isnumeric(NULL) is 0, so NULL values count as failures. isnumeric also accepts forms
			// such as currency signs and exponents.
			addSQL("     isnumeric(" + ledgerIDCol + ") = 0");

			EntityList entityList =  executeQuery(this);
			// An aggregate with no GROUP BY returns exactly one row even on an empty table, so
			// getEntity(0) always exists here.
			boolean ret = entityList.getEntity(0).getBooleanValue(0);
			return !ret;

		} catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Lists the distinct app names in pivot_soft_other_info of the current database (from
	 * StaticObject.dbControl) that contain entryName anywhere, sorted.
	 */
	public List<String> getLikeEntryNameByPivotSoftOther(String entryName)
	throws QueryRunnerException{
		try {
			String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String pivotSoftOtherInfo = SQLUtil.makeColumnString("pivot_soft_other_info");
			String appName = SQLUtil.makeColumnString("app_name");

			addSQL(" SELECT ");
			addSQL(" DISTINCT(" + appName + ") as " + appName );
			addSQL(" FROM ");
			addSQL(currentDB+".."+pivotSoftOtherInfo);
			addSQL(" WHERE ");
			addSQL(appName + " LIKE ?");
			addSQL(" ORDER BY " + appName);
			// preLike is applied to the user text before the % wildcards are added, so the
			// wildcards stay outside whatever it changes. Example: "abc" → "%abc%" matches
			// "xabcy".
			addParam("%"+SQLUtil.preLike(entryName)+"%");

			EntityList entityList = executeQuery(this);
			List<String> listEntry = new ArrayList<String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				listEntry.add(entity.getStringValue("app_name"));
			}

			return listEntry;
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Same as getLikeEntryNameByPivotSoftOther, but a prefix match: "abc" becomes "abc%", which
	 * matches "abcd" but not "xabc".
	 */
	public List<String> getFrontMatchEntryNameByPivotSoftOther(String entryName)
	throws QueryRunnerException{
		try {
			String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String pivotSoftOtherInfo = SQLUtil.makeColumnString("pivot_soft_other_info");
			String appName = SQLUtil.makeColumnString("app_name");

			addSQL(" SELECT ");
			addSQL(" DISTINCT(" + appName + ") as " + appName );
			addSQL(" FROM ");
			addSQL(currentDB+".."+pivotSoftOtherInfo);
			addSQL(" WHERE ");
			addSQL(appName + " LIKE ?");
			addSQL(" ORDER BY " + appName);
			addParam(SQLUtil.preLike(entryName)+"%");

			EntityList entityList = executeQuery(this);
			List<String> listEntry = new ArrayList<String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				listEntry.add(entity.getStringValue("app_name"));
			}

			return listEntry;
		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * 外部データテーブル名から、項目名を取得
	 * 既に存在するかをboolean値で出力
	 */
	public boolean isExistEntryNameFromPivotSoftOther(PivotInfoMVO pivotInfoMVO)
	throws QueryRunnerException{
		try {
			// Unlike the two search methods above, this one reads the database named in the MVO,
			// not the current database.
			String dbName = SQLUtil.makeColumnString(pivotInfoMVO.getDbName());
			String pivotSoftOtherInfo = SQLUtil.makeColumnString("pivot_soft_other_info");
			String appName = SQLUtil.makeColumnString("app_name");

			addSQL(" SELECT ");
			// convert(bit, count(*)) gives 1 for any count of one or more, so duplicate rows still
			// give true, and no match gives false.
			addSQL(" convert(bit, count(*)) as isExist");
			addSQL(" FROM ");
			addSQL(dbName+".." +pivotSoftOtherInfo);
			addSQL(" WHERE ");
			addSQL(appName + "=?");
			addParam(pivotInfoMVO.getAppName());
			EntityList entityList = executeQuery(this);
			return entityList.getEntity(0).getBooleanValue("isExist");

		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Loads every (node_absolute, manager-key value) pair of the pivot table into a DoubleKeyMap
	 * sized to the row count. Rows where either value is NULL are skipped.
	 */
	public DoubleKeyMap<String, String> getManagerKeyPivotTableData(ManagerDataMVO managerDataMVO)
	throws QueryRunnerException {
		try {
			String strTableName = SQLUtil.makeColumnString(managerDataMVO.getDbName())
					+ ".."
					+ SQLUtil.makeColumnString(managerDataMVO.getPivotTableName());
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String strManagerKey = SQLUtil.makeColumnString(managerDataMVO.getChangeManagerKey());

			addSQL(" SELECT ");
			addSQL("     " + strNodeAbsolute + ", ");
			addSQL("     " + strManagerKey);
			addSQL(" FROM ");
			addSQL("     " + strTableName);

			EntityList entityList = executeQuery(this);
			DoubleKeyMap<String, String> doubleKeyMap = new DoubleKeyMap<String, String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				String nodeAbsolute = entity.getStringValue("node_absolute");
				// The value is read by the raw key name from the MVO, while the SQL uses its
				// makeColumnString form.
				String managerKeyValue = entity.getStringValue(managerDataMVO.getChangeManagerKey());
				if (nodeAbsolute != null && managerKeyValue != null) {
					doubleKeyMap.put(
							entity.getStringValue("node_absolute"),
							entity.getStringValue(managerDataMVO.getChangeManagerKey()));
				}
			}

			return doubleKeyMap;

		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Returns node_absolute for each row whose manager-key column is NULL. These are the rows
	 * getManagerKeyPivotTableData drops for a missing value. Empty strings are not NULL and are
	 * not returned.
	 */
	public List<String> getManagerKeyColumnValueIsNull(ManagerDataMVO managerDataMVO)
	throws QueryRunnerException {
		try {
			String strTableName = SQLUtil.makeColumnString(managerDataMVO.getDbName())
					+ ".."
					+ SQLUtil.makeColumnString(managerDataMVO.getPivotTableName());
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String strColumn = SQLUtil.makeColumnString(managerDataMVO.getChangeManagerKey());

			addSQL(" SELECT ");
			addSQL(strNodeAbsolute);
			addSQL(" FROM ");
			addSQL(strTableName);
			addSQL(" WHERE ");
			addSQL(strColumn + " is null ");

			EntityList entityList = executeQuery(this);
			List<String> listManagerKeyValue = new ArrayList<String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				String nodeAbsolute = entity.getStringValue("node_absolute");

				listManagerKeyValue.add(nodeAbsolute);
			}

			return listManagerKeyValue;

		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * SoftOtherInfoを元に、特定のPivotTableを更新する
	 * @param p_pivotInfoMVO
	 * @return 更新件数
	 * @throws QueryRunnerException
	 */
	public int updatePivotTableFromSoftOther(PivotInfoMVO p_pivotInfoMVO)
	throws QueryRunnerException{
		try {
			String tableName= SQLUtil.makeColumnString(p_pivotInfoMVO.getDbName())
			+ ".."
			+ SQLUtil.makeColumnString(p_pivotInfoMVO.getPivotName());

			String pivotSoftOther = SQLUtil.makeColumnString(p_pivotInfoMVO.getDbName())
			+ ".." + SQLUtil.makeColumnString("pivot_soft_other_info");

			// Same UPDATE ... FROM as updatePivotTableToTrnBasicCatalog, but the source is
			// pivot_soft_other_info. Only rows with a matching node_absolute and app_name change,
			// and unmatched rows keep their value.
			addSQL("UPDATE ");
			addSQL(tableName+" ");
			addSQL("SET ");
			addSQL(SQLUtil.makeColumnString(p_pivotInfoMVO.getLedgerDetailID()) + "=");
			addSQL("  soft.app_value ");
			addSQL("FROM ");
			addSQL(pivotSoftOther+" soft ");
			addSQL("WHERE ");
			addSQL(tableName +"."+"node_absolute" +"=");
			addSQL("  soft.node_absolute ");
			addSQL("AND ");
			addSQL("  soft.app_name=? ");
			addParam(p_pivotInfoMVO.getAppName());

			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Deletes all trn_basic_catalog rows for the app name and returns the count.
	 */
	public int deleteAppNameFromBasicCatalog(PivotInfoMVO pivotInfoMVO)
	throws QueryRunnerException{
		try {
			String trnBasicCatalog = SQLUtil.makeColumnString(pivotInfoMVO.getDbName())
			+ ".." + SQLUtil.makeColumnString("trn_basic_catalog");

			addSQL(" DELETE FROM ");
			addSQL(trnBasicCatalog);
			addSQL(" WHERE ");
			addSQL("app_name = ? ");
			addParam(pivotInfoMVO.getAppName());

			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Deletes all pivot_soft_other_info rows for the app name and returns the count.
	 */
	public int deleteAppNameFromSoftOther(PivotInfoMVO pivotInfoMVO)
	throws QueryRunnerException{
		try {
			String softOther = SQLUtil.makeColumnString(pivotInfoMVO.getDbName())
			+ ".." + SQLUtil.makeColumnString("pivot_soft_other_info");

			addSQL(" DELETE FROM ");
			addSQL(softOther);
			addSQL(" WHERE ");
			addSQL("app_name = ? ");
			addParam(pivotInfoMVO.getAppName());

			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/*
	 * CREATE TABLE [データベース名]..[ピボットテーブル名]( node_absolute varchar(300) PRIMARY KEY, [colName1] varchar(300), [colName2] varchar(300) )
	 */
	public int createPivotTable(CreatePivotTableMVO p_createPivotTableMVO)
	throws QueryRunnerException{
		try {
			String strDBName = p_createPivotTableMVO.getDBName();
			String strPivotName =p_createPivotTableMVO.getTableName();
			// Every element is cast to String when the SQL is built, so a non-String element
			// throws ClassCastException before anything runs.
			List listAppName = p_createPivotTableMVO.getListAppName();

			addSQL("CREATE TABLE ");
			addSQL(SQLUtil.makeColumnString(strDBName));
			addSQL("..");
			addSQL(SQLUtil.makeColumnString(strPivotName));
			addSQL(" (");
			// node_absolute is the primary key, so each pivot row is unique per node and can't be
			// NULL, and later updates must not create a duplicate key.
			addSQL(" node_absolute varchar(300) PRIMARY KEY ");

			// The comma goes before each item column, so there is no trailing comma. Example:
			// ["a","b"] gives "( node_absolute ... PRIMARY KEY , a varchar(300) , b varchar(300)
			// )". An empty list gives a table with only node_absolute, and a duplicate name makes
			// CREATE fail.
			for (int j = 0; j < listAppName.size(); j++) {
				addSQL(", ");
				addSQL(SQLUtil.makeColumnString((String) listAppName.get(j)) + " varchar(300) " );
			}

			addSQL(") ");
			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/* INSERT INTO [pivot_table_01] (node_absolute)
	 * SELECT DISTINCT(node_absolute)
	 * FROM [trn_basic_catalog]
	 * WHERE node_absolute not in (SELECT node_absolute FROM [pivot_table_01])
	 */
	public int insertNodeToPivotTable(CreatePivotTableMVO createPivotTableMVO)
	throws QueryRunnerException{
		// Adds one row to the pivot table for each distinct node_absolute in trn_basic_catalog
		// that is not already there, leaving all item columns NULL. Running it again adds only
		// keys that are new since the last run.
		try {
			String dbName =  SQLUtil.makeColumnString(createPivotTableMVO.getDBName());
			String pivotTableName= SQLUtil.makeColumnString(createPivotTableMVO.getTableName());
			String trnBasicCatalog= SQLUtil.makeColumnString("trn_basic_catalog");
			// Both variables hold the same unqualified name. Inside the subquery it resolves to
			// the pivot table's column, and outside it resolves to the catalog's column.
			String nodeAbsolute_basic =
				SQLUtil.makeColumnString("node_absolute");
			String nodeAbsolute_pivot =
				SQLUtil.makeColumnString("node_absolute");

			addSQL("INSERT INTO ");
			addSQL(dbName+".." + pivotTableName);
			addSQL("(");
			addSQL(nodeAbsolute_pivot + " ");
			addSQL(") ");
			addSQL(" SELECT DISTINCT(" + nodeAbsolute_basic + ") ");
			addSQL(" FROM " + dbName+".."+trnBasicCatalog);
			addSQL(" WHERE " + nodeAbsolute_basic + " not in (");
			addSQL("  SELECT " + nodeAbsolute_pivot + " FROM ");
			addSQL(dbName+".."+pivotTableName + ")");

			return execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Builds the same two-placeholder key-rename UPDATE as changeManagerKeyData, but does not run
	 * it. It returns an ExecBatchControl for that text, and each batch entry needs the new value
	 * first and the old value second.
	 */
	public ExecBatchControl getBatchControlChangeManagerKeyByPivotTable(String dbName,String pivotName)
	throws QueryRunnerException {
		try {
			String strPivotTable = SQLUtil.makeColumnString(dbName)
					+ ".."
					+ SQLUtil.makeColumnString(pivotName);
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");

			// The text goes into a local StringBuffer, not through addSQL and addParam, and no
			// parameter is bound here.
			StringBuffer sb = new StringBuffer();
			sb.append(" UPDATE ");
			sb.append(strPivotTable);
			sb.append(" SET ");
			sb.append(strNodeAbsolute +"=?");
			sb.append(" WHERE ");
			sb.append(strNodeAbsolute +"=?");
			return ExecBatchControl.getNewInstance(this, sb.toString());

		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	/**
	 * Same batch UPDATE as getBatchControlChangeManagerKeyByPivotTable, aimed at
	 * trn_basic_catalog. Used together, the two can apply one key rename to both tables.
	 */
	public ExecBatchControl getBatchControlChangeManagerKeyByTrnBasicCatalog(String db)
	throws QueryRunnerException {
		try {
			String strTrnBasicCatalog = SQLUtil.makeColumnString(db)
					+ ".."
					+ SQLUtil.makeColumnString("trn_basic_catalog");
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");

			StringBuffer sb = new StringBuffer();
			sb.append(" UPDATE ");
			sb.append(strTrnBasicCatalog);
			sb.append(" SET ");
			sb.append(strNodeAbsolute +"=?");
			sb.append(" WHERE ");
			sb.append(strNodeAbsolute +"=?");
			return ExecBatchControl.getNewInstance(this, sb.toString());

		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}


	/**
	 * Returns a VOList holding the node_absolute of a row whose given column equals val, or ""
	 * when no row matches. The query has no ORDER BY, so if several rows match, which one comes
	 * first is not defined.
	 */
	public VOList getManagerKeyByNetworkDevice(ManagerDataMVO managerDataMVO,String val,String col)
	throws QueryRunnerException {
		try {
			String strManagerKey = "";
			String strTableName = SQLUtil.makeColumnString(managerDataMVO.getDbName())
					+ ".."
					+ SQLUtil.makeColumnString(managerDataMVO.getPivotTableName());
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String strColumn = "";
			if (col!=null) {
				strColumn = SQLUtil.makeColumnString(col);
			}

			addSQL(" SELECT ");
			addSQL("     " + strNodeAbsolute);
			addSQL(" FROM ");
			addSQL("     " + strTableName);
			// When col is null the WHERE falls back to a fixed column name, and val is still bound
			// as the single parameter.
			if (col!=null) {
				addSQL(" WHERE " +strColumn+" = ?");
			}else{
				addSQL(" WHERE [e0000000385] = ?");
			}
			addParam(val);

			EntityList entityList = executeQuery(this);

			if (entityList.size()>0) {
				strManagerKey = entityList.getEntity(0).getStringValue("node_absolute");
			}

			return makeVOList(strManagerKey);

		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}catch (QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 * Lists the distinct app names in pivot_soft_other_info that have no classification in
	 * trn_ledger_detail_table. A match means app_name equals 'APLREG_' followed by
	 * classification_name. Example: classification "PC" excludes app name "APLREG_PC".
	 */
	public List<String> GetListGroupBySoftOther() throws QueryRunnerException{
		try {
			String currentDB = SQLUtil.makeColumnString(StaticObject.dbControl.getCurrentDBName());
			String pivotSoftOtherInfo = SQLUtil.makeColumnString("pivot_soft_other_info");
			String trnLedgerDetail = SQLUtil.makeColumnString("trn_ledger_detail_table");

			String appName = SQLUtil.makeColumnString("app_name");
			String classification_name = SQLUtil.makeColumnString("classification_name");

			addSQL(" SELECT ");
			addSQL(" DISTINCT(" + appName + ") as " + appName );
			addSQL(" FROM ");
			addSQL(currentDB+".."+pivotSoftOtherInfo + " P ");
			addSQL(" WHERE ");
			addSQL(" NOT EXISTS ( ");
			// trn_ledger_detail_table has no database prefix, so it resolves in the connection's
			// current database, while the soft-other table names currentDB explicitly.
			addSQL(" SELECT * FROM " + trnLedgerDetail + " D " );
			addSQL(" WHERE ");
			addSQL(" P." + appName );
			addSQL(" = ");
			addSQL(" 'APLREG_' + D."  + classification_name);
			addSQL(" ) ");
			addSQL(" ORDER BY " + appName);

			EntityList entityList = executeQuery(this);
			List<String> listEntry = new ArrayList<String>(entityList.size());

			for (int i = 0; i < entityList.size(); i++) {
				Entity entity = entityList.getEntity(i);
				listEntry.add(entity.getStringValue("app_name"));
			}

			return listEntry;

		}catch (QueryRunnerException e) {
			throw e;
		}catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

}
