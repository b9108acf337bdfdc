/*
 * Reads and rewrites rows of trn_clipboard_master, where each clipboard entry has an update_index,
 * an update_target_db, an update_date and an update_title, and a non-null update_date marks an
 * entry as set. Each method builds one statement through the inherited addSQL calls. It binds each
 * ? with addParam in the same order as the placeholders, then runs the statement with
 * executeQuery(this) for reads or execute(this) for updates. Table and column names first pass
 * through SQLUtil.makeColumnString, and any SQLUtilException from that step is rethrown wrapped in
 * a QueryRunnerException. Several update methods shift update_index values, so a caller can move
 * one entry past either end of the order or open a gap for it.
 */
package jp.co.prideza.dbpackage.msde.dbstatus;

import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.event.VOList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.dbstatus.UpdateClipboardMasterMVO;

/**
 * DBクリップボード更新マスタDAOの実装クラス.<BR>
 */
public class UpdateClipboardMasterDAO extends BaseDAO implements jp.co.prideza.manager.dbstatus.UpdateClipboardMasterDAO {

	/**
	 * 初回実行メソッド<BR>
	 */
	public void firstExecMethod() {
	}

	/**
	 * クリップボード全件数を返す<BR>
	 * @return		クリップボード件数
	 */
	public int getTotalClipboardCount() throws QueryRunnerException {
		int count = 0;
		try {
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");

			//SQL文生成
			addSQL(" SELECT ");
			// COUNT(*) has no WHERE clause, so it counts every row, including entries whose date
			// and title were cleared by deleteClipboardMaster.
			addSQL(" COUNT(*) ");
			addSQL(" FROM ");
			addSQL(strClipboardMaster);

			EntityList entityList = executeQuery(this);
			// An aggregate query yields one row, so the count is read by column position 0; count
			// stays 0 only if the list comes back empty.
			if(!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				count = entity.getIntValue(0);
			}
			return count;
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}	

	/**
	 * 更新日が設定されたクリップボード情報を順番順にリストで返す<BR>
	 * @return		クリップボード情報データリスト
	 */
	public VOList getAllClipBoardMasterMVO() throws QueryRunnerException {
		VOList lstUpdateClipboardMasterMVO = new VOList(0);
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strClipboardMaster);
			// Rows with a null update_date are left out of the list, such as those cleared by
			// deleteClipboardMaster.
			addSQL(" WHERE " + strUpdateDate + " is not null ");
			addSQL(" ORDER BY ");
			addSQL(strUpdateIndex);

			EntityList entityList = executeQuery(this);
			// Rows arrive in ascending update_index order and are added to the list in that order.
			for (int i=0; i<entityList.size(); i++) {
				//取得した行をMVOにセットしてリストに追加する
				Entity entity = entityList.getEntity(i);
				UpdateClipboardMasterMVO updateClipboardMasterMVO = new UpdateClipboardMasterMVO();
				updateClipboardMasterMVO.setUpdateIndex(entity.getIntValue("update_index"));		//順番
				updateClipboardMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));	//更新対象DB
				updateClipboardMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));					//更新日
				updateClipboardMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));			//タイトル
				lstUpdateClipboardMasterMVO.addObject(updateClipboardMasterMVO);
			}
			return lstUpdateClipboardMasterMVO;
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		} finally {
			// Clearing the local here does not affect the caller, because the list reference was
			// already evaluated for the return.
			lstUpdateClipboardMasterMVO = null;
		}
	}

	/**
	 * 指定された順番のクリップボード情報を返す<BR>
	 * @param		updateIndex 順番
	 * @return		取得したクリップボード情報
	 */
	public UpdateClipboardMasterMVO getClipboardMasterMVO(int updateIndex) throws QueryRunnerException{
		UpdateClipboardMasterMVO updateClipboardMasterMVO = new UpdateClipboardMasterMVO();
		try {
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strClipboardMaster);
			addSQL(" WHERE ");
			// The index is a bound parameter; if several rows share it, only the first returned
			// row is read.
			addSQL(strUpdateIndex + "=?");
			addParam(updateIndex);

			EntityList entityList = executeQuery(this);
			// When no row has the given index, the freshly built MVO is returned with its fields
			// unset rather than null.
			if (!entityList.isEmpty()) {
				//取得した行をMVOにセットする
				Entity entity = entityList.getEntity(0);
				updateClipboardMasterMVO.setUpdateIndex(entity.getIntValue("update_index"));
				updateClipboardMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));
				updateClipboardMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));
				updateClipboardMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));
			}
			return updateClipboardMasterMVO;
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		} finally {
			updateClipboardMasterMVO = null;
		}
	}

	/**
	 * 指定された順番のクリップボード情報の更新日とタイトルをnullにする<BR>
	 * @param		updateIndex 順番
	 * @return		更新行数
	 */
	public int deleteClipboardMaster(int updateIndex) throws QueryRunnerException {
		try {
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			// The row stays in the table with its index and target DB. It still counts in
			// getTotalClipboardCount and can be filled again by updateClipboardMaster.
			addSQL(strUpdateDate + "=null,");
			addSQL(strUpdateTitle + "=null");
			addSQL(" WHERE ");
			addSQL(strUpdateIndex + "=?");
			addParam(updateIndex);

			// Returns the affected-row count, which is 0 when no row has that index.
			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}


	/**
	 * 指定された更新対象DBのクリップボード情報の更新日とタイトルを更新する<BR>
	 * @param		updateClipboardMasterMVO クリップボード情報
	 * @return		更新行数
	 */
	public int updateClipboardMaster(UpdateClipboardMasterMVO updateClipboardMasterMVO) throws QueryRunnerException  {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			addSQL(strUpdateDate + "=?,");
			addSQL(strUpdateTitle + "=?");
			addSQL(" WHERE ");
			// Rows are matched on update_target_db rather than on index. Every row for that DB
			// gets the new date and title, so the returned count can exceed one.
			addSQL(strUpdateTargetDB + "=?");
			// Parameters are added as date, title, then target DB to line up with the three
			// placeholders in the SET and WHERE clauses.
			addParam(updateClipboardMasterMVO.getUpdateDate());
			addParam(updateClipboardMasterMVO.getUpdateTitle());
			addParam(updateClipboardMasterMVO.getUpdateTargetDB());

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 指定された順番を最大順番に1を加えた値に変更する<BR>
	 * @param		nIndex 変更前の順番
	 * @return		更新行数
	 */
	public int updateMaxIndexPlusOne(int nIndex)  throws QueryRunnerException {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			addSQL(strUpdateIndex + "=(");
			// The subquery takes MAX over the whole table, whether or not a row's date is set. For
			// indexes 1, 2 and 5 with nIndex 2, the row at 2 moves to 6 and becomes last.
			addSQL(" SELECT MAX(" + strUpdateIndex + ") + 1" + " FROM " + strClipboardMaster);
			addSQL(" )");
			addSQL(" WHERE ");
			addSQL(strUpdateIndex + "=?");
			addParam(nIndex);

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * パラメータ順番以上のクリップボード情報の順番に1を加えて変更する<BR>
	 * @param		nIndex 順番の最小値(＝指定された順番)
	 * @return		更新行数
	 */
	public int updateIndexMoreParamIndexs(int nIndex)  throws QueryRunnerException {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			addSQL(strUpdateIndex + "=" + strUpdateIndex + " + 1 ");
			addSQL(" WHERE ");
			// Every row at or above nIndex moves up by one, which frees that slot. For indexes 1,
			// 2 and 3 with nIndex 2, they become 1, 3 and 4, leaving 2 unused.
			addSQL(strUpdateIndex + " >= ?");
			addParam(nIndex);

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 最終クリップボード情報を返す(更新日が設定された中で順番が最大の情報)<BR>
	 * @return		最終クリップボード情報
	 */
	public UpdateClipboardMasterMVO getLastClipboardMasterMVO() throws QueryRunnerException {
		UpdateClipboardMasterMVO updateClipboardMasterMVO = new UpdateClipboardMasterMVO();
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strClipboardMaster);
			addSQL(" WHERE ");
			// The subquery picks the highest index among rows with a date set, and the outer query
			// reads that row. If no row has a date, MAX is null, the comparison matches nothing,
			// and an MVO with unset fields is returned.
			addSQL(strUpdateIndex + "=(");
			addSQL(" SELECT MAX(" + strUpdateIndex + ") ");
			addSQL(" FROM ");
			addSQL(strClipboardMaster);
			addSQL(" WHERE ");
			addSQL(strUpdateDate + " IS NOT NULL)");

			EntityList entityList = executeQuery(this);
			if (!entityList.isEmpty()) {
				//取得した行をMVOにセットする
				Entity entity = entityList.getEntity(0);
				updateClipboardMasterMVO.setUpdateIndex(entity.getIntValue("update_index"));
				updateClipboardMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));
				updateClipboardMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));
				updateClipboardMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));
			}
			return updateClipboardMasterMVO;
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		} finally {
			updateClipboardMasterMVO = null;
		}
	}

	/**
	 * クリップボード更新マスタの順序を一つ足す<BR>
	 * @return		更新終了件数
	 */
	public int updateIndexPlusOne()  throws QueryRunnerException {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			// There is no WHERE clause, so every row, set or cleared, moves up by one, and the
			// returned count is the table's row count.
			addSQL(strUpdateIndex + "=" + strUpdateIndex + "+" + 1);

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 順番が0以上で、指定された順番以外のクリップボード情報を返す<BR>
	 * @param		nIndex 除外する順番
	 * @return		クリップボード情報データリスト
	 */
	public VOList getUpdateClipboardMasterMVOMoreZero(int nIndex) throws QueryRunnerException {
		VOList listUpdateClipboardMasterMVO = new VOList();
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");
			String strUpdateDate = SQLUtil.makeColumnString("update_date");
			String strUpdateTitle = SQLUtil.makeColumnString("update_title");

			//SQL文生成
			addSQL(" SELECT ");
			addSQL(strUpdateIndex + ",");
			addSQL(strUpdateTargetDB + ",");
			addSQL(strUpdateDate + ",");
			addSQL(strUpdateTitle);
			addSQL(" FROM ");
			addSQL(strClipboardMaster);
			addSQL(" WHERE ");
			// The bound 0 and nIndex are written into the SQL text instead of bound parameters.
			// Rows with negative indexes, such as one moved by updateMinIndexMinusOne, are left
			// out.
			addSQL(strUpdateIndex + " >= " + 0);
			addSQL("   AND " + strUpdateIndex + " != " + nIndex);
			addSQL(" ORDER BY");
			addSQL(strUpdateIndex);

			EntityList entityList = executeQuery(this);
			// The list is replaced by one sized to the number of result rows before it is filled.
			listUpdateClipboardMasterMVO = new VOList(entityList.size());
			for (int i=0; i<entityList.size(); i++) {
				//取得した行をMVOにセットしてリストに追加する
				Entity entity = entityList.getEntity(i);
				UpdateClipboardMasterMVO updateClipboardMasterMVO = new UpdateClipboardMasterMVO();
				updateClipboardMasterMVO.setUpdateIndex(entity.getIntValue("update_index"));		//順番
				updateClipboardMasterMVO.setUpdateTargetDB(entity.getStringValue("update_target_db"));	//更新対象DB
				updateClipboardMasterMVO.setUpdateDate(entity.getTimestampValue("update_date"));	//更新日
				updateClipboardMasterMVO.setUpdateTitle(entity.getStringValue("update_title"));			//タイトル
				listUpdateClipboardMasterMVO.addObject(updateClipboardMasterMVO);
			}
			return listUpdateClipboardMasterMVO;
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 指定された順番を最小順番から1を引いた値に変更する<BR>
	 * @param		nIndex 変更前の順番
	 * @return		更新行数
	 */
	public int updateMinIndexMinusOne(int nIndex)  throws QueryRunnerException {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			addSQL(strUpdateIndex + "=(");
			// MIN is taken over the whole table. For indexes 0, 1 and 2 with nIndex 2, the row at
			// 2 moves to -1, which places it first and drops it from
			// getUpdateClipboardMasterMVOMoreZero.
			addSQL(" SELECT MIN(" + strUpdateIndex + ") - 1" + " FROM " + strClipboardMaster);
			addSQL(" )");
			addSQL(" WHERE ");
			addSQL(strUpdateIndex + "=?");
			addParam(nIndex);

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * 同じＤＢのクリップボード情報の順番を変更する<BR>
	 * @param		updateClipboardMasterMVO クリップボード情報
	 * @return		更新件数
	 */
	public int updateClipboardMasterIndex(UpdateClipboardMasterMVO updateClipboardMasterMVO)  throws QueryRunnerException {
		try{
			//DB定義の読替え
			String strClipboardMaster = SQLUtil.makeColumnString("trn_clipboard_master");
			String strUpdateIndex = SQLUtil.makeColumnString("update_index");
			String strUpdateTargetDB = SQLUtil.makeColumnString("update_target_db");

			//SQL文生成
			addSQL(" UPDATE ");
			addSQL(strClipboardMaster);
			addSQL(" SET ");
			addSQL(strUpdateIndex + "=?");
			addSQL(" WHERE ");
			// Every row for the given target DB receives the same index, and the number of such
			// rows is returned.
			addSQL(strUpdateTargetDB + "=?");
			// The index is bound before the target DB to match the order of the two placeholders.
			addParam(updateClipboardMasterMVO.getUpdateIndex());
			addParam(updateClipboardMasterMVO.getUpdateTargetDB());

			return super.execute(this);
		} catch (jp.co.prideza.exception.db.text.SQLUtilException e) {
			throw new jp.co.prideza.exception.queryrunner.QueryRunnerException(e);
		} catch (jp.co.prideza.exception.queryrunner.QueryRunnerException e) {
			throw e;
		}
	}
}
