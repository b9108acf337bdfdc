/*
 * Writes and reads rows of trn_asset_lease_detail. Each statement is built piece by piece through
 * BaseDAO's addSQL and addParam and then run with execute or executeQuery. Insert and update take
 * an ordered column-to-value map and bind every value as a parameter, while the lookup returns a
 * map from node_absolute to one chosen column. SQLUtilException raised while quoting names is
 * rethrown as QueryRunnerException, so callers handle a single exception type.
 */
package jp.co.prideza.dbpackage.msde.ledger.noncatalog.assetlease;

import java.util.HashMap;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.SimpleVO;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

public class AssetLeaseDAO extends BaseDAO implements
		jp.co.prideza.manager.ledger.noncatalog.assetlease.AssetLeaseDAO {

	@Override
	public void firstExecMethod() {

	}

	public int insertAssetLease(String p_strMaxAbsoluteKey, SequencedHashMap<String, String> p_seqData) throws QueryRunnerException {
		int ret = 0;
		try {
			String sqlTable = SQLUtil.makeColumnString("trn_asset_lease_detail");

			super.addSQL(" INSERT INTO ");
			super.addSQL(sqlTable + "(");
			// Two loops over the same indices emit the column list (names from get(i)) and the
			// placeholder list. A map of size 3 yields three names and VALUES( ?,?,? ); an empty
			// map yields empty lists.
			for(int i = 0; i < p_seqData.size(); i++){
				if (i != 0) {
					super.addSQL(",");
				}
				super.addSQL(p_seqData.get(i));
			}
			super.addSQL(" ) VALUES( ");
			for(int i = 0; i < p_seqData.size(); i++){
				if (i != 0) {
					super.addSQL(",");
				}
				super.addSQL("?");
			}
			super.addSQL(" )");
			// Values are bound in index order after the SQL text, so the i-th getValue lands on
			// the i-th placeholder.
			for(int i = 0; i < p_seqData.size(); i++){
				super.addParam(p_seqData.getValue(i));
			}
			ret = super.execute(this);
			return ret;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	public int updateAssetLease(String managerKey, SequencedHashMap<String, String> p_seqData) throws QueryRunnerException {
		int ret = 0;
		try {
			String sqlTable = SQLUtil.makeColumnString("trn_asset_lease_detail");
			String sqlNodeAbsolute = SQLUtil.makeColumnString("node_absolute");

			super.addSQL(" UPDATE ");
			super.addSQL(sqlTable);
			super.addSQL(" SET ");
			// Each pair becomes column=? with its value bound at once, so the bind order already
			// matches. The key parameter is bound last, for the WHERE placeholder.
			for(int i = 0; i < p_seqData.size(); i++){
				if (i != 0) {
					super.addSQL(",");
				}
				String column = SQLUtil.makeColumnString(p_seqData.get(i));
				String value = p_seqData.getValue(i);
				super.addSQL(column + "=? ");
				super.addParam(value);
			}
			super.addSQL(" WHERE ");
			super.addSQL(sqlNodeAbsolute + "=?");
			super.addParam(managerKey);

			ret = super.execute(this);
			return ret;
		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}

	public VOList getAssetLeaseToInfo(String p_leaseToEntryID) throws QueryRunnerException {
		VOList listAssetLease = new VOList(0);
		try {
			String strTable = SQLUtil.makeColumnString("trn_asset_lease_detail");
			String strNodeAbsolute = SQLUtil.makeColumnString("node_absolute");
			String strLeaseTo = SQLUtil.makeColumnString(p_leaseToEntryID);

			super.addSQL("SELECT ");
			super.addSQL(strNodeAbsolute + ",");
			super.addSQL(strLeaseTo + " ");
			super.addSQL("FROM ");
			super.addSQL(strTable);

			EntityList entityList = super.executeQuery(this);
			if(!entityList.isEmpty()) {
				listAssetLease = new VOList(entityList.size());
				// One map collects every row, keyed by node_absolute; a repeated node_absolute
				// keeps the value of the row read last. The result list therefore holds a single
				// SimpleVO, or nothing when the table is empty.
				HashMap<String, String> mapOneLine = new HashMap<String, String>();
				for(int i = 0; i < entityList.size(); i++) {
					Entity entity = entityList.getEntity(i);
					String nodeAbsolute = entity.getStringValue("node_absolute");
					String leaseTo = entity.getStringValue(p_leaseToEntryID);
					mapOneLine.put(nodeAbsolute, leaseTo);
				}
				SimpleVO simpleVO = new SimpleVO();
				simpleVO.setMap(mapOneLine);
				listAssetLease.addObject(simpleVO);
			}

			return listAssetLease;

		} catch (QueryRunnerException e) {
			throw e;
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		}
	}
}
