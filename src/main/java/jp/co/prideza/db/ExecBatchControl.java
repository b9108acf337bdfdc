/*
 * Collects many runs of one parameterized SQL statement into a JDBC batch on a connection borrowed
 * from an existing DAO. getNewInstance prepares the statement. Callers then set each row's
 * parameters in placeholder order with addParam, queue the row with addPatch, and run everything
 * with executeBatch. executeBatch closes the statement and prepares it again, so the same object
 * can take another batch. Every addParam overload shares the position nowIndex, which goes back to
 * 1 after each queued row and each batch run.
 */
package jp.co.prideza.db;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.BaseDAO;
import jp.co.prideza.manager.ImplBaseDAO;

/**
 * 細切れになるSQLを一括で実行する際に使用する<br>
 */
public class ExecBatchControl extends BaseDAO implements ImplBaseDAO {

    /** サービスで使用する SQL文 */
    private String sql;
    /** DBコネクション */
    private Connection con;
    /** 使用するSTATEMENTオブジェクト */
    private PreparedStatement preparedStatement;
    /** パラメータの添字。バッチ追加後・発行後にリセット */
    private int nowIndex;

    /**
     * 指定DAOのコネクションを使用してインスタンスを生成する
     * 
     * @return ExecBatchControl
     */
    public static ExecBatchControl getNewInstance(Object obj, String sql)
            throws QueryRunnerException {
        try {
            // The argument must be a BaseDAO. Its update query runner supplies the connection, so
            // the batch runs on that DAO's connection, and this class never closes it.
            BaseDAO baseDAO = (BaseDAO) obj;// クエリーランナー取得
            Connection connection = baseDAO.updateQueryRunner
                    .getConnection();// コネクション取得
            ExecBatchControl batchControl = new ExecBatchControl();// クラス生成
            batchControl.init(connection, sql);// コネクション設定
            return batchControl;
        } catch (QueryRunnerException e) {
            throw new QueryRunnerException();
        }
    }

    @Override
    public void firstExecMethod() {
        // 処理なし
    }

    /**
     * 処理説明<br>
     * コンストラクタ<br>
     * 
     */
    private ExecBatchControl() {
    }

    /**
     * 処理説明<br>
     * 初期化<br>
     * 
     */
    private void init(Connection connection, String sql)
            throws QueryRunnerException {
        // JDBC parameter positions start at 1.
        this.nowIndex = 1;
        try {
            this.sql = sql;
            con = connection;
            preparedStatement = con.prepareStatement(sql);
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * addPatch
     * 
     * @throws QueryRunnerException
     */
    public void addPatch() throws QueryRunnerException {
        try {
            preparedStatement.addBatch();
            // The reset lets the next row fill the placeholders from the first one again. Example:
            // with two placeholders, addParam("a") sets position 1 and addParam(5) sets position
            // 2. addPatch then queues the row, and the next addParam sets position 1 again.
            this.nowIndex = 1;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * executeBatch
     * 
     * @return int[]
     * @throws QueryRunnerException
     */
    public int[] executeBatch() throws QueryRunnerException {
        int[] ret;
        try {
            ret = preparedStatement.executeBatch();
        } catch (SQLException e) {
            throw new QueryRunnerException();
        } finally {
            // This cleanup runs whether the batch succeeds or fails. The statement is closed and
            // init prepares a new one on the same connection, so rows and parameters from this run
            // are gone.
            this.nowIndex = 1; // ここでリセット
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException e) {
                    throw new QueryRunnerException();
                }
                preparedStatement = null;
            }
            init(con, sql);
        }
        return ret;
    }

    /**
     * addParam
     * 
     * @param intValue
     * @throws QueryRunnerException
     */
    @Override
    public void addParam(String intValue) throws QueryRunnerException {
        try {
            // Sets the current position and then moves to the next. Calling addParam more times
            // than there are placeholders makes the JDBC setter throw, which comes out as
            // QueryRunnerException.
            preparedStatement.setString(nowIndex, intValue);
            nowIndex++;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * addParam
     * 
     * @param intValue
     * @throws QueryRunnerException
     */
    @Override
    public void addParam(int intValue) throws QueryRunnerException {
        try {
            preparedStatement.setInt(nowIndex, intValue);
            nowIndex++;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * addParam
     * 
     * @param bValue
     * @throws QueryRunnerException
     */
    @Override
    public void addParam(boolean bValue) throws QueryRunnerException {
        try {
            preparedStatement.setBoolean(nowIndex, bValue);
            nowIndex++;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * addParam
     * 
     * @param objValue
     * @throws QueryRunnerException
     */
    @Override
    public void addParam(Date objValue) throws QueryRunnerException {
        try {
            preparedStatement.setDate(nowIndex, objValue);
            nowIndex++;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }

    /**
     * addParam
     * 
     * @param objValue
     * @throws QueryRunnerException
     */
    @Override
    public void addParam(Timestamp objValue) throws QueryRunnerException {
        try {
            preparedStatement.setTimestamp(nowIndex, objValue);
            nowIndex++;
        } catch (SQLException e) {
            throw new QueryRunnerException();
        }
    }
}
