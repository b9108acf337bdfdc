package jp.co.prideza.it;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the running program as a browser does: one session cookie, forms posted to /Servlet
 * in the pages' encoding (Windows-31J), pages read back as text.
 */
public class Browser {

    public static final String BASE = System.getProperty("test.base", "http://localhost:18080/prideza");
    public static final String CHARSET = "Windows-31J";

    static {
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    /** HTTP status of the last request */
    public int status;

    /** Location header of the last request (redirects are not followed) */
    public String location;

    /** GET of a path under the context, returns the page text */
    public String get(String path) throws Exception {
        return send(path, null);
    }

    /** POST of an event to /Servlet with name/value pairs, returns the page text */
    public String post(String eventName, String... nameValues) throws Exception {
        StringBuilder body = new StringBuilder("eventName=").append(eventName);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            body.append('&').append(URLEncoder.encode(nameValues[i], CHARSET))
                .append('=').append(URLEncoder.encode(nameValues[i + 1], CHARSET));
        }
        return send("/Servlet", body.toString());
    }

    /** logs in; returns the page the login answers with */
    public String login(String account, String password) throws Exception {
        get("/Servlet");
        return post("LOGIN_EVENT", "account", account, "password", password);
    }

    private String send(String path, String body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(BASE + path).openConnection();
        con.setInstanceFollowRedirects(false);
        if (body != null) {
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = con.getOutputStream();
            out.write(body.getBytes(CHARSET));
            out.close();
        }
        status = con.getResponseCode();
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
