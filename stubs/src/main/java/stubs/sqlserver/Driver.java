/*
 * Stand-in for Microsoft SQL Server on H2, for running here: a JDBC driver for URLs
 * jdbc:sqlserver-h2:<rest> that connects to jdbc:h2:<rest> (${WEB-INF} in <rest> is the running
 * webapp's WEB-INF folder), creates the database on first use and hands every call on to H2
 * through Wrapper. Each SQL Server database is one H2 schema; the URL's SCHEMA is the main one.
 */
package stubs.sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.h2.util.ScriptReader;

/** JDBC driver: SQL Server (T-SQL) on H2. */
public class Driver implements java.sql.Driver {

    static final String PREFIX = "jdbc:sqlserver-h2:";

    /** H2 databases already checked in this JVM */
    private static final Set<String> opened = new TreeSet<String>();

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String rest = url.substring(PREFIX.length());
        if (rest.contains("${WEB-INF}")) {
            rest = rest.replace("${WEB-INF}", webInf());
        }
        String main = setting(rest, "SCHEMA");
        org.h2.Driver h2 = org.h2.Driver.load();
        synchronized (opened) {
            if (!opened.contains(rest)) {
                String path = rest.split(";")[0];
                if (!path.startsWith("mem:") && !new File(path.replaceFirst("^file:", "") + ".mv.db").exists()) {
                    Connection con = h2.connect("jdbc:h2:" + rest.replaceAll("(?i);SCHEMA=[^;]*", ""), info);
                    try {
                        create(con, main);
                    } catch (SQLException e) {
                        con.close();
                        new File(path.replaceFirst("^file:", "") + ".mv.db").delete();
                        throw e;
                    }
                    con.close();
                }
                // This connects to an H2 database at the path given in the URL, not to a SQL
                // Server host. A file database that does not exist yet is first created and filled
                // from scripts on the class path.
                Connection con = h2.connect("jdbc:h2:" + rest, info);
                loadBitColumns(con);
                opened.add(rest);
                return Wrapper.wrap(con);
            }
        }
        return Wrapper.wrap(h2.connect("jdbc:h2:" + rest, info));
    }

    /** WEB-INF of the webapp this class is deployed in (the code source may be the class file itself) */
    private static String webInf() throws SQLException {
        try {
            File f = new File(Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!f.getName().equals("WEB-INF")) {
                f = f.getParentFile();
            }
            return f.getAbsolutePath().replace('\\', '/');
        } catch (Exception e) {
            throw new SQLException("WEB-INF not found: " + e);
        }
    }

    private static String setting(String rest, String key) {
        for (String part : rest.split(";")) {
            if (part.toUpperCase().startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        return "PUBLIC";
    }

    /** a new database: schemas, compat objects, the program's schema and seed scripts, catalog views */
    private static void create(Connection con, String main) throws SQLException {
        Statement st = con.createStatement();
        try {
            for (String suffix : new String[] {"", "_current", "_master", "_temp", "_current_temp", "_gn_temp"}) {
                st.execute("CREATE SCHEMA IF NOT EXISTS \"" + main + suffix + "\"");
            }
            st.execute("SET SCHEMA \"" + main + "\"");
            run(st, resource("stubs/sqlserver/compat.sql"), "${MAIN}", main);
            run(st, resource("dbscript/schema.sql"), "${MAIN}", main);
            st.execute("SET SCHEMA \"" + main + "\"");
            run(st, resource("dbscript/seed.sql"), "${MAIN}", main);
            st.execute("SET SCHEMA \"" + main + "\"");
            // the databases the program lists (current, master, generations, clipboards)
            for (String table : new String[] {"trn_update_master", "trn_generate_master", "trn_clipboard_master"}) {
                PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?");
                ps.setString(1, main);
                ps.setString(2, table);
                ResultSet rs = ps.executeQuery();
                rs.next();
                int count = rs.getInt(1);
                ps.close();
                if (count > 0) {
                    List<String> dbs = new ArrayList<String>();
                    rs = st.executeQuery("SELECT update_target_db FROM \"" + main + "\".\"" + table + "\" WHERE update_target_db IS NOT NULL");
                    while (rs.next()) {
                        dbs.add(rs.getString(1));
                    }
                    for (String db : dbs) {
                        st.execute("CREATE SCHEMA IF NOT EXISTS \"" + db + "\"");
                    }
                }
            }
            List<String> schemas = new ArrayList<String>();
            ResultSet rs = st.executeQuery("SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME NOT IN ('INFORMATION_SCHEMA', 'PUBLIC')");
            while (rs.next()) {
                schemas.add(rs.getString(1));
            }
            for (String schema : schemas) {
                run(st, resource("stubs/sqlserver/catalog.sql"), "${SCHEMA}", schema);
            }
        } finally {
            st.close();
        }
    }

    /** creates schema (a SQL Server database the program fills at run time) with its catalog views when missing */
    static void ensureSchema(Connection con, String schema) throws SQLException {
        Statement st = con.createStatement();
        try {
            PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?");
            ps.setString(1, schema);
            ResultSet rs = ps.executeQuery();
            rs.next();
            int count = rs.getInt(1);
            ps.close();
            if (count == 0) {
                st.execute("CREATE SCHEMA \"" + schema.replace("\"", "\"\"") + "\"");
                run(st, resource("stubs/sqlserver/catalog.sql"), "${SCHEMA}", schema);
            }
        } finally {
            st.close();
        }
    }

    /** names of bit (BOOLEAN) columns that are bit in every table that has them */
    private static void loadBitColumns(Connection con) throws SQLException {
        Set<String> bits = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        Statement st = con.createStatement();
        try {
            ResultSet rs = st.executeQuery("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'"
                    + " GROUP BY COLUMN_NAME HAVING MIN(DATA_TYPE) = 'BOOLEAN' AND MAX(DATA_TYPE) = 'BOOLEAN'");
            while (rs.next()) {
                bits.add(rs.getString(1));
            }
        } finally {
            st.close();
        }
        Rewriter.bitColumns = bits;
    }

    /** a UTF-8 text from the class path, or null */
    private static String resource(String name) throws SQLException {
        ClassLoader loader = Driver.class.getClassLoader();
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new SQLException(name + ": " + e);
        }
    }

    /** runs an H2 script with placeholder replaced by value */
    private static void run(Statement st, String script, String placeholder, String value) throws SQLException {
        if (script == null) {
            return;
        }
        ScriptReader reader = new ScriptReader(new StringReader(script.replace(placeholder, value)));
        reader.setSkipRemarks(true);
        for (String sql; (sql = reader.readStatement()) != null;) {
            if (sql.trim().length() > 0) {
                st.execute(sql);
            }
        }
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // This stub returns no properties, unlike the Microsoft driver, which lists its connection
        // properties.
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        // The version is fixed at 1.0 here rather than being the Microsoft driver's own version.
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        // This stub reports false, unlike the Microsoft driver, which reports true.
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // This stub always throws, unlike the Microsoft driver, which returns its parent logger.
        throw new SQLFeatureNotSupportedException();
    }
}
