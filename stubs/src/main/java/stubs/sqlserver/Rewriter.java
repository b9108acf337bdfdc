/*
 * Stand-in for Microsoft SQL Server on H2, for running here: turns the T-SQL the program sends
 * into statements H2 (MODE=MSSQLServer) runs. Only the forms H2 lacks are rewritten, and only
 * outside string literals.
 */
package stubs.sqlserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One T-SQL statement rewritten for H2. */
class Rewriter {

    /** statements run before the main one (no parameters) */
    final List<String> pre = new ArrayList<String>();
    /** the statement that gets the caller's parameters and results */
    String sql;
    /** true when the caller's parameters belong to no H2 statement (they are dropped) */
    boolean dropParams;
    /** 1-based indexes of parameters that are LIKE patterns */
    final Set<Integer> likeParams = new TreeSet<Integer>();
    /** schema that must exist before the statement runs (SELECT * INTO target) */
    String needSchema;

    /** names of BOOLEAN (bit) columns, compared with '0'/'1' literals in the code */
    static volatile Set<String> bitColumns = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

    private static final Pattern LITERAL = Pattern.compile("'(?:[^']|'')*'");
    private static final String LIT = "\u0001(\\d+)\u0002";
    /** a [name] identifier holding an escaped ]] (H2 reads no ]] inside brackets) */
    private static final Pattern BRACKET_ESC = Pattern.compile("\\[((?:[^\\]]|\\]\\])*\\]\\](?:[^\\]]|\\]\\])*)\\]");
    private static final Pattern DOTDOT = Pattern.compile("(\\]|\\w)\\s*\\.\\.\\s*");
    private static final Pattern DBO = Pattern.compile("(\\.\\s*)?\\[?\\bdbo\\b\\]?\\s*\\.", Pattern.CASE_INSENSITIVE);
    private static final Pattern SYSOBJ = Pattern.compile("\\bsys\\s*\\.\\s*objects\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern DISTINCT_TOP = Pattern.compile("\\bDISTINCT\\s+TOP\\s+(\\d+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONVERT_DT = Pattern.compile("\\bconvert\\s*\\(\\s*datetime\\s*,", Pattern.CASE_INSENSITIVE);
    /** CONVERT(float, x) / CAST(x AS FLOAT): SQL Server makes '' 0, H2 refuses it; FLT() does as SQL Server */
    private static final Pattern CONVERT_FLOAT = Pattern.compile("\\bconvert\\s*\\(\\s*float\\s*,", Pattern.CASE_INSENSITIVE);
    private static final Pattern CAST_FLOAT = Pattern.compile("\\bCAST\\s*\\(\\s*(\\[[^\\]]+\\]|[\\w.]+)\\s+AS\\s+FLOAT\\s*\\)", Pattern.CASE_INSENSITIVE);
    private static final Pattern DATE_FN = Pattern.compile("\\b(DATEADD|DATEDIFF)\\s*\\(", Pattern.CASE_INSENSITIVE);
    private static final Pattern STR_ALIAS = Pattern.compile("\\]\\s+" + LIT + "(?=\\s*,)");
    private static final Pattern ALIAS_EQ_CASE = Pattern.compile("(^|,|\\bSELECT\\b)(\\s*)(\\[[^\\]]+\\]|\\w+)\\s*=\\s*(?=CASE\\b)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CASE_END = Pattern.compile("\\b(CASE|END)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern BIT_CMP = Pattern.compile("(\\[?(\\w+)\\]?\\s*(?:!=|<>|=)\\s*)" + LIT);
    private static final Pattern LIKE = Pattern.compile("\\bLIKE\\s*(" + LIT + "|\\?)", Pattern.CASE_INSENSITIVE);
    private static final Pattern SELECT_INTO = Pattern.compile("^\\s*SELECT\\s+\\*\\s+INTO\\s+(\\S+)\\s+FROM\\s+(\\S+)\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern BULK = Pattern.compile("^\\s*BULK\\s+INSERT\\s+(\\S+)\\s+FROM\\s+" + LIT + "\\s+WITH\\s*\\(.*\\)\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IF_NOT_EXISTS = Pattern.compile("^\\s*IF\\s+NOT\\s+EXISTS\\s*\\(.*?\\)\\s*BEGIN\\s+create\\s+table\\s+(.*?)\\s+END\\s+ELSE\\s+(TRUNCATE\\s+TABLE\\s+\\S+)\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /** CREATE TABLE t (a int, b varchar(9) PRIMARY KEY(a)): SQL Server takes a table constraint without the comma */
    private static final Pattern CREATE_TABLE_PK = Pattern.compile("^(\\s*CREATE\\s+TABLE\\s.*\\))\\s+(PRIMARY\\s+KEY\\s*\\(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern DROP_TABLE = Pattern.compile("^\\s*DROP\\s+TABLE\\s+(\\S+)\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ADD_PK = Pattern.compile("^\\s*ALTER\\s+TABLE\\s+(\\S+)\\s+ADD\\s+PRIMARY\\s+KEY\\s*\\((.*)\\)\\s*$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern UPDATE_SET = Pattern.compile("^\\s*UPDATE\\s+(\\S+)\\s+SET\\s", Pattern.CASE_INSENSITIVE);
    private static final Pattern FULL_JOIN = Pattern.compile("^(.*?\\bAS\\s+)?(\\s*SELECT\\s+.*?\\s+FROM\\s+)(\\S+)\\s+(\\w+)\\s+FULL\\s+OUTER\\s+JOIN\\s+(\\S+)\\s+(\\w+)\\s+ON\\s+(.*)$", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final List<String> literals = new ArrayList<String>();

    Rewriter(String tsql) {
        String s = mask(tsql);
        s = bracketEscapes(s);
        s = DOTDOT.matcher(s).replaceAll("$1.");
        s = DBO.matcher(s).replaceAll("$1");
        s = SYSOBJ.matcher(s).replaceAll("sys_objects");
        s = DISTINCT_TOP.matcher(s).replaceAll("TOP $1 DISTINCT");
        s = CONVERT_DT.matcher(s).replaceAll("TS(");
        s = CONVERT_FLOAT.matcher(s).replaceAll("FLT(");
        s = CAST_FLOAT.matcher(s).replaceAll("FLT($1)");
        s = dateArgs(s);
        s = stringAliases(s);
        if (!s.trim().toUpperCase().startsWith("UPDATE")) {
            s = aliasEqCase(s);
        }
        s = bitCompare(s);
        Matcher m;
        if ((m = SELECT_INTO.matcher(s)).matches()) {
            needSchema = schemaOf(m.group(1));
            s = "CREATE TABLE " + m.group(1) + " AS SELECT * FROM " + m.group(2);
        } else if ((m = BULK.matcher(s)).matches()) {
            String path = literal(Integer.parseInt(m.group(2)));
            s = "INSERT INTO " + m.group(1) + " SELECT * FROM CSVREAD(" + quote(path)
                    + ", 'node_absolute'||CHAR(9)||'app_name'||CHAR(9)||'app_value', 'charset=" + bulkCharset(path)
                    + " fieldSeparator='||CHAR(9)||' fieldDelimiter=')";
        } else if ((m = IF_NOT_EXISTS.matcher(s)).matches()) {
            pre.add(unmask("CREATE TABLE IF NOT EXISTS " + m.group(1).replaceAll("(\\))\\s+(primary\\s+key)", "$1, $2")));
            s = m.group(2);
            dropParams = true;
        } else if ((m = CREATE_TABLE_PK.matcher(s)).matches()) {
            s = m.group(1) + ", " + m.group(2);
        } else if ((m = DROP_TABLE.matcher(s)).matches()) {
            s = "DROP TABLE " + m.group(1) + " CASCADE";
        } else if ((m = ADD_PK.matcher(s)).matches()) {
            for (String col : m.group(2).split(",")) {
                pre.add("ALTER TABLE " + m.group(1) + " ALTER COLUMN " + col.trim() + " SET NOT NULL");
            }
        } else if ((m = UPDATE_SET.matcher(s)).find() && topLevel(s, "FROM", m.end()) > 0) {
            int from = topLevel(s, "FROM", m.end());
            int where = topLevel(s, "WHERE", from);
            s = updateFrom(m.group(1), s.substring(m.end(), from), s.substring(from + 4, where < 0 ? s.length() : where),
                    where < 0 ? null : s.substring(where + 5));
        } else if ((m = FULL_JOIN.matcher(s)).matches()) {
            String head = m.group(1) == null ? "" : m.group(1);
            String left = m.group(2) + m.group(3) + " " + m.group(4) + " LEFT JOIN " + m.group(5) + " " + m.group(6) + " ON " + m.group(7);
            String right = m.group(2) + m.group(3) + " " + m.group(4) + " RIGHT JOIN " + m.group(5) + " " + m.group(6) + " ON " + m.group(7)
                    + " WHERE NOT EXISTS (SELECT 1 FROM " + m.group(3) + " " + m.group(4) + " WHERE " + m.group(7) + ")";
            s = head + left + " UNION ALL " + right;
        }
        s = like(s);
        sql = unmask(s);
    }

    /** [a]]b] as the quoted identifier "a]b" */
    private static String bracketEscapes(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = BRACKET_ESC.matcher(s);
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement("\"" + m.group(1).replace("]]", "]").replace("\"", "\"\"") + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** replaces every '...' literal by a numbered token so that rewrites never touch its text */
    private String mask(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = LITERAL.matcher(s);
        while (m.find()) {
            literals.add(m.group());
            m.appendReplacement(out, "\u0001" + (literals.size() - 1) + "\u0002");
        }
        m.appendTail(out);
        return out.toString();
    }

    private String unmask(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = Pattern.compile(LIT).matcher(s);
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(literals.get(Integer.parseInt(m.group(1)))));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** the text of a literal token, quotes removed and '' undone */
    private String literal(int i) {
        String l = literals.get(i);
        return l.substring(1, l.length() - 1).replace("''", "'");
    }

    private static String quote(String v) {
        return "'" + v.replace("'", "''") + "'";
    }

    /** [db].[t] or db.t -> db (unbracketed) */
    private static String schemaOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String db = name.substring(0, dot).trim();
        if (db.startsWith("[") && db.endsWith("]")) {
            db = db.substring(1, db.length() - 1).replace("]]", "]");
        }
        return db;
    }

    /** BULK INSERT ... datafiletype='widechar' reads UTF-16; a file without a UTF-16 mark is read as this JVM wrote it */
    private static String bulkCharset(String path) {
        byte[] b = new byte[2];
        InputStream in = null;
        try {
            in = new FileInputStream(new File(path));
            if (in.read(b) == 2 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xFE) || (b[0] == (byte) 0xFE && b[1] == (byte) 0xFF))) {
                return "UTF-16";
            }
        } catch (IOException e) {
            // CSVREAD reports the missing file
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        return Charset.defaultCharset().name();
    }

    /** index of the parenthesis closing the one opened before start, or -1 */
    private static int close(String s, int start) {
        int depth = 1;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    /** position of keyword at parenthesis depth 0 from start on, or -1 */
    private static int topLevel(String s, String keyword, int start) {
        Matcher m = Pattern.compile("\\b" + keyword + "\\b", Pattern.CASE_INSENSITIVE).matcher(s);
        int depth = 0;
        int pos = start;
        while (m.find(pos)) {
            for (int i = pos; i < m.start(); i++) {
                depth += s.charAt(i) == '(' ? 1 : s.charAt(i) == ')' ? -1 : 0;
            }
            if (depth == 0) {
                return m.start();
            }
            pos = m.end();
        }
        return -1;
    }

    /** splits s at commas outside parentheses */
    private static List<String> split(String s) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        int from = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(s.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(s.substring(from));
        return parts;
    }

    /** DATEADD(part, n, x) / DATEDIFF(part, a, b): date arguments go through TS(), which parses yyyy/MM/dd text like SQL Server */
    private static String dateArgs(String s) {
        StringBuilder out = new StringBuilder();
        Matcher m = DATE_FN.matcher(s);
        int last = 0;
        while (m.find(last)) {
            int end = close(s, m.end());
            if (end < 0) {
                break;
            }
            List<String> args = split(s.substring(m.end(), end));
            out.append(s, last, m.end());
            if (args.size() == 3) {
                boolean add = m.group(1).equalsIgnoreCase("DATEADD");
                out.append(args.get(0)).append(",").append(add ? dateArgs(args.get(1)) : "TS(" + dateArgs(args.get(1)) + ")")
                        .append(",TS(").append(dateArgs(args.get(2))).append(")");
            } else {
                out.append(dateArgs(s.substring(m.end(), end)));
            }
            out.append(")");
            last = end + 1;
        }
        out.append(s.substring(last));
        return out.toString();
    }

    /** ] 'alias', -> ] AS "alias", */
    private String stringAliases(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = STR_ALIAS.matcher(s);
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement("] AS \"" + literal(Integer.parseInt(m.group(1))) + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** alias = CASE ... END in a select list -> CASE ... END AS alias */
    private static String aliasEqCase(String s) {
        Matcher m = ALIAS_EQ_CASE.matcher(s);
        int from = 0;
        while (m.find(from)) {
            Matcher tok = CASE_END.matcher(s);
            tok.region(m.end(), s.length());
            int depth = 0;
            int end = -1;
            while (tok.find()) {
                if (tok.group(1).equalsIgnoreCase("CASE")) {
                    depth++;
                } else if (--depth == 0) {
                    end = tok.end();
                    break;
                }
            }
            if (end < 0) {
                return s;
            }
            String head = s.substring(0, m.start()) + m.group(1) + m.group(2);
            s = head + s.substring(m.end(), end) + " AS " + m.group(3) + s.substring(end);
            from = head.length();
            m = ALIAS_EQ_CASE.matcher(s);
        }
        return s;
    }

    /** bit column compared with '0' / '1' / 'true' / 'false' -> with 0 / 1 (H2 does not compare BOOLEAN with text) */
    private String bitCompare(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = BIT_CMP.matcher(s);
        while (m.find()) {
            String v = literal(Integer.parseInt(m.group(3)));
            // SQL Server also takes the strings 'true' / 'false' for a bit
            v = v.equalsIgnoreCase("true") ? "1" : v.equalsIgnoreCase("false") ? "0" : v;
            if (bitColumns.contains(m.group(2)) && (v.equals("0") || v.equals("1"))) {
                m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + v));
            } else {
                m.appendReplacement(out, Matcher.quoteReplacement(m.group()));
            }
        }
        m.appendTail(out);
        return out.toString();
    }

    /** LIKE patterns: T-SQL [%] [_] [[] escapes become H2 escapes with ESCAPE '\' */
    private String like(String s) {
        StringBuffer out = new StringBuffer();
        Matcher m = LIKE.matcher(s);
        int params = 0;
        int counted = 0;
        while (m.find()) {
            for (int i = counted; i < m.start(); i++) {
                if (s.charAt(i) == '?') {
                    params++;
                }
            }
            counted = m.end();
            String repl;
            if (m.group(2) == null) {
                params++;
                likeParams.add(params);
                repl = "LIKE ? ESCAPE '\\'";
            } else {
                int i = Integer.parseInt(m.group(2));
                literals.set(i, quote(pattern(literal(i))));
                repl = m.group() + " ESCAPE '\\'";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(repl));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** a T-SQL LIKE pattern as an H2 pattern with escape character \ */
    static String pattern(String p) {
        return p.replace("\\", "\\\\").replace("[%]", "\\%").replace("[_]", "\\_").replace("[[]", "[");
    }

    /**
     * UPDATE t SET c = e, ... FROM src [WHERE w] -> MERGE INTO t USING (SELECT row id, e, ... FROM src [WHERE w]) ...
     * The target is the table named in FROM with an alias, or else the UPDATE table added to FROM.
     * A target row that several source rows match takes one of them, as on SQL Server.
     */
    private static String updateFrom(String target, String sets, String from, String where) {
        String ref = target;
        Matcher self = Pattern.compile("^\\s*" + Pattern.quote(target) + "\\s+(\\w+)\\b").matcher(from);
        if (self.find()) {
            ref = self.group(1);
        } else {
            from = from + ", " + target;
        }
        StringBuilder cols = new StringBuilder();
        StringBuilder assign = new StringBuilder();
        List<String> items = split(sets);
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            int eq = item.indexOf('=');
            cols.append(", ").append(item.substring(eq + 1).trim()).append(" AS v").append(i).append("__");
            assign.append(i == 0 ? "" : ", ").append(item.substring(0, eq).trim()).append(" = s__.v").append(i).append("__");
        }
        return "MERGE INTO " + target + " USING (SELECT DISTINCT ON (" + ref + "._ROWID_) " + ref + "._ROWID_ AS r__" + cols + " FROM " + from
                + (where == null ? "" : " WHERE " + where) + ") s__ ON (" + target + "._ROWID_ = s__.r__) WHEN MATCHED THEN UPDATE SET " + assign;
    }
}
