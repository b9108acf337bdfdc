/*
 * Stand-in for Microsoft SQL Server on H2, for running here: wraps the H2 Connection, Statement,
 * PreparedStatement, CallableStatement, ResultSet and ResultSetMetaData so that T-SQL is rewritten
 * on its way in and result types come back as SQL Server's driver reports them.
 */
package stubs.sqlserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/** Proxy handler for every wrapped JDBC object. */
class Wrapper implements InvocationHandler {

    private final Object target;
    /** the rewrite of a prepared/callable statement */
    private final Rewriter rewrite;
    /** the connection the statements come from */
    private final Connection connection;
    /** the H2 metadata of a wrapped result set */
    private ResultSetMetaData meta;

    private Wrapper(Object target, Rewriter rewrite, Connection connection) {
        this.target = target;
        this.rewrite = rewrite;
        this.connection = connection;
    }

    static Connection wrap(Connection con) {
        return (Connection) proxy(Connection.class, con, null, con);
    }

    private static Object proxy(Class<?> type, Object target, Rewriter rewrite, Connection con) {
        return Proxy.newProxyInstance(Wrapper.class.getClassLoader(), new Class<?>[] {type}, new Wrapper(target, rewrite, con));
    }

    /** runs what a rewrite needs before its main statement */
    private static Rewriter prepare(Connection con, String tsql) throws SQLException {
        Rewriter r = new Rewriter(tsql);
        if (r.needSchema != null) {
            Driver.ensureSchema(con, r.needSchema);
        }
        if (!r.pre.isEmpty()) {
            Statement st = con.createStatement();
            try {
                for (String s : r.pre) {
                    st.execute(s);
                }
            } finally {
                st.close();
            }
        }
        return r;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("equals") && args != null && args.length == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && args == null) {
            return System.identityHashCode(proxy);
        }
        Class<?> type = method.getReturnType();
        if (args != null && args.length > 0 && args[0] instanceof String) {
            if (target instanceof Connection && (name.equals("prepareStatement") || name.equals("prepareCall"))) {
                Rewriter r = prepare(connection, (String) args[0]);
                args[0] = r.sql;
                return proxy(type, call(method, args), r, connection);
            }
            if (target instanceof Statement && (name.startsWith("execute") || name.equals("addBatch"))) {
                args[0] = prepare(connection, (String) args[0]).sql;
            }
        }
        if (rewrite != null && name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
            // When the rewrite sets dropParams, any set call with an int index returns at once and
            // binds nothing, unlike SQL Server's PreparedStatement, which binds the value.
            if (rewrite.dropParams) {
                return null;
            }
            if (rewrite.likeParams.contains(args[0]) && args[1] instanceof String) {
                args[1] = Rewriter.pattern((String) args[1]);
            }
        }
        if (target instanceof ResultSet) {
            if (name.equals("getMetaData")) {
                return proxy(ResultSetMetaData.class, metaData(), null, connection);
            }
            if (name.equals("getObject") && args.length == 1) {
                int col = args[0] instanceof Integer ? (Integer) args[0] : ((ResultSet) target).findColumn((String) args[0]);
                return value((ResultSet) target, col, metaData().getColumnType(col));
            }
        }
        if (target instanceof ResultSetMetaData && name.equals("getColumnType")) {
            return sqlServerType(((ResultSetMetaData) target).getColumnType((Integer) args[0]));
        }
        Object ret = call(method, args);
        if (ret instanceof Statement || ret instanceof ResultSet) {
            return proxy(type, ret, null, connection);
        }
        return ret;
    }

    private Object call(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private ResultSetMetaData metaData() throws SQLException {
        if (meta == null) {
            meta = ((ResultSet) target).getMetaData();
        }
        return meta;
    }

    /** the JDBC type SQL Server's driver gives for a column H2 types as h2Type */
    static int sqlServerType(int h2Type) {
        switch (h2Type) {
        // A BIGINT column is reported and read as INTEGER here, so getObject gives an int, while
        // SQL Server's driver reports bigint as BIGINT and returns a Long.
        case Types.BIGINT:
            return Types.INTEGER;
        // TINYINT comes back here as SMALLINT with a short value, while SQL Server's driver
        // reports tinyint as TINYINT.
        case Types.TINYINT:
            return Types.SMALLINT;
        // NUMERIC and DECIMAL come back here as DOUBLE with a double value, while SQL Server's
        // driver reports them as NUMERIC or DECIMAL and returns a BigDecimal.
        case Types.NUMERIC:
        case Types.DECIMAL:
            return Types.DOUBLE;
        case Types.REAL:
            return Types.FLOAT;
        case Types.FLOAT:
            return Types.DOUBLE;
        case Types.BLOB:
        case Types.VARBINARY:
        case Types.BINARY:
        case Types.LONGVARBINARY:
        case Types.JAVA_OBJECT:
            return Types.LONGVARBINARY;
        case Types.CLOB:
        case Types.NCLOB:
        case Types.LONGNVARCHAR:
        case Types.LONGVARCHAR:
            return Types.LONGVARCHAR;
        case Types.TIMESTAMP_WITH_TIMEZONE:
        case Types.TIMESTAMP:
            return Types.TIMESTAMP;
        case Types.VARCHAR:
        case Types.CHAR:
        case Types.NVARCHAR:
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.BOOLEAN:
        case Types.BIT:
        case Types.DATE:
        case Types.DOUBLE:
            return h2Type;
        default:
            return Types.VARCHAR;
        }
    }

    /** the value of column col as the Java type of sqlServerType(h2Type) */
    private static Object value(ResultSet rs, int col, int h2Type) throws SQLException {
        Object v = rs.getObject(col);
        if (v == null) {
            return null;
        }
        switch (sqlServerType(h2Type)) {
        case Types.INTEGER:
            return ((Number) v).intValue();
        case Types.SMALLINT:
            return ((Number) v).shortValue();
        case Types.DOUBLE:
            return ((Number) v).doubleValue();
        case Types.FLOAT:
            return ((Number) v).floatValue();
        case Types.LONGVARBINARY:
            return v instanceof Blob ? ((Blob) v).getBytes(1, (int) ((Blob) v).length()) : v instanceof byte[] ? v : rs.getBytes(col);
        case Types.LONGVARCHAR:
            return rs.getString(col);
        case Types.TIMESTAMP:
            return rs.getTimestamp(col);
        case Types.VARCHAR:
            return v instanceof String ? v : rs.getString(col);
        default:
            return v;
        }
    }
}
