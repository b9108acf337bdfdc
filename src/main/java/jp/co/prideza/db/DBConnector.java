/*
 * Builds one shared pooled data source from the DB connection settings and hands out connections
 * from it. The private constructor reads the settings, loads the JDBC driver and connects a DBCP
 * stack pool to a driver-manager connection factory. getInstance creates the instance only while
 * the public static flag isGetConnection is false, and it probes one connection. Any failure in
 * getInstance or getConnection clears the flag, so the next getInstance rebuilds the pool.
 */
package jp.co.prideza.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.StackObjectPool;

/**
 * Apache Commons DBCPのコネクションプールを使用してDB接続を管理する。<br>
 * 唯一のインスタンス生成とする。
 */
public class DBConnector {
    /** DataSource **/
    private static DataSource ds_ = null;
    /** DBConnectorオブジェクト **/
    private static DBConnector da_ = null;
    /** コネクションの出力フラグ */
    public static boolean isGetConnection = false;

    /**
     * コンストラクタ
     */
    private DBConnector() {
        try {
            DBPropertiesVO propertiesVO = DBPropertiesControl
                    .getDBPropertiesVO();

            String driverName = propertiesVO.getDriverName();
            String user = propertiesVO.getUser();
            String password = propertiesVO.getPassword();
            String type = propertiesVO.getType();
            /** ドライバクラスをロードし、インスタンス生成する */
            @SuppressWarnings("unused")
            Object x = Class.forName(driverName).newInstance();
            ObjectPool pool = new StackObjectPool();
            // The TYPE value, after DBPropertiesControl has replaced its placeholders, is the JDBC
            // URL this factory connects with.
            ConnectionFactory conFactory = new DriverManagerConnectionFactory(
                    type, user, password);
            // Creating this factory registers it with the pool as the pool's object factory. The
            // variable looks unused, but without this line the pool could not create connections.
            @SuppressWarnings("unused")
            PoolableConnectionFactory factory = new PoolableConnectionFactory(
                    conFactory, pool, null, null, false, false);
            ds_ = new PoolingDataSource(pool);
            isGetConnection = true;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * インスタンス取得
     *
     * @return インスタンス
     */
    public static synchronized DBConnector getInstance() throws Exception {
        try {
            if (!isGetConnection) {
                da_ = new DBConnector();
                // A probe connection is taken and closed at once, so a bad URL or login fails
                // here, and the catch below clears the flag.
                isAliveConnetion(da_.getConnection());
            }
        } catch (Exception ee) {
            isGetConnection = false;
            throw ee;
        }
        return da_;
    }

    /**
     * DBとのコネクションを取得する。
     *
     * @return Connection
     */
    public Connection getConnection() throws Exception {
        try {
            // Borrows one connection only to create and close a statement on it, then borrows a
            // second one for the caller. The caller must close that one through returnConnection,
            // which gives it back to the pool.
            isAliveConnetion(ds_.getConnection());
            return ds_.getConnection();
        } catch (Exception ee) {
            isGetConnection = false;
            throw ee;
        }
    }

    /**
     * DBとのコネクションを解放する。
     *
     * @param con
     */
    public void returnConnection(Connection con) throws SQLException {
        if (con != null) {
            con.close();
        }
    }

    /**
     * コネクション接続確認
     *
     * @param connection
     */
    private static void isAliveConnetion(Connection connection)
            throws SQLException {
        Statement stmt = null;
        try {
            stmt = connection.createStatement();
        } catch (SQLException e) {
            throw e;
        } finally {
            // The nested finally closes the connection even if closing the statement throws.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } finally {
                connection.close();
            }
        }
    }
}
