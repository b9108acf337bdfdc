/*
 * Runs stored procedure calls over JDBC. Each call prepares a CallableStatement on the connection
 * argument, binds ParamMVO entries by position through fillStatement, executes it, and closes it
 * in a finally block. runProcedure returns the boolean from execute; runProcedureResultSet turns
 * the rows into an EntityList through the project ResultSet handler and never returns null. When
 * DisplayDataControl.isMakeSQLFlg is on, both log the command with the joined parameter values.
 * The connection field is not read by the run methods, which use the connection passed in.
 */
package jp.co.prideza.db.queryrunner;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.co.prideza.common.log.Logger;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.resultset.DisplayDataControl;
import jp.co.prideza.db.resultset.ResultSet;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * CallableStatementのラップ処理を行う
 */
public class ProcedureRunner {

	private Connection con;

	/**
	 * コンストラクター<br>
	 * DBコネクションをセットする
	 * 
	 * @param con
	 *            DBコネクション
	 */
	public ProcedureRunner(Connection con) {
		this.con = con;
	}

	/**
	 * DBコネクションを取得する
	 * 
	 * @return DBコネクション
	 */
	public Connection getConnection() {
		return this.con;
	}
	
	/**
	 * DBコネクションをセットする
	 * 
	 * @param con
	 *            DBコネクション
	 */
	public void setConnection(Connection con) {
		this.con = con;
	}

	/**
	 * Storedプロシージャを実行する
	 * @param con DBコネクション
	 * @param command プロシージャ名
	 * @return 実行結果
	 * @throws QueryRunnerException 例外
	 */
	public boolean runProcedure(Connection con, String command) throws QueryRunnerException {
		// An empty array means binding and the logging loop both see zero parameters.
		return this.runProcedure(con, command, new Object[0]);
	}
	
	/**
	 * Storedプロシージャを実行する
	 * @param con DBコネクション
	 * @param command プロシージャ名
	 * @param arrParam プロシージャパラメータ
	 * @return 実行結果
	 * @throws QueryRunnerException 例外
	 */
	public boolean runProcedure(Connection con, String command, Object[] arrParam) throws QueryRunnerException {
		CallableStatement cstmt = null;
		boolean ret = false;

		try {
			// The command goes to prepareCall unchanged, so the caller supplies the full JDBC call
			// syntax, for example "{call name(?, ?)}".
			cstmt = con.prepareCall(command);
			this.fillStatement(cstmt, arrParam);
			// True when the first result is a result set, false for an update count or no result.
			ret = cstmt.execute();
			// Closing here and again in finally is harmless, since closing an already closed JDBC
			// statement has no effect.
			cstmt.close();

			if (DisplayDataControl.isMakeSQLFlg) {
				ParamMVO[] params = new ParamMVO[arrParam.length];
				String strParams = "";
				for (int i = 0; i < arrParam.length; i++) {
					params[i] = (ParamMVO)arrParam[i];
					// Values "a" and null build "a,null," before the trailing comma is trimmed to
					// "a,null".
					strParams += params[i].getParam() + ",";
				}
				// With no parameters the string stays empty, so nothing is trimmed.
				if (strParams.endsWith(",")) {
					strParams = strParams.substring(0, strParams.length() - 1);
				}
				Logger.info(this, command + " with param (" + strParams + ")  ");
			}
		} catch (SQLException ex) {
			throw new QueryRunnerException(ex);
		} finally {
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException ignore) {
				}
			}
		}
		return ret;
	}
	
	/**
	 * Storedプロシージャを実行する
	 * @param con DBコネクション
	 * @param command プロシージャ名
	 * @param arrParam プロシージャパラメータ
	 * @return 実行結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList runProcedureResultSet(Connection con, String command, Object[] arrParam)
			throws QueryRunnerException {
		CallableStatement cstmt = null;
		java.sql.ResultSet rs = null;

		ResultSetHandler resultSetHandler = null;
		EntityList lstData = null;

		try {
			cstmt = con.prepareCall(command);
			this.fillStatement(cstmt, arrParam);

			resultSetHandler = new ResultSet();

			rs = cstmt.executeQuery();
			if (rs != null) {
				lstData = (EntityList) resultSetHandler.handle(rs);
			}

			// Substituting an empty list keeps the size call in the log line and callers free of
			// null checks.
			if (lstData == null) {
				lstData = new EntityList(0);
			}
			cstmt.close();

			if (DisplayDataControl.isMakeSQLFlg) {
				// Read from the same handler after handle has run, so it describes the rows just
				// fetched.
				String dataString = resultSetHandler.getResultDataString();

				ParamMVO[] params = new ParamMVO[arrParam.length];
				String strParams = "";
				for (int i = 0; i < arrParam.length; i++) {
					params[i] = (ParamMVO)arrParam[i];
					strParams += params[i].getParam() + ",";
				}
				if (strParams.endsWith(",")) {
					strParams = strParams.substring(0, strParams.length() - 1);
				}
				Logger.info(this, command + " with param (" + strParams + ") : " + lstData.size() + dataString);
			}

		} catch (SQLException ex) {
			throw new QueryRunnerException(ex);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException ignore) {
				}
			}
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException ignore) {
				}
			}
		}
		return lstData;
	}

	/**
	 * Each element must be a ParamMVO, and params[0] binds to index 1. Non-null values go through
	 * setObject; a null value takes its SQL type from cls: String gives VARCHAR, retried as CHAR
	 * if the driver refuses, Timestamp gives TIMESTAMP, and any other class, or none, gives OTHER.
	 */
	protected void fillStatement(CallableStatement cstmt, Object[] params) throws SQLException {
		if (params == null)
			return;
		for (int i = 0; i < params.length; i++) {
			ParamMVO param = (ParamMVO) params[i];
			Object objParam = param.getParam();
			Class clsParam = param.getCls();
			if (objParam != null) {
				cstmt.setObject(i + 1, objParam);
			} else if (clsParam == String.class) {
				try {
					cstmt.setNull(i + 1, java.sql.Types.VARCHAR);
				} catch (Exception ex) {
					cstmt.setNull(i + 1, java.sql.Types.CHAR);
				}
			} else if (clsParam == Timestamp.class) {
				cstmt.setNull(i + 1, java.sql.Types.TIMESTAMP);

			} else {
				cstmt.setNull(i + 1, java.sql.Types.OTHER);
			}
		}
	}
}
