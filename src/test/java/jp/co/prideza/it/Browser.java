package jp.co.prideza.it;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Talks to the running program as a browser does: one session cookie, forms posted to /Servlet
 * in the pages' encoding (Windows-31J), pages read back as text.
 */
public class Browser {

    public static final String BASE = System.getProperty("test.base", "http://localhost:18080/prideza");
    public static final String CHARSET = "Windows-31J";

    /** this browser's own cookies (its session) */
    private final CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /** where the test run's SMTP server puts each mail it receives, one file a mail */
    private static final File MAIL_DIR = new File(System.getProperty("smtp.maildir", "target/mail"), "new");

    /** the first mail to the address (or whose subject or text holds it) that arrives within the seconds */
    public static MimeMessage awaitMail(String text, int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            File[] files = MAIL_DIR.listFiles();
            for (int j = 0; files != null && j < files.length; j++) {
                InputStream in = new FileInputStream(files[j]);
                try {
                    MimeMessage m = new MimeMessage(Session.getInstance(System.getProperties()), in);
                    String rcpt = m.getHeader("X-RcptTo", ",");
                    if ((rcpt != null && rcpt.contains(text)) || String.valueOf(m.getSubject()).contains(text)
                            || String.valueOf(m.getContent()).contains(text)) {
                        return m;
                    }
                } finally {
                    in.close();
                }
            }
            Thread.sleep(1000);
        }
        return null;
    }

    /** HTTP status of the last request */
    public int status;

    /** Location header of the last request (redirects are not followed) */
    public String location;

    /** GET of a path under the context, returns the page text */
    public String get(String path) throws Exception {
        return send(path, null, null);
    }

    /** POST of an event to /Servlet with name/value pairs, returns the page text */
    public String post(String eventName, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder("eventName=").append(eventName);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            body.append('&').append(URLEncoder.encode(nameValues[i], CHARSET))
                .append('=').append(URLEncoder.encode(nameValues[i + 1], CHARSET));
        }
        return send("/Servlet", body.toString().getBytes(CHARSET), "application/x-www-form-urlencoded");
    }

    /** multipart POST of an event with one file field, as a file-upload form posts it */
    public String upload(String eventName, String fileField, String fileName, byte[] content, String... nameValues)
            throws Exception {
        String boundary = "----prideza" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[] fields = new String[nameValues.length + 2];
        fields[0] = "eventName";
        fields[1] = eventName;
        System.arraycopy(nameValues, 0, fields, 2, nameValues.length);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(CHARSET));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: " + (fileName.endsWith(".txt") ? "text/plain" : "application/octet-stream")
                + "\r\n\r\n").getBytes(CHARSET));
        body.write(content);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(CHARSET));
        return send("/Servlet", body.toByteArray(), "multipart/form-data; boundary=" + boundary);
    }

    /**
     * logs in; an earlier session of the same account (another test's) is ended first, as the
     * force-logout page offers. Returns the page the login answers with.
     */
    public String login(String account, String password) throws Exception {
        get("/Servlet");
        String page = post("LOGIN_EVENT", "account", account, "password", password);
        if (page.contains("COMPULSION_LOGINOUT_RESULT_EVENT")) {
            post("COMPULSION_LOGINOUT_RESULT_EVENT", "userID", account);
            get("/Servlet");
            page = post("LOGIN_EVENT", "account", account, "password", password);
        }
        return page;
    }

    /** a name no other test uses */
    public static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /**
     * a general user with no group, made by this browser's administrator through the
     * individual-account create dialog; returns its login ID
     */
    public String createUser(String password) throws Exception {
        String id = unique("u");
        post("USER_REFERENCE_EVENT", "menuID", "v0040300000");
        post("UNIQUE_CREATE_INPUT_EVENT");
        post("UNIQUE_CREATE_CONFIRM_EVENT", "account", id, "userName", "User " + id, "pass", password,
                "rePass", password, "managerKeyIndex", "");
        String result = post("UNIQUE_CREATE_SUBMIT_EVENT");
        assertTrue(result, result.contains("\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f"));
        return id;
    }

    /**
     * a general ledger (table type "0" general, "1" software) with the complete-hit keywords, made
     * by the administrator through the general-ledger screens; returns its table name
     */
    public String ledger(String tableType, String title, String... keywords) throws Exception {
        post("LEDGER_CONTROL_ACTION_SELECT_EVENT", "menuID", "v0100201000");
        post("LEDGER_CONTROL_CREATE_NAME_INPUT_EVENT");
        post("LEDGER_CONTROL_CREATE_INPUT_EVENT", "tableTitle", title, "descriptin", "IT", "tableType", tableType);
        for (String keyword : keywords) {
            post("LEDGER_CONTROL_COMPLETE_HIT_INPUT_EVENT");
            assertTrue(post("LEDGER_CONTROL_COMPLETE_HIT_ADD_EXEC_EVENT", "keyward", keyword).contains("window.returnValue = true"));
        }
        post("LEDGER_CONTROL_CREATE_CONFIRM_EVENT");
        assertTrue(post("LEDGER_CONTROL_CREATE_SUBMIT_EVENT").contains("window.returnValue = true"));
        String list = post("LEDGER_CONTROL_TABLE_SELECT_EVENT", "inputEventName", "LEDGER_CONTROL_NAME_UPDATE_INPUT_EVENT");
        Matcher m = Pattern.compile("selectAction\\('([a-z0-9_]+)'\\);\" ><SPAN class=\"br_10\" >" + Pattern.quote(title) + "<").matcher(list);
        assertTrue(list, m.find());
        return m.group(1);
    }

    /** the administrator, logged in, with the top menu open */
    public static Browser admin() throws Exception {
        Browser b = new Browser();
        b.login("admin", "admin");
        b.post("TOP_MENU_ADMIN_EVENT");
        return b;
    }

    /** POST of an event (the query string after eventName=) that answers a file: the answer's bytes */
    public byte[] download(String query) throws Exception {
        return sendBytes("/Servlet", ("eventName=" + query).getBytes(CHARSET), "application/x-www-form-urlencoded");
    }

    /** a server \\name\share\inv added through the text import of the server dialog */
    public void addServer(String name) throws Exception {
        post("SERVER_TIMING_REFERENCE_EVENT", "menuID", "v0090300000");
        post("SERVER_PATH_INPUT_EVENT");
        post("SERVER_PATH_IMPORT_INPUT_EVENT", "isFileTypeExcel", "0");
        // a browser sends a .txt file as text/plain, which the program reads like a text field
        // (FileUpload.getParameter); upload sends its file as application/octet-stream
        String list = upload("SERVER_PATH_TEXT_IMPORT_EVENT", "dummy", "", new byte[0],
                "serverFile", "1\t\\\\" + name + "\\share\\inv\tuser\tpw\r\n");
        assertTrue(list, list.contains("\\\\" + name));
        String confirm = post("SERVER_PATH_CONFIRM_EVENT");
        assertTrue(confirm, confirm.contains("\\\\" + name));
        String done = post("SERVER_PATH_SUBMIT_EVENT");
        assertTrue(done, done.contains("\u51e6\u7406\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f"));
    }

    /**
     * the immediate data take from the server (added before): the collect step stops at the transfer
     * tool, the catalog.ini texts (folder under office/, text, ...) are put where it leaves them
     * (the server's id from the server list it wrote), and the reflect step loads them (other
     * requests meanwhile get the DB-busy page). Returns the last page of the collect step.
     */
    public String take(String server, String... folderAndIni) throws Exception {
        String confirm = post("DIRECT_TAKE_PADC_CONFIRM_EVENT", "menuID", "v0090100000");
        assertTrue(confirm, confirm.contains("\\\\" + server));
        String collected = post("DIRECT_TAKE_PADC_START_EVENT", "confirmSkip", "0");
        assertTrue(collected, collected.contains("\u53ce\u96c6\u3092\u5b9f\u884c\u4e2d"));
        for (int i = 0; i < 40 && collected.contains("\u53ce\u96c6\u3092\u5b9f\u884c\u4e2d"); i++) {
            Thread.sleep(500);
            collected = post("DIRECT_TAKE_PADC_EXEC_EVENT", "confirmSkip", "0");
        }
        File database = new File("target/prideza/bulkFiles/Database");
        String id = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(
                new FileInputStream(new File(database, "server_receive.txt")), "Windows-31J"));
        for (String line; (line = in.readLine()) != null;) {
            String[] f = line.split("\t");
            if (f.length > 1 && f[1].startsWith("\\\\" + server + "\\")) {
                id = f[0];
            }
        }
        in.close();
        assertNotNull(id);
        for (int i = 0; i + 1 < folderAndIni.length; i += 2) {
            File file = new File(database, id + "/office/" + folderAndIni[i] + "/catalog.ini");
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            out.write(folderAndIni[i + 1].getBytes("Shift_JIS"));
            out.close();
        }
        String page = post("DIRECT_TAKE_REFLECT_START_EVENT", "PADCTime", "0");
        // until a poll sees the end of the reflect step, any other request gets the DB-busy page
        Browser other = new Browser();
        other.post("LOGIN_EVENT", "account", "admin", "password", "admin");
        assertTrue(other.location, other.location.endsWith("/jsp/err/dbTakeErr.jsp"));
        for (int i = 0; i < 60 && page.contains("DB\u53cd\u6620\u3092\u5b9f\u884c\u4e2d"); i++) {
            Thread.sleep(500);
            page = post("DIRECT_TAKE_REFLECT_EXEC_EVENT");
        }
        assertTrue(page, page.contains("DB\u53cd\u6620\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f"));
        return collected;
    }

    /** an .xls built the way the program's export builds it (POI, UTF-16 cells), one array a row */
    public static byte[] xls(String[]... rows) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("Sheet1");
        for (int r = 0; r < rows.length; r++) {
            HSSFRow row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                HSSFCell cell = row.createCell((short) c);
                cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                cell.setEncoding(HSSFCell.ENCODING_UTF_16);
                cell.setCellValue(rows[r][c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return out.toByteArray();
    }

    /** an .xls of the rows, cells comma-separated */
    public static byte[] xlsOf(String... rows) throws Exception {
        String[][] cells = new String[rows.length][];
        for (int r = 0; r < rows.length; r++) {
            cells[r] = rows[r].split(",", -1);
        }
        return xls(cells);
    }

    private String send(String path, byte[] body, String contentType) throws Exception {
        return new String(sendBytes(path, body, contentType), CHARSET);
    }

    private byte[] sendBytes(String path, byte[] body, String contentType) throws Exception {
        URL url = new URL(BASE + path);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setInstanceFollowRedirects(false);
        for (Map.Entry<String, List<String>> e : cookies.get(url.toURI(), con.getRequestProperties()).entrySet()) {
            for (String v : e.getValue()) {
                con.addRequestProperty(e.getKey(), v);
            }
        }
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", contentType);
            OutputStream out = con.getOutputStream();
            out.write(body);
            out.close();
        }
        status = con.getResponseCode();
        cookies.put(url.toURI(), con.getHeaderFields());
        location = con.getHeaderField("Location");
        InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0;) {
                buf.write(b, 0, n);
            }
            in.close();
        }
        return buf.toByteArray();
    }
}
