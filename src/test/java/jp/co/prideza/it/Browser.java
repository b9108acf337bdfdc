package jp.co.prideza.it;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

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

    private String send(String path, byte[] body, String contentType) throws Exception {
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
        return new String(buf.toByteArray(), CHARSET);
    }
}
