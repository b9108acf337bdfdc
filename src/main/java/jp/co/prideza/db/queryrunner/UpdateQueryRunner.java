/*
 * Runs data-changing SQL statements on the runner's connection and returns the affected row count.
 * The no-parameter and List overloads both hand off to the array overload. That overload calls the
 * inherited update with or without bind values, optionally logs the statement with its count, and
 * wraps any failure in QueryRunnerException. The overridden prepareStatement supplies statements
 * from AssetPreparedStatementInstance instead of the base class's own way.
 */
package jp.co.prideza.db.queryrunner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import jp.co.prideza.assetinstance.AssetPreparedStatementInstance;
import jp.co.prideza.common.log.Logger;
import jp.co.prideza.db.resultset.DisplayDataControl;
import jp.co.prideza.exception.queryrunner.QueryRunnerException;

/** <p>
 * SQL(INSERT/UPDATE/DELETE)実行用クラス
 * </p>
 * 
 *
 */
public class UpdateQueryRunner extends BaseQueryRunner {

    /************************************************************************************************************/
    /** コンストラクタ * */
    /************************************************************************************************************/

    /**
     * コネクションを設定してインスタンスを構築します。
     * 
     * @param con クエリ実行に使用する接続。
     */
    public UpdateQueryRunner(Connection con) {
        // The connection goes to the base class constructor; execute later obtains a connection
        // through the inherited getConnection.
        super(con);
        // Set after super, so this runner ends up marked as not read-only whatever the base
        // constructor leaves in the inherited flag.
        bReadOnlySQL = false;

    }

    /************************************************************************************************************/
    /** パブリックメソッド * */
    /************************************************************************************************************/
    /**
     * SQL(INSERT/UPDATE/DELETE)をExecutorのコネクションで実行し、更新件数を返します。
     * 
     * @param objDAO DBアクセスクラスのDAOオブジェクト。アクセスログのアクセスデータ用の引数。
     * @param p_sql 実行するSQL文。SQL文なので、プリペアードステートメントの場合はバインドする値にパラメータ変数を使用する。
     * @return 更新した件数。
     * @throws QueryRunnerException 発生した例外をラップして送出するクラス
     */
    public int execute(Object objDAO, String p_sql) throws QueryRunnerException {
        // The null cast selects the array overload rather than the List one; null means the
        // statement runs without bind values.
        return execute(objDAO, p_sql, (ParamMVO[]) null);
    }

    /**
     * SQL(INSERT/UPDATE/DELETE)をExecutorのコネクションで実行し、更新件数を返します。
     * 
     * @param objDAO DBアクセスクラスのDAOオブジェクト。アクセスログのアクセスデータ用の引数。
     * @param p_sql 実行するSQL文。SQL文なので、プリペアードステートメントの場合はバインドする値にパラメータ変数を使用する。
     * @param p_paramList バインドする値のリスト。SQLの引数又は、プリペアードステートメントにパラメータ変数を使用した場合の、バインドするパラメータリスト。
     *            nullの場合はパラメータなしで実行する。
     * @return 更新した件数。
     * @throws QueryRunnerException 発生した例外をラップして送出するクラス
     */
    public int execute(Object objDAO, String p_sql, List p_paramList)
            throws QueryRunnerException {
        // バインドするパラメータのArray
        ParamMVO[] arrParamsAndClasses = null;

        // A null list leaves the array null, and an empty list gives a zero-length array; the
        // array overload treats both as having no parameters.
        if (p_paramList != null) {
            arrParamsAndClasses = new ParamMVO[p_paramList.size()];
            for (int i = 0; i < arrParamsAndClasses.length; i++) {
                // Each element must be a ParamMVO; any other type throws ClassCastException here,
                // before the try in the array overload, so it is not wrapped in
                // QueryRunnerException.
                ParamMVO paramMVO = (ParamMVO) p_paramList.get(i);
                arrParamsAndClasses[i] = paramMVO;
            }
        }
        return execute(objDAO, p_sql, arrParamsAndClasses);
    }

    /**
     * SQL(INSERT/UPDATE/DELETE)をExecutorのコネクションで実行し、更新件数を返します。
     * 
     * @param objDAO DBアクセスクラスのDAOオブジェクト。アクセスログのアクセスデータ用の引数。
     * @param p_sql 実行するSQL文。SQL文なので、プリペアードステートメントの場合はバインドする値にパラメータ変数を使用する。
     * @param p_arrParamsAndClasses バインドする値とそのクラスが保存されたパラメータ。
     *            SQLの引数又は、プリペアードステートメントにパラメータ変数を使用した場合の、バインドするパラメータリスト。
     *            nullまたは空の場合はパラメータなしで実行する。
     * @return 更新した件数。
     * @throws QueryRunnerException 発生した例外をラップして送出するクラス
     */
    public int execute(Object objDAO, String p_sql,
            ParamMVO[] p_arrParamsAndClasses) throws QueryRunnerException {
        // 更新した件数
        int executeCount = 0;

        try {
            // Bind values are used only when at least one is present; a null or zero-length array
            // takes the parameterless update path.
            if (p_arrParamsAndClasses != null
                    && p_arrParamsAndClasses.length > 0) {
                executeCount = update(getConnection(), p_sql,
                        p_arrParamsAndClasses);
            } else {
                // 引数なし
                executeCount = update(getConnection(), p_sql);
            }

            // SQLログ出力フラグが立っているなら
            if (DisplayDataControl.isMakeSQLFlg) {

                // Logged only on success and only when the SQL log switch read by
                // DisplayDataControl is on; the text is the debug print followed by a colon and
                // the count, so three affected rows end the message with ':3'.
                Logger.info(objDAO, queryDebugPrint(p_sql, p_arrParamsAndClasses)
                        + ":" + executeCount);

            }
            // 処理終了
            return executeCount;
        } catch (Throwable e) {
            // Catches any Throwable, including failures from getConnection; the statement is
            // logged here regardless of the SQL log switch, then rethrown wrapped.
            Logger.info(objDAO, queryDebugPrint(p_sql, p_arrParamsAndClasses));

            // 例外をラップして送出
            throw new QueryRunnerException(e);
        }
    }

    /*******************************************************************************************************************/
    /** プロテクテッドメソッドオーバーライド * */
    /*******************************************************************************************************************/
    /**
     * 更新用のPreparedStatementを生成する。
     * 
     * @param conn 対象データベース接続。
     * @param sql 対象SQL。
     * @return 既に初期化されたPreparedStatement。
     * @exception SQLException SQLExceptionが発生した場合。
     */
    @Override
    protected PreparedStatement prepareStatement(Connection conn, String sql)
            throws SQLException {
        // Statements for this runner are obtained from AssetPreparedStatementInstance with false
        // as the third argument.
        return AssetPreparedStatementInstance.getPreparedStatement(conn, sql,
                false);
    }
}
