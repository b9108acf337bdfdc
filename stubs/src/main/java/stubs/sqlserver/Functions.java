/*
 * Stand-in for Microsoft SQL Server on H2, for running here: Java bodies of the H2 aliases for the
 * T-SQL functions H2 lacks (ISNUMERIC, ISDATE, STR, TS for CONVERT(datetime, ...), FLT for CONVERT(float, ...)) and of the
 * main database's stored procedures the program calls (GetDataList, getPercentOfMaruValue,
 * trn_security_report, Change_CurrentDate). Aliases are made by compat.sql.
 */
package stubs.sqlserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

/** H2 alias bodies. */
public class Functions {

    /** the mark of a passed check in trn_security_report */
    static final String OK = "\u25cf";
    /** the mark of a failed check in trn_security_report */
    static final String NG = "\u00d7";
    /** the group every node belongs to */
    static final String ALL_GROUP = "g0000000000";

    private static final String[] FORMATS = {"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd H:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd H:mm",
        "yyyy/MM/dd", "yyyy/M/d H:mm:ss", "yyyy/M/d", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd", "yyyyMMdd"};

    /** CONVERT(datetime, x): text in SQL Server's usual forms (dates arrive as ISO text) is parsed, anything else is NULL */
    public static Timestamp ts(String v) {
        if (v == null) {
            return null;
        }
        String s = v.trim();
        int dot = s.indexOf('.', 10);
        if (s.indexOf('-') == 4 && dot > 0 && s.length() > dot + 4) {
            s = s.substring(0, dot + 4);
        }
        for (String p : FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            java.util.Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                return new Timestamp(d.getTime());
            }
        }
        return null;
    }

    public static int isDate(String v) {
        return ts(v) == null ? 0 : 1;
    }

    /** CONVERT(float, x) / CAST(x AS FLOAT): '' (or blanks) is 0 as in SQL Server, text that is no number is refused */
    public static Double flt(String v) throws SQLException {
        if (v == null) {
            return null;
        }
        if (v.trim().length() == 0) {
            return 0d;
        }
        try {
            return Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new SQLException("Data conversion error converting \"" + v + "\"", "22018");
        }
    }

