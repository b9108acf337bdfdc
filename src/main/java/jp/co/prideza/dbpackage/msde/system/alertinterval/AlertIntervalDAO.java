/*
 * Stores and evaluates per-group warning-display intervals kept in trn_alert_interval, keyed by
 * group_id. Callers can read or change a group's interval, or seed a new group by copying the
 * interval held for group g0000000000. They can also ask whether a node's last-update date plus
 * its group's interval still lies after the current date. That check reads a pivot table whose
 * name comes from the shared StaticObject state at call time and combines it with the interval row
 * in a single SQL Server query.
 */
package jp.co.prideza.dbpackage.msde.system.alertinterval;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.text.SQLUtil;
import jp.co.prideza.exception.db.text.SQLUtilException;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.system.alertinterval.AlertIntervalMVO;

/**
 * 警告表示間隔を扱うDAOクラスです。
 */
public class AlertIntervalDAO extends BaseDAO implements jp.co.prideza.manager.system.alertinterval.AlertIntervalDAO {

	/**
	 * グループIDから警告表示間隔を取得します.
	 *
	 * @param グループID
	 * @return 警告表示間隔
	 * @exception QueryRunnerException
	 */
	public int getAlertIntervalByGroupID(String p_strGroupID) throws QueryRunnerException {

		int returnInt = -1;

		try {

			String strTrnAlertInterval = SQLUtil.makeColumnString("trn_alert_interval");
			String strGroupID = SQLUtil.makeColumnString("group_id");
			String strAlertIntevelNum = SQLUtil.makeColumnString("alert_interval_num");


			addSQL("SELECT ");
			addSQL(strAlertIntevelNum + " ");
			addSQL("FROM ");
			addSQL(strTrnAlertInterval + " ");
			addSQL("WHERE ");
			addSQL(strGroupID + " = ?");
			addParam(p_strGroupID);

			EntityList entityList = executeQuery(this);

			// 取得レコードが０件の場合は初期値の-1が返る
			if(!entityList.isEmpty()){
				Entity entity = entityList.getEntity(0);
				returnInt = entity.getIntValue("alert_interval_num");
			}

		} catch (QueryRunnerException e) {
			// Exceptionを投げ直す
			throw e;
		} catch (SQLUtilException e) {
			// SQL作成時にExceptionをキャッチした場合
			throw new QueryRunnerException(e);
		}

		return returnInt;
	}

	/**
	 * 警告表示間隔更新
	 *
	 * @return 更新結果
	 * @exception QueryRunnerException
	 */
	public int updateAlertInterval(String p_strGroupID, int p_nInterval) throws QueryRunnerException {

		int ret = 0;

			// Table and column names are literal here, so no SQLUtil call is made and the build
			// needs no SQLUtilException handling.
			addSQL("UPDATE ");
			addSQL("trn_alert_interval ");
			addSQL("SET ");
			addSQL("alert_interval_num= ? ");
			addSQL("WHERE ");
			addSQL("group_id=?");
			// The interval is bound before the group id to match the order of the two
			// placeholders.
			addParam(p_nInterval);
			addParam(p_strGroupID);

		try {
			ret = execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}

		return ret;

	}

	/**
	 * 管理者グループ（g0000000000）と同じ警告表示間隔で、指定グループの警告表示間隔を登録します。
	 * 
	 * @param p_strGroupID 登録するグループID
	 * @return 登録件数
	 * @exception QueryRunnerException
	 */
	public int insertAlertIntervalEqualAdminGroupInterval(String p_strGroupID) throws QueryRunnerException {

		int ret = 0;

		try{
			
			// insert文生成
			addSQL("INSERT INTO ");
			addSQL("trn_alert_interval ");
			addSQL("( ");
			addSQL("group_id,");
			addSQL("alert_interval_num ");
			addSQL(") ");
			// In this INSERT ... SELECT, the first select item is the placeholder for the new
			// group id and the interval is copied from the admin row. If that row is absent,
			// nothing is inserted and 0 is returned.
			addSQL("  SELECT ");
			addSQL("     ?, ");
			addSQL("alert_interval_num ");
			addSQL("  FROM ");
			addSQL("trn_alert_interval ");
			addSQL("  WHERE ");
			addSQL("group_id="+SQLUtil.makeString("g0000000000") + " ");

			addParam(p_strGroupID);
			
			// 実行
			ret = execute(this);

		} catch (QueryRunnerException e) {
			// Exceptionを投げ直す
			throw e;
		} catch (SQLUtilException e) {
			// SQL作成時にExceptionをキャッチした場合
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * 指定ノードの最終更新日とグループの警告表示間隔から警告フラグを判断する
	 * @param lastUpdateColumn
	 *            判断する最終更新日列
	 * @param alertIntervalMVO
	 *            node, groupIDが指定されたVO
	 * @return trueの場合アラートノード
	 * @exception QueryRunnerException
	 */
	public boolean getAlertFlgByGroupID(String lastUpdateColumn, AlertIntervalMVO alertIntervalMVO) throws QueryRunnerException {

		// pivotテーブルから指定ノードの最終更新日を取得し、
		// 最終更新日に警告表示間隔の日数を加えた日が今日より後なら1を返す

		boolean isAlertNode = false;

		//pivotテーブルのテーブル名生成
		String strPivotName = "pivot_" + StaticObject.lastUpdateInfo.getLedgerKindName();

		// SQL文の生成
		addSQL(" SELECT ");
		// Example: with updateinv ten days ago and alert_interval_num 14, DATEADD lands four days
		// ahead, DATEDIFF gives 4 > 0, so the result is 1 (true). With an interval of 7 it gives
		// -3 and so 0, and a sum landing on today also gives 0.
		addSQL("    CAST((CASE WHEN DATEDIFF( day,  getdate(),  ");
		addSQL("        DATEADD(day, ALERT.alert_interval_num, PVT.updateinv) ");
		addSQL("    ) > 0     ");
		addSQL("    THEN 1 ELSE 0 END) AS BIT) interval ");

		addSQL(" FROM ");
		addSQL("     (SELECT ");
		addSQL(lastUpdateColumn + " updateinv ");

		addSQL("     FROM ");
		// The database and pivot table are chosen from StaticObject, so the result depends on the
		// ledger kind and database that are current at call time.
		addSQL(StaticObject.dbControl.getCurrentDBName() + ".." + strPivotName);

		addSQL("     WHERE ");
		addSQL("node_absolute=? ");
		addSQL("     ) PVT, ");
		// PVT and ALERT are combined with no join condition, so the query returns rows only when
		// both the node's row and the group's row exist.
		addSQL("trn_alert_interval ALERT ");

		addSQL(" WHERE ");
		addSQL("     ALERT.group_id = ? ");
		addParam(alertIntervalMVO.getNode());
		addParam(alertIntervalMVO.getGroupID());

		try {
			EntityList entityList = executeQuery(this);

			if (!entityList.isEmpty()) {
				Entity entity = entityList.getEntity(0);
				// Only the first row is read, and when no row comes back isAlertNode stays false.
				isAlertNode = entity.getBooleanValue("interval");
			}
			
		} catch (QueryRunnerException e) {
			throw e;
		}

		return isAlertNode;
	}
	/**
	 * 初回実行用メソッドの実装です。<br>
	 * 今のところ使用しません。
	 */
	public void firstExecMethod() {

	}

}
