/*
 * Reads and rewrites rows of trn_generate_master, where each row holds an update index, a target
 * database, an update date and a title. Each method builds its SQL through the inherited addSQL
 * and addParam calls and runs it with executeQuery or execute. A SQLUtilException is wrapped as a
 * QueryRunnerException, so callers only handle QueryRunnerException. The index-shifting updates
 * and the write to index 1 act on the same column, so the order in which a caller runs them
 * decides which row ends up at index 1.
 */
package jp.co.prideza.dbpackage.msde.dbstatus;

import java.util.ArrayList;
import java.util.List;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.dbstatus.UpdateGenerateMasterMVO;

public class UpdateGenerateMasterDAO extends BaseDAO implements
		jp.co.prideza.manager.dbstatus.UpdateGenerateMasterDAO {

	public void firstExecMethod() {
	}

	/**
	 * 更新日付が設定されている生成マスタを更新インデックス順に全件取得する
	 */
	public List<UpdateGenerateMasterMVO> getAllGenerateMasterMVO() throws QueryRunnerException {

		List<UpdateGenerateMasterMVO> retList = null;

		try {

			// Table and column names go through SQLUtil.makeColumnString before use, and any
			// failure there surfaces as a SQLUtilException.
			String strGenerateMaster = SQLUtil
					.makeColumnString("trn_generate_master");
			String strUpdateIndex = SQLUtil
					.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil
					.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil
					.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil
					.makeColumnString("update_title");

			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strGenerateMaster);
			// Rows without an update date are left out, so this list can be shorter than the count
			// from getTotalGenerateCount.
			addSQL(" WHERE " + strUpdateDate + " is not null ");
			addSQL(" ORDER BY ");
			addSQL(strUpdateIndex);

			EntityList entityList = executeQuery(this);

			// Sized to the row count, the list keeps the ORDER BY order with the lowest index
			// first.
			retList = new ArrayList<UpdateGenerateMasterMVO>(entityList
					.size());

			for (int i = 0; i < entityList.size(); i++) {

				Entity entity = entityList.getEntity(i);

				UpdateGenerateMasterMVO generateMasterMVO = new UpdateGenerateMasterMVO();
				generateMasterMVO.setUpdateIndex(entity.getIntValue("update_index"));
				generateMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));
				generateMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));
				generateMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));
	             
				retList.add(generateMasterMVO);
			}

		} catch (QueryRunnerException e) {

			throw e;

		} catch (SQLUtilException e) {

			// Wrapping here means a name-building failure reaches callers as the same exception
			// type as a query failure.
			throw new QueryRunnerException(e);
		}

		// 返却
		return retList;
	}

	/**
	 * 指定された更新インデックスの生成マスタを取得する
	 */
	public UpdateGenerateMasterMVO getGenerateMasterMVO(int nIndex)
			throws QueryRunnerException {

		// This is created before the query, so an unknown index returns an MVO with no setter
		// applied rather than null.
		UpdateGenerateMasterMVO retUpdateGenerateMasterMVO = new UpdateGenerateMasterMVO();

		try {

			String strGenerateMaster = SQLUtil
					.makeColumnString("trn_generate_master");
			String strUpdateIndex = SQLUtil
					.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil
					.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil
					.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil
					.makeColumnString("update_title");

			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strGenerateMaster);
			addSQL(" WHERE ");
			addSQL(strUpdateIndex + " = ?");
			// The index is bound as a parameter matching the single placeholder, not written into
			// the SQL text.
			addParam(nIndex);

			EntityList entityList = executeQuery(this);

			// Only the first row is read, and any further rows with the same index are ignored.
			if (!entityList.isEmpty()) {

				Entity entity = entityList.getEntity(0);
				retUpdateGenerateMasterMVO.setUpdateIndex(entity
						.getIntValue("update_index"));
				retUpdateGenerateMasterMVO.setUpdateTargetDB(entity
						.getStringValue("update_target_db"));
				retUpdateGenerateMasterMVO.setUpdateDate(entity
						.getTimestampValue("update_date"));
				retUpdateGenerateMasterMVO.setUpdateTitle(entity
						.getStringValue("update_title"));
			}

		} catch (QueryRunnerException e) {

			throw e;

		} catch (SQLUtilException e) {

			throw new QueryRunnerException(e);
		}

		return retUpdateGenerateMasterMVO;
	}

	/**
	 * 更新インデックスが1の生成マスタの更新日付とタイトルを更新する
	 */
	public int addGenerateMaster(UpdateGenerateMasterMVO generateMasterMVO)
			throws QueryRunnerException {
		int ret = 0;
		try {
			String strGenerateMaster = SQLUtil
					.makeColumnString("trn_generate_master");
			String strUpdateIndex = SQLUtil
					.makeColumnString("update_index");
			String strUpdateDate = SQLUtil
					.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil
					.makeColumnString("update_title");

			addSQL(" UPDATE ");
			addSQL(strGenerateMaster);
			addSQL(" SET ");
			addSQL(strUpdateDate + "=?,");
			addSQL(strUpdateTitle + "=?");
			addSQL(" WHERE ");
			// The index is fixed at 1, so this rewrites whichever row currently holds index 1. No
			// row is inserted, and if no row has index 1 nothing changes.
			addSQL(strUpdateIndex + "=1");
			
			// Parameters follow the placeholder order: date first, then title.
			addParam(generateMasterMVO.getUpdateDate());
			addParam(generateMasterMVO.getUpdateTitle());
			
			ret = execute(this);

		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 全レコードの更新インデックスを1加算する
	 */
	public int addPlusOneUpdateIndex()
			throws QueryRunnerException {
		int ret = 0;
		try {
			String strGenerateMaster = SQLUtil
					.makeColumnString("trn_generate_master");
			String strUpdateIndex = SQLUtil
					.makeColumnString("update_index");

			addSQL(" UPDATE ");
			addSQL(strGenerateMaster);
			addSQL(" SET ");
			// With no WHERE clause every row is shifted, e.g. indexes 1,2,3 become 2,3,4, which
			// leaves no row at index 1 until another update puts one there.
			addSQL(strUpdateIndex + "=" + strUpdateIndex + " + 1");
			
			ret = execute(this);

		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 生成マスタの件数を取得する
	 */
	public int getTotalGenerateCount()
			throws QueryRunnerException {
		int ret = 0;
		try {

			String strGenerateMaster = SQLUtil
					.makeColumnString("trn_generate_master");

			addSQL(" SELECT ");
			addSQL(" count(*) cnt ");
			addSQL(" FROM ");
			addSQL(strGenerateMaster);

			EntityList entityList = executeQuery(this);

			// count(*) without GROUP BY returns one row even for an empty table, so row 0 is
			// always there and an empty table yields 0.
			Entity entity = entityList.getEntity(0);
			
			ret = entity.getIntValue("cnt");
			
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}
	
	/**
	 * 最大のUpdateIndex値が”1”になるように調整する。
	 */
	public int adjustTheMaximumIndexValueToOne()
			throws QueryRunnerException {
		int ret = 0;
		try {
			
			String generateMaster = SQLUtil
				.makeColumnString("trn_generate_master");
			String updateIndex = SQLUtil
				.makeColumnString("update_index");
			
			
			addSQL(" UPDATE ");
			addSQL(generateMaster);
			addSQL(" SET ");
			// Every row equal to the maximum gets index 1, so tied rows all move. Continuing the
			// example, indexes 2,3,4 become 2,3,1, and the row now at 1 is the one
			// addGenerateMaster overwrites. On an empty table max is null, no row matches and
			// nothing is updated.
			addSQL(updateIndex + "=1 ");
			addSQL(" WHERE ");
			addSQL(updateIndex 
					+ " = (SELECT max(update_index) "
					+ " FROM " + generateMaster + ") ");
			
			ret = execute(this);
			
		} catch (SQLUtilException e) {
			throw new QueryRunnerException(e);
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}
}