    public static int isNumeric(String s) {
        if (s == null) {
            return 0;
        }
        try {
            Double.parseDouble(s.trim());
            return 1;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** STR(float, length): right-justified, no decimals, '*' when too long */
    public static String str(Double v, Integer len) {
        if (v == null) {
            return null;
        }
        int l = len == null ? 10 : len;
        StringBuilder r = new StringBuilder(String.valueOf(Math.round(v)));
        if (r.length() > l) {
            r.setLength(0);
            while (r.length() < l) {
                r.append('*');
            }
            return r.toString();
        }
        while (r.length() < l) {
            r.insert(0, ' ');
        }
        return r.toString();
    }

    private static boolean columnList(Connection c) throws SQLException {
        return "jdbc:columnlist:connection".equals(c.getMetaData().getURL());
    }

    private static String unbracket(String name) {
        return name != null && name.startsWith("[") && name.endsWith("]") ? name.substring(1, name.length() - 1).replace("]]", "]") : name;
    }

    private static String q(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static List<String> strings(Connection c, String sql, String... params) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            List<String> ret = new ArrayList<String>();
            while (rs.next()) {
                ret.add(rs.getString(1));
            }
            return ret;
        } finally {
            ps.close();
        }
    }

    /**
     * proc_{MAIN}_GetDataList: nodes (column node_absolute) of database dbName whose inventory values
     * (trn_basic_catalog, pivot_* tables) contain (searchType 0) or equal (1) searchValue; for a group
     * other than g0000000000 only the nodes whose PC-user positions match the group's positions p1..p10.
     */
    public static ResultSet getDataList(Connection c, String searchValue, Integer searchType, String groupId, String dbName,
            String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10)
            throws SQLException {
        SimpleResultSet ret = new SimpleResultSet();
        ret.addColumn("node_absolute", Types.VARCHAR, 300, 0);
        if (columnList(c) || searchValue == null) {
            return ret;
        }
        String db = unbracket(dbName);
        boolean exact = searchType != null && searchType == 1;
        String[] positions = {p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
        StringBuilder group = new StringBuilder();
        List<String> groupParams = new ArrayList<String>();
        if (groupId != null && !ALL_GROUP.equals(groupId)) {
            group.append(" AND node_absolute IN (SELECT node_absolute FROM trn_pc_user_detail WHERE 1=1");
            for (int i = 0; i < positions.length; i++) {
                if (positions[i] != null) {
                    group.append(" AND ISNULL(e00000005").append(10 + i).append(", '') = ?");
                    groupParams.add(positions[i]);
                }
            }
            group.append(")");
        }
        StringBuilder sql = new StringBuilder();
        List<String> params = new ArrayList<String>();
        PreparedStatement cols = c.prepareStatement("SELECT TABLE_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ?"
                + " AND (TABLE_NAME = 'trn_basic_catalog' OR TABLE_NAME LIKE 'pivot\\_%') AND DATA_TYPE = 'CHARACTER VARYING'"
                + " AND COLUMN_NAME <> 'node_absolute' AND (COLUMN_NAME = 'app_value' OR TABLE_NAME NOT IN ('trn_basic_catalog', 'pivot_soft_other_info'))");
        cols.setString(1, db);
        ResultSet rs = cols.executeQuery();
        while (rs.next()) {
            sql.append(sql.length() == 0 ? "" : " UNION ").append("SELECT node_absolute FROM ").append(q(db)).append('.').append(q(rs.getString(1)))
                    .append(" WHERE ").append(q(rs.getString(2))).append(exact ? " = ?" : " LIKE ? ESCAPE '\\'").append(group);
            params.add(exact ? searchValue : "%" + searchValue.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%");
            params.addAll(groupParams);
        }
        cols.close();
        if (sql.length() == 0) {
            return ret;
        }
        for (String node : strings(c, "SELECT node_absolute FROM (" + sql + ") t ORDER BY node_absolute", params.toArray(new String[0]))) {
            ret.addRow(node);
        }
        return ret;
    }

    /**
     * proc_{MAIN}_getPercentOfMaruValue: per management group of the security-report view (its second
     * column), and for all PCs, the percentage of rows whose field f holds the pass mark, as rows
     * (groupname, fieldname, value).
     */
    public static ResultSet getPercentOfMaruValue(Connection c, String view, String f1, String f2, String f3, String f4, String f5,
            String f6, String f7, String f8, String f9) throws SQLException {
        SimpleResultSet ret = new SimpleResultSet();
        ret.addColumn("groupname", Types.VARCHAR, 300, 0);
        ret.addColumn("fieldname", Types.VARCHAR, 300, 0);
        ret.addColumn("value", Types.VARCHAR, 30, 0);
        if (columnList(c)) {
            return ret;
        }
        String[] fields = {f1, f2, f3, f4, f5, f6, f7, f8, f9};
        Statement st = c.createStatement();
        ResultSet rs = st.executeQuery("SELECT * FROM " + q(unbracket(view)));
        ResultSetMetaData md = rs.getMetaData();
        int[] index = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            for (int j = 1; j <= md.getColumnCount(); j++) {
                if (md.getColumnLabel(j).equals(unbracket(fields[i]))) {
                    index[i] = j;
                }
            }
        }
        String allPC = allPCName();
        Map<String, int[]> counts = new LinkedHashMap<String, int[]>();
        Map<String, Boolean> nodes = new HashMap<String, Boolean>();
        while (rs.next()) {
            List<String> keys = new ArrayList<String>();
            if (rs.getString(2) != null) {
                keys.add(rs.getString(2));
            }
            if (allPC != null && nodes.put(String.valueOf(rs.getString(1)), Boolean.TRUE) == null) {
                keys.add(allPC);
            }
            for (String key : keys) {
                int[] n = counts.get(key);
                if (n == null) {
                    counts.put(key, n = new int[fields.length + 1]);
                }
                n[fields.length]++;
                for (int i = 0; i < fields.length; i++) {
                    if (index[i] > 0 && OK.equals(rs.getString(index[i]))) {
                        n[i]++;
                    }
                }
            }
        }
        st.close();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            int[] n = e.getValue();
            for (int i = 0; i < fields.length; i++) {
                // a bracketed field comes back as its column name in brackets, which the caller strips
                String name = fields[i] != null && fields[i].startsWith("[") ? "[" + unbracket(fields[i]) + "]" : fields[i];
                ret.addRow(e.getKey(), name, String.valueOf(Math.round(n[i] * 1000.0 / n[fields.length]) / 10.0));
            }
        }
        return ret;
    }

    /** the all-PC group label of the program (StaticFinal.SECURITY_STATISTICAL_ALLPC), or null */
    private static String allPCName() {
        try {
            return (String) Class.forName("jp.co.prideza.common.staticvalue.StaticFinal", true, Thread.currentThread().getContextClassLoader())
                    .getField("SECURITY_STATISTICAL_ALLPC").get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** the current database's pivot table and column that hold each node's LastUpdate, or null */
    private static String[] lastUpdate(Connection c) throws SQLException {
        PreparedStatement ps = c.prepareStatement("SELECT c.pivot_name, c.ledger_detail_id FROM trn_classification_table c"
                + " WHERE c.app_name = 'LastUpdate' AND c.pivot_name IS NOT NULL");
        try {
            ResultSet rs = ps.executeQuery();
            return rs.next() ? new String[] {rs.getString(1), rs.getString(2)} : null;
        } finally {
            ps.close();
        }
    }

    private static String currentDB(Connection c) throws SQLException {
        return c.getSchema() + "_current";
    }

    /**
     * proc_{MAIN}_trn_security_report(group): rebuilds trn_security_report from the current inventory,
     * one row per node. Each check column takes the node's catalog value whose app name is the column's
     * name (pass mark for 1/true/yes/the mark, else the fail mark); inventory_update is set as by
     * Change_CurrentDate.
     */
    public static void securityReport(Connection c, String groupId) throws SQLException {
        String[] checks = {"patchinv", "virusinv_exists", "virusinv_patterndate", "p2pinv_installed", "sharefolder_policy",
            "screensaver_policy", "account_policy", "winny_share"};
        String[] last = lastUpdate(c);
        Statement st = c.createStatement();
        try {
            st.execute("DELETE FROM trn_security_report");
            if (last == null) {
                return;
            }
            String pivot = q(currentDB(c)) + "." + q(last[0]);
            PreparedStatement ins = c.prepareStatement("INSERT INTO trn_security_report (node_absolute, group_id) SELECT node_absolute, ? FROM " + pivot);
            ins.setString(1, groupId);
            ins.executeUpdate();
            ins.close();
            for (String check : checks) {
                PreparedStatement ps = c.prepareStatement("SELECT pivot_name, ledger_detail_id FROM trn_classification_table WHERE LOWER(app_name) = ?");
                ps.setString(1, check);
                ResultSet rs = ps.executeQuery();
                String from = null;
                if (rs.next()) {
                    from = q(currentDB(c)) + "." + q(rs.getString(1)) + " p WHERE p.node_absolute = r.node_absolute";
                    from = "(SELECT CASE WHEN LOWER(p." + q(rs.getString(2)) + ") IN ('1', 'true', 'yes', '" + OK + "') THEN '" + OK
                            + "' ELSE '" + NG + "' END FROM " + from + ")";
                }
                ps.close();
                st.executeUpdate("UPDATE trn_security_report r SET " + q(check) + " = " + (from == null ? "'" + NG + "'" : "ISNULL(" + from + ", '" + NG + "')"));
            }
        } finally {
            st.close();
        }
        changeCurrentDate(c, groupId);
    }

    /**
     * proc_{MAIN}_Change_CurrentDate(group): sets inventory_update of the group's nodes (all nodes for
     * g0000000000) to the pass mark when the node's LastUpdate lies within the group's alert interval
     * (trn_alert_interval, else that of g0000000000) before now, else to the fail mark.
     */
    public static void changeCurrentDate(Connection c, String groupId) throws SQLException {
        String[] last = lastUpdate(c);
        if (last == null) {
            return;
        }
        String pivot = q(currentDB(c)) + "." + q(last[0]);
        List<String> interval = strings(c, "SELECT alert_interval_num FROM trn_alert_interval WHERE group_id = ?", groupId);
        if (interval.isEmpty() || interval.get(0) == null) {
            interval = strings(c, "SELECT alert_interval_num FROM trn_alert_interval WHERE group_id = ?", ALL_GROUP);
        }
        int days = interval.isEmpty() || interval.get(0) == null ? 0 : Integer.parseInt(interval.get(0).trim());
        String sql = "UPDATE trn_security_report r SET inventory_update = CASE WHEN DATEDIFF(day, TS((SELECT p." + q(last[1]) + " FROM "
                + pivot + " p WHERE p.node_absolute = r.node_absolute)), GETDATE()) <= ? THEN '" + OK + "' ELSE '" + NG + "' END";
        if (groupId != null && !ALL_GROUP.equals(groupId)) {
            sql += " WHERE r.node_absolute IN (SELECT node_absolute FROM trn_belong_group_node_absolute WHERE group_id = ?)";
        }
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setInt(1, days);
        if (groupId != null && !ALL_GROUP.equals(groupId)) {
            ps.setString(2, groupId);
        }
        ps.executeUpdate();
        ps.close();
    }
}
