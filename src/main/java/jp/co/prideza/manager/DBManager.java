/*
 * Exposes database administration to the manager layer: node counts and lists, dropping, copying
 * and clearing tables, adding and dropping columns and primary keys, field-length and column-name
 * lookups, and view and table listings. Each method obtains a DBDAO through
 * AssetInstance.addAssetInstance with this manager as owner, makes one or more DAO calls, and for
 * queries wraps the result in a VOList using helpers inherited from BaseManager. Plain string
 * inputs arrive inside a SimpleVO and are read with getStringFromSimpleVO, while structured inputs
 * arrive as DBDetailMVO or TableInfoMVO. Database names come either from the argument or from
 * StaticObject.dbControl, which supplies the current and main database names. QueryRunnerException
 * reaches the caller unchanged from every method except changeFloatValue.
 */
package jp.co.prideza.manager;

import java.util.List;
import java.util.Map;

import jp.co.prideza.assetinstance.AssetInstance;
import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.system.TableInfoMVO;

public class DBManager extends BaseManager{
	/**
	 * Counts nodes in the current database named by StaticObject.dbControl; the DAO's result is
	 * wrapped first in a SimpleVO and then in the returned VOList.
	 */
	public VOList getNodeCount() throws QueryRunnerException {
		VOList listSimpleVO = new VOList(1);
		String dbName = StaticObject.dbControl.getCurrentDBName();

		try {
			DBDAO managerDAO = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			listSimpleVO = makeVOList(makeSimpleVO(managerDAO.getNodeCount(dbName)));
		} catch(QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	public VOList getNodeInfoList() throws QueryRunnerException {
		VOList listNodeInfoMVO = null;

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			// The DAO already returns a VOList, so it is handed back as is with no SimpleVO
			// wrapping.
			listNodeInfoMVO = dbdao.getNodeInfoList(StaticObject.dbControl.getCurrentDBName());
			} catch (QueryRunnerException e) {
				throw e;
			}
		return listNodeInfoMVO;
	}

	public void dropTable(DBDetailMVO p_detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			dbdao.dropTable(p_detailMVO);
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * Expects a list of exactly two DBDetailMVO entries; the DAO receives the whole list.
	 */
	public void createAndCopyTable(SimpleVO p_simpleVO) throws QueryRunnerException {
		List listDBDetailMVO = getListFromSimpleVO(p_simpleVO);

		// A null list or any size other than two ends the call quietly, with no DAO call and no
		// exception.
		if((listDBDetailMVO == null) || (listDBDetailMVO.size() != 2)) {
			return;
		}

		try {
			// The second entry is cast to DBDetailMVO, so an entry of another type throws
			// ClassCastException here.
			DBDetailMVO toDetailMVO = (DBDetailMVO)listDBDetailMVO.get(1);

			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			DBDetailMVO detailMVO = new DBDetailMVO();
			detailMVO.setDBName(toDetailMVO.getDBName());
			detailMVO.setTableName(toDetailMVO.getTableName());

			dbdao.createAndCopyTable(listDBDetailMVO);
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	public void deleteAllContent(SimpleVO p_simpleVO) throws QueryRunnerException {
		String strParamTableName = getStringFromSimpleVO(p_simpleVO);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			DBDetailMVO detailMVO = new DBDetailMVO();
			// Always targets the main database, not the current one used by getNodeCount; to clear
			// a table elsewhere, use deleteAllContentByDBDetailMVO with an explicit database name.
			detailMVO.setDBName(StaticObject.dbControl.getMainDBName());
			detailMVO.setTableName(strParamTableName);

			dbdao.deleteAllContent(detailMVO);
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	public void deleteAllContentByDBDetailMVO(DBDetailMVO p_detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			dbdao.deleteAllContent(p_detailMVO);
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	public void addColumnToTable(DBDetailMVO p_detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			String dbName = p_detailMVO.getDBName();
			String tableName = p_detailMVO.getTableName();
			List<String> lstCol = p_detailMVO.getColumnName();

			// Makes one DAO call per column, in list order. An empty list makes no calls, and a
			// null list throws NullPointerException here. If a call fails, columns handled before
			// it are not reverted by this method.
			for(String col : lstCol) {
				dbdao.addColumnToTable(dbName, tableName, col);
			}
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	public void dropColumnInTable(DBDetailMVO p_detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			String dbName = p_detailMVO.getDBName();
			String tableName = p_detailMVO.getTableName();
			List<String> lstCol = p_detailMVO.getColumnName();

			// Same per-column loop as addColumnToTable, with the same behaviour on empty, null or
			// failing input.
			for(String col : lstCol) {
				dbdao.dropColumnInTable(dbName, tableName, col);
			}
		} catch(QueryRunnerException e) {
			throw e;
		}
	}

	public VOList isExistSysObjectColumn(DBDetailMVO p_detailMVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			listSimpleVO = makeVOList(makeSimpleVO(dbdao.isExistSysObjectColumn(p_detailMVO)));
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	/**
	 * Looks up field length from a TableInfoMVO through the DAO's getFieldLength. The SimpleVO
	 * overload below instead passes a single string to getAllFieldLength.
	 */
	public VOList getFieldLength(TableInfoMVO p_tableInfoMVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			listSimpleVO = makeVOList(makeSimpleVO(dbdao.getFieldLength(p_tableInfoMVO)));
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	public VOList getFieldLength(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			listSimpleVO = makeVOList(makeSimpleVO(dbdao.getAllFieldLength(getStringFromSimpleVO(p_simpleVO))));
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	public VOList getAllFieldNameTypeCharOrVarChar(SimpleVO p_simpleVO) throws QueryRunnerException {
		VOList listSimpleVO = new VOList(0);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			listSimpleVO = makeVOList(makeSimpleVO(dbdao.getAllFieldNameTypeCharOrVarChar(getStringFromSimpleVO(p_simpleVO))));
		} catch (QueryRunnerException e) {
			throw e;
		}

		return listSimpleVO;
	}

	public VOList getAllViewNames(SimpleVO simpleVO) throws QueryRunnerException {
		VOList lstViewNames = null;

		String dbName = getStringFromSimpleVO(simpleVO);

		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			List<String> names = dbdao.getAllViewNames(dbName);
			lstViewNames = makeVOList(makeSimpleVO(names));

			// The finally block nulls only the local variable after the return value is already
			// fixed, so the caller still receives the list.
			return lstViewNames;
		} catch (QueryRunnerException e) {
			throw e;
		} finally {
			lstViewNames = null;
		}
	}

	public VOList isExistColumn(DBDetailMVO detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);

			boolean isExist = dbdao.isExistColumn(detailMVO);

			// The boolean goes straight to makeVOList without a SimpleVO wrapper, unlike the other
			// query methods.
			return makeVOList(isExist);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	public VOList changeFloatValue(SimpleVO simpleVO) throws QueryRunnerException {
		VOList list = null;
		try {
			String strFloatValue = getStringFromSimpleVO(simpleVO);

			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			list = makeVOList(dbdao.changeFloatValue(strFloatValue));
		} catch(QueryRunnerException e) {
			list = makeVOList(makeSimpleVO((String)null));
		}
		return list;
	}

	public void addPrimaryKey(DBDetailMVO detailMVO) throws QueryRunnerException {
		try {
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			dbdao.addPrimaryKey(detailMVO);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	public VOList getAllTableFromDBName(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String dbName = getStringFromSimpleVO(simpleVO);
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			List<String> lst = dbdao.getAllTableFromDBName(dbName);
			return makeVOList(lst);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	public VOList getAllTableAndPrimaryKeyFromDBName(SimpleVO simpleVO) throws QueryRunnerException {
		try {
			String dbName = getStringFromSimpleVO(simpleVO);
			DBDAO dbdao = (DBDAO)AssetInstance.addAssetInstance(this, DBDAO.class);
			// The DAO's map of String keys to String lists is passed to makeVOList unchanged.
			Map<String, List<String>> mapPrimaryKey = dbdao.getAllTableAndPrimaryKeyFromDBName(dbName);
			return makeVOList(mapPrimaryKey);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}
}
