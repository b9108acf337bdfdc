package jp.co.prideza.db.queryrunner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import jp.co.prideza.assetinstance.AssetPreparedStatementInstance;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.db.EntityList;
import jp.co.prideza.db.resultset.DisplayDataControl;
import jp.co.prideza.db.resultset.ResultSet;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/**
 * データ検索専用QueryRunner<br>
 * 
 * 説明：<br>
 * データベースアクセスを行う。(取得結果をEntityListに格納する) <br>
 * 
 */
public class SelectQueryRunner extends BaseQueryRunner {

	/**
	 * コンストラクタ<br>
	 * データベースコネクションインスタンスを設定する。
	 * 
	 * @param con
	 *            データベースコネクションインスタンス
	 * @throws QueryRunnerException 例外
	 */
	public SelectQueryRunner(Connection con) throws QueryRunnerException {
		super(con);
		// Marks this runner as executing read-only queries.
		this.bReadOnlySQL = true;
	}

	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql) throws QueryRunnerException {
		// A null array makes the main overload take the path without parameters.
		ParamMVO[] arrParams = null;
		return this.executeQuery(objDAO, p_sql, arrParams);
	}
	
	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @param p_paramList クエリに設定するパラメータ
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql, List p_paramList) throws QueryRunnerException {
		// -1 is passed through to the ResultSet handler unchanged whenever no row position is
		// given.
		return this.executeQuery(objDAO, p_sql, p_paramList, -1);
	}
	
	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @param p_nAbsolute 取得対象の行位置
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql, int p_nAbsolute) throws QueryRunnerException {
		return this.executeQuery(objDAO, p_sql, new ParamMVO[0], p_nAbsolute);
	}
	
	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @param p_paramList 設定するパラメータ
	 * @param p_nAbsolute 取得対象の行位置
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql, List p_paramList, int p_nAbsolute)
			throws QueryRunnerException {
		ParamMVO[] arrParamsAndClasses = null;

		if (p_paramList != null) {
			arrParamsAndClasses = new ParamMVO[p_paramList.size()];

			for (int i = 0; i < arrParamsAndClasses.length; i++) {
				// Every list element must be a ParamMVO. A null list stays a null array.
				ParamMVO paramMVO = (ParamMVO)p_paramList.get(i);
				arrParamsAndClasses[i] = paramMVO; 
			}
		}
		return executeQuery(objDAO, p_sql, arrParamsAndClasses, p_nAbsolute); 		
	}
	
	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @param p_arrParam 設定するパラメータ
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql, ParamMVO[] p_arrParam) throws QueryRunnerException {
		return this.executeQuery(objDAO, p_sql, p_arrParam, -1);
	}
	
	/**
	 * SQL を実行し、結果をEntityListに格納する。
	 * <p>
	 * 
	 * @param objDAO 実行元DAO
	 * @param p_sql 実行するSQL
	 * @param p_arrParam 設定するパラメータ
	 * @param p_nAbsolute 取得対象の行位置
	 * @return EntityListに格納された検索結果
	 * @throws QueryRunnerException 例外
	 */
	public EntityList executeQuery(Object objDAO, String p_sql, ParamMVO[] p_arrParam, int p_nAbsolute) throws QueryRunnerException {
		ResultSetHandler resultSetHandler = null;
		EntityList lstData = null;

		// A fresh handler is built for each call and given the row position.
		resultSetHandler = new ResultSet(p_nAbsolute);

		try {

			// Null and empty arrays both use the overload that binds an empty array.
			if (p_arrParam != null && p_arrParam.length > 0) {
				lstData = query(this.getConnection(), p_sql, p_arrParam, resultSetHandler);
			} else {
				lstData = query(this.getConnection(), p_sql, resultSetHandler);
			}

			// Callers always receive a list. An empty EntityList(0) replaces null.
			if (lstData == null) {
				lstData = new EntityList(0);
			}

			if (DisplayDataControl.isMakeSQLFlg) {
				String dataString = resultSetHandler.getResultDataString();

				// The log line is the SQL with parameters inlined, then ":" and the row count,
				// followed by the handler's data string.
				Logger.info(objDAO, queryDebugPrint(p_sql, p_arrParam) + ":" + lstData.size() + dataString);
			}
		} catch (Throwable ex) {
			Logger.info(objDAO, queryDebugPrint(p_sql, p_arrParam));
			throw new QueryRunnerException(ex);
		}

		EntityList list = lstData;
		lstData = null;
		resultSetHandler = null;
		return list;
	}
	
	/**
	 * PreparedStatement を生成して返す。
	 * <p>
	 * 設定のコネクションでは検索専用PreparedStatementが使用される。
	 * 
	 * @param conn
	 *            データベースコネクションインスタンス
	 * @param sql
	 *            実行するSQL
	 * 
	 * @return PreparedStatementインスタンス
	 */
	@Override
	protected PreparedStatement prepareStatement(Connection conn, String sql) throws SQLException {
		// This override makes query() obtain statements from AssetPreparedStatementInstance
		// instead of conn.prepareStatement.
		return AssetPreparedStatementInstance.getPreparedStatement(conn, sql, true);
	}
}
