package jp.co.prideza.db.queryrunner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.co.prideza.db.EntityList;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * 基底QueryRunner<br>
 * 
 * 説明：<br>
 * PrepareStatementのラップ処理 <br>
 */
public class BaseQueryRunner {

	/**
	 * The connection is fixed at construction. The query and update helpers still take an explicit
	 * connection, which callers here fill from getConnection().
	 */
	private Connection con;

	/**
	 * Read-Onlyクエリーを実行中であることを示すフラグ。
	 * <p>
	 * 
	 * Read-Onlyクエリーの場合のみONにする。
	 */
	protected boolean bReadOnlySQL = false;

	/**
	 * コンストラクタ データベースコネクションインスタンスを設定
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 */
	protected BaseQueryRunner(Connection con) {
		this.con = con;
	}

	/**
	 * コネクションを取得する。
	 * 
	 * @return データベースコネクションインスタンス
	 */
	public Connection getConnection() {
		return this.con;
	}

	/**
	 * SQL を実行する。
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * @param handler
	 *            SQLの実行結果を処理するインスタンス
	 * 
	 * @return SQLの実行結果を処理するインスタンスで処理された結果(EntityList)
	 * @throws QueryRunnerException 例外
	 */
	protected EntityList query(Connection con, String sql, ResultSetHandler handler) throws QueryRunnerException {
		// An empty array rather than null is passed, so fillStatement runs and binds nothing.
		return this.query(con, sql, new Object[0], handler);
	}

	/**
	 * SQL を実行する。
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * @param arrParam
	 *            クエリに設定するパラメータ
	 * @param handler
	 *            SQLの実行結果を処理するインスタンス
	 * 
	 * @return SQLの実行結果を処理するインスタンスで処理された結果(EntityList)
	 * @throws QueryRunnerException 例外
	 */
	protected EntityList query(Connection con, String sql, Object[] arrParam, ResultSetHandler handler)
			throws QueryRunnerException {
		PreparedStatement ps = null;
		ResultSet resultSet = null;
		EntityList entityList = null;

		try {
			// The steps run as prepare, bind, execute, handle. prepareStatement can be overridden,
			// so subclasses decide how the statement is created.
			ps = this.prepareStatement(con, sql);
			this.fillStatement(ps, arrParam);
			resultSet = ps.executeQuery();
			// The handler's result is cast to EntityList. A handler returning anything else throws
			// ClassCastException, which is not wrapped here because it is not an SQLException.
			entityList = (EntityList) handler.handle(resultSet);

		} catch (SQLException e) {
			throw new QueryRunnerException(e);
		} finally {
			// The result set is closed even when the handler fails. A failure while closing is
			// also wrapped as a QueryRunnerException.
			if (resultSet != null) {
				try {
					resultSet.close();
					resultSet = null;
				} catch (SQLException e) {
					throw new QueryRunnerException(e);
				}

			}
		}

		return entityList;
	}

	/**
	 * SQL を実行する。
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * 
	 * @return SQLで更新/追加/削除された件数
	 * @throws QueryRunnerException 例外
	 */
	protected int update(Connection con, String sql) throws QueryRunnerException {
		return this.update(con, sql, new Object[0]);
	}

	/**
	 * SQL を実行する。
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * @param arrParam
	 *            SQLに設定するパラメータ
	 * 
	 * @return SQLで更新/追加/削除された件数
	 * @throws QueryRunnerException 例外
	 */
	protected int update(Connection con, String sql, Object[] arrParam) throws QueryRunnerException {

		PreparedStatement ps = null;
		int ret = 0;

		try {
			ps = this.prepareStatement(con, sql);
			this.fillStatement(ps, arrParam);
			ret = ps.executeUpdate();

		} catch (SQLException e) {
			throw new QueryRunnerException(e);
		}

		return ret;
	}

	/**
	 * PreparedStatement を生成して返す。基底QueryRunnerではPreparedStatement がそのまま使用される。
	 * 
	 * @param conn
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * 
	 * @return PreparedStatementインスタンス
	 */
	protected PreparedStatement prepareStatement(Connection conn, String sql) throws SQLException {
		return conn.prepareStatement(sql);
	}

	/**
	 * PreparedStatement にSQLに設定するパラメータ値を設定する。
	 * 
	 * @param stmt
	 *            PreparedStatementインスタンス
	 * @param params
	 *            設定するパラメータを格納したオブジェクト配列
	 * 
	 */
	protected void fillStatement(PreparedStatement stmt, Object[] params) throws SQLException {
		// A null array binds nothing. Otherwise every element must be a ParamMVO.
		if (params == null)
			return;
		for (int i = 0; i < params.length; i++) {
			ParamMVO param = (ParamMVO) params[i];
			Object objParam = param.getParam();
			Class clsParam = param.getCls();
			if (objParam != null) {
				// JDBC placeholders are numbered from 1, so element i binds to placeholder i + 1.
				stmt.setObject(i + 1, objParam);
			} else if (clsParam == String.class) {
				try {
					stmt.setNull(i + 1, java.sql.Types.VARCHAR);
				} catch (Exception ex) {
					stmt.setNull(i + 1, java.sql.Types.CHAR);
				}
			} else if (clsParam == Timestamp.class) {
				stmt.setNull(i + 1, java.sql.Types.TIMESTAMP);
			} else {
				stmt.setNull(i + 1, java.sql.Types.OTHER);
			}
		}
	}

	/**
	 * Builds a log string with each parameter quoted into its '?' position. A space is appended
	 * first because split drops trailing empty strings. For example, "a=? and b=?" becomes "a=?
	 * and b=? ", which splits into 3 pieces for 2 parameters; with 1 and null it gives "a='1' and
	 * b='(null)' ".
	 */
	protected String queryDebugPrint(String p_sql, ParamMVO[] param) {

		String sql = p_sql + " ";
		StringBuffer buf = new StringBuffer();

		String[] split = sql.split("\\?");
		// When the piece count is not the parameter count plus one (for example a '?' inside a
		// string literal), the SQL is printed unchanged without parameters.
		if (split.length == 1 || param == null || param.length == 0 || split.length != param.length + 1) {
			buf.append(sql);
		} else if (split.length == param.length + 1) {
			String str;
			Object strParam;
			ParamMVO paramMVO;
			for (int i = 0; i < param.length; i++) {
				paramMVO = param[i];
				str = split[i];
				strParam = paramMVO.getParam();
				if (strParam == null)
					strParam = "(null)";
				buf.append(str);
				buf.append("'" + strParam + "'");
			}
			buf.append(split[split.length - 1]);
		}
		return buf.toString();
	}
}
