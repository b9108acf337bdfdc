/*
 * Stores and queries rows of trn_session_manager in the main database, each pairing a session id
 * with a client IP address and a registration time. Each method builds one statement through the
 * BaseDAO helpers, binding values to the ? placeholders in the order addParam is called, and runs
 * it once. The insert records a session, the count tells whether a session id and IP pair is
 * registered, and the delete purges one address's rows older than ten days.
 */
package jp.co.prideza.dbpackage.msde.session;

import java.sql.Timestamp;

import jp.co.prideza.common.staticvalue.StaticObject;
import jp.co.prideza.db.Entity;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;

/**
 * セッションの管理を行います。
 * 
 * 
 */
public class SameSessionDAO extends BaseDAO implements
		jp.co.prideza.manager.session.SameSessionDAO {

	public void firstExecMethod() {
	}

	/**
	 * セッション情報を登録します
	 * 
	 * @param sessionId セッションＩＤ
	 * @param ipAddress ＩＰアドレス
	 * @param registrationDate 日付
	 */
	public void createSessionData(String sessionId, String ipAddress,
			Timestamp registrationDate)
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		// INSERT文の記述
		addSQL("INSERT INTO "
				+ StaticObject.dbControl.getMainDBName());
		// The leading .. uses SQL Server's database..table form, so the table is resolved in the
		// main database under its default schema.
		addSQL("..trn_session_manager (");

		// セッションＩＤのセット
		addSQL("session_id,");

		// ＩＰアドレスのセット
		addSQL("ip_address,");

		// 登録日付
		addSQL("registration_date) ");

		// 値のセット
		addSQL(" VALUES (?,?,?)");

		// セッションＩＤのセット
		addParam(sessionId);

		// ＩＰアドレスのセット
		addParam(ipAddress);

		// 登録日付のセット
		addParam(registrationDate);

		try {
			// 実行
			execute(this);
		} catch (QueryRunnerException e) {
			throw e;
		}
	}

	/**
	 * ＩＰアドレスを条件にセッションデータを削除する
	 * 
	 * @param ipAddress ＩＰアドレス
	 * @return 削除行
	 */
	public int deleteSameSessionByIpAddress(String ipAddress)
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		int ret = 0;
		try {

			addSQL("DELETE ");
			addSQL("FROM "
					+ StaticObject.dbControl.getMainDBName());
			addSQL("..trn_session_manager ");
			addSQL("WHERE ");
			// IPアドレスをセット
			addSQL("ip_address = ? ");
			addSQL("AND ");
			// 10日より前に登録されたもの
			addSQL("registration_date < DATEADD(day, ");
			addSQL("-10, getdate())");
			// IPアドレスのセット
			addParam(ipAddress);

			// The int from execute is returned as the deleted row count; 0 means no row for that
			// address was old enough.
			ret = execute(this);

		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * セッションデータの存在をチェックします。
	 * 
	 * @param sessionId セッションＩＤ
	 * @param ipAddress ＩＰアドレス
	 * @return 件数
	 */
	public int getSameSessionStatus(String sessionId, String ipAddress)
			throws jp.co.prideza.exception.queryrunner.QueryRunnerException {

		int ret = 0;

		try {
			// SELECT文の記述
			addSQL("SELECT COUNT(*) ");
			addSQL("FROM "
					+ StaticObject.dbControl.getMainDBName());
			addSQL("..trn_session_manager ");
			addSQL("WHERE ");
			// 検索条件のセット
			addSQL("session_id = ? ");
			addSQL("AND ");
			addSQL("ip_address = ?");

			// セッションＩＤのセット
			addParam(sessionId);

			// ＩＰアドレスのセット
			addParam(ipAddress);

			// 実行
			EntityList entityList = executeQuery(this);

			// COUNT(*) without GROUP BY yields exactly one row, so this guard only matters if the
			// query layer returns nothing; ret then stays 0, the same answer as no matching
			// session.
			if (!entityList.isEmpty()) {
				// 最初に検索された行を取得する。
				Entity entity = entityList.getEntity(0);
				// カレントのデータを取得する。
				ret = entity.getIntValue(0);
			}
		} catch (QueryRunnerException e) {
			throw e;
		}
		return ret;
	}
}
