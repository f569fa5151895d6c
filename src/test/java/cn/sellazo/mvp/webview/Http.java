package cn.sellazo.mvp.webview;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Test support: a page or reply of the backend stand-in, fetched as a WebView (or the app) would. */
public final class Http {

    private Http() {
    }

    public static String get(String url) throws Exception {
        return send(url, null, null, null);
    }

    /** POSTs the form (a=1&b=2), with the login headers when userId is given. */
    public static String post(String url, String form, String userId, String token) throws Exception {
        return send(url, form, userId, token);
    }

    private static String send(String url, String form, String userId, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (userId != null) {
            c.setRequestProperty("userid", userId);
            c.setRequestProperty("token", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
