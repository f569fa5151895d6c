/* Local stand-in for the app's backend server: a JDK HttpServer that answers the paths of
 * src/main/assets/api.properties (path = key, under sbase). Requests come as the app's HttpManager
 * sends them (form or multipart POST, one GET; headers userid/token); replies are the envelope the
 * beans parse, {"code":"200","message":"...","data":...}, lists under data.array. State lives in
 * Store (memory only). Endpoint groups (one *Api class an area) register themselves in start().
 *   Tests:   StubServer s = StubServer.start(0); s.settings() -> ApiFactory.setValue(...); s.stop();
 *   By hand: tools/server.sh [port] [host]                                                       */
package cn.sellazo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One endpoint: returns the reply's data (any Gson-serialisable value, null for none) or a Raw reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A reply with this code and message instead of "200" (e.g. 400 bad input, 601 token replaced). */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not the JSON envelope: a file or a web page. */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Raw notFound() {
            return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A file part of a multipart request. */
    public static class Part {
        public final String filename;
        public final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: its path key, fields (query, form or multipart), files, headers and the logged-in account. */
    public static class Call {
        public final String method, key, rest;
        public final Headers headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        public final Store store;
        public Store.Account user;
        /** The reply's message; handlers change it. */
        public String message = "成功";
        private final String base;
        private String badRequest;

        Call(String method, String key, String rest, Headers headers, Store store, String base) {
            this.method = method;
            this.key = key;
            this.rest = rest;
            this.headers = headers;
            this.store = store;
            this.base = base;
        }

        /** The field's trimmed value, or null when it was not sent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? null : v.trim();
        }

        public boolean has(String name) {
            String v = param(name);
            return v != null && !v.isEmpty();
        }

        /** The field's value; a 400 reply "<label>不能为空" when it is missing or empty. */
        public String require(String name, String label) {
            if (!has(name)) {
                throw new ApiError("400", label + "不能为空");
            }
            return param(name);
        }

        /** A field the app encrypted with RsaEncryptor, decrypted. */
        public String decrypt(String name, String label) {
            String plain = store.decrypt(require(name, label));
            if (plain == null) {
                throw new ApiError("400", label + "解密失败");
            }
            return plain;
        }

        /** A field naming a user id must name the logged-in account. */
        public void own(String name) {
            if (has(name) && !param(name).equals(user.userId)) {
                throw new ApiError("403", "无权操作其他用户的数据");
            }
        }

        /** One page of the list (fields page and pageSize); a 402 reply with the message when it is empty,
         *  which the screens show as their no-data view. */
        public <T> List<T> page(List<T> all, String empty) {
            List<T> page = Store.page(all, param("page"), param("pageSize"));
            if (page.isEmpty()) {
                throw new ApiError("402", empty);
            }
            return page;
        }

        public byte[] file(String name) {
            Part p = files.get(name);
            return p == null || p.bytes.length == 0 ? null : p.bytes;
        }

        /** The absolute URL of a path on this server (as the client reached it); full URLs stay as they are. */
        public String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
                return path == null ? "" : path;
            }
            return base + path;
        }

        public String baseUrl() {
            return base;
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final String host;
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(Store store, String host) {
        this.store = store;
        this.host = host;
    }

    /* ---------------------------------------------------------------- API for tests and main */

    /** Starts a server with fresh state on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public static StubServer start(String host, int port) throws IOException {
        StubServer s = new StubServer(new Store(), host);
        CoreApi.register(s);
        AccountApi.register(s);
        GrowthApi.register(s);
        AddressApi.register(s);
        FollowApi.register(s);
        MsgApi.register(s);
        WebApi.register(s);
        ShopApi.register(s);
        WaBaoApi.register(s);
        RentApi.register(s);
        PointsApi.register(s);
        CommunityApi.register(s);
        HealthApi.register(s);
        MineApi.register(s);
        s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for sbase. */
    public String baseUrl() {
        return "http://" + ("0.0.0.0".equals(host) ? "127.0.0.1" : host) + ":" + port() + "/";
    }

    /** The api.properties values that name this server; apply each with ApiFactory.setValue(key, value). */
    public Map<String, String> settings() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("sbase", baseUrl());
        m.put("appupdate", baseUrl() + "appdownload");
        m.put("appwwwfitgeneralcom", baseUrl() + "kefu");
        return m;
    }

    /** The SMS code last sent to phone and still valid (what the user would read on the phone), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.SmsCode s = store.smsCodes.get(phone);
            return s == null || s.expires < System.currentTimeMillis() ? null : s.code;
        }
    }

    /** The state; synchronize on it when changing it while the server runs. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers an endpoint anyone may call. */
    public void open(String key, Handler h) {
        routes.put(key, new Route(false, h));
    }

    /** Registers an endpoint that needs a login (headers userid + token); Call.user is that account. */
    public void user(String key, Handler h) {
        routes.put(key, new Route(true, h));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(args.length > 1 ? args[1] : "127.0.0.1", port);
        System.out.println("Stand-in backend running at " + s.baseUrl() + " (sbase); endpoints: " + s.routes.keySet());
    }

    /* ---------------------------------------------------------------- request handling */

    private void serve(HttpExchange ex) throws IOException {
        Raw reply;
        String code;
        String path = decode(ex.getRequestURI().getRawPath().substring(1));
        int slash = path.indexOf('/');
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        Call c = new Call(ex.getRequestMethod(), slash < 0 ? path : path.substring(0, slash),
                slash < 0 ? "" : path.substring(slash + 1), ex.getRequestHeaders(), store,
                hostHeader == null ? baseUrl() : "http://" + hostHeader + "/");
        try {
            readFields(ex, c);
        } catch (RuntimeException e) {
            c.badRequest = e.toString();   // answered with 400 below
        }
        synchronized (store) {
            Object data = null;
            try {
                Route r = routes.get(c.key);
                if (r == null) {
                    throw new ApiError("404", "接口不存在: " + c.key);
                }
                if (c.badRequest != null) {
                    throw new ApiError("400", "请求格式错误");
                }
                if (r.login) {
                    c.user = authenticate(c);
                }
                data = r.handler.handle(c);
                code = "200";
            } catch (ApiError e) {
                code = e.code;
                c.message = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = "500";
                c.message = "服务器内部错误";
            }
            if (data instanceof Raw) {
                reply = (Raw) data;
                code = String.valueOf(reply.status);
            } else {
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", code);
                env.put("message", c.message);
                if (data != null) {
                    env.put("data", data);
                }
                reply = new Raw("404".equals(code) ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
        }
        System.out.println("[stub-server] " + c.method + " /" + path
                + (c.user != null ? " (user " + c.user.userId + ")" : "") + " -> " + code
                + (reply.contentType.startsWith("application/json") ? " " + c.message : ""));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    /** 602 when the request carries no valid login, 601 when its token is not the account's current one. */
    private Store.Account authenticate(Call c) {
        String userId = c.headers.getFirst("userid"), token = c.headers.getFirst("token");
        Store.Account a = userId == null ? null : store.accounts.get(userId.trim());
        if (a == null || token == null || token.trim().isEmpty()) {
            throw new ApiError("602", "登录信息无效，请重新登录");
        }
        if (!token.trim().equals(a.token)) {
            throw new ApiError("601", "您的账号已在其他设备登录");
        }
        return a;
    }

    /** Query string, then the body: form fields, multipart fields and files, or a JSON object's fields. */
    private static void readFields(HttpExchange ex, Call c) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, c.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!m.find()) {
                throw new IllegalArgumentException("multipart without boundary");
            }
            parseMultipart(body, m.group(1), c);
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    c.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            into.put(formDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : formDecode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\""), filename = Pattern.compile(";\\s*filename=\"([^\"]*)\"");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;   // closing delimiter
            }
            start += 2;  // CRLF after the delimiter
            int next = indexOf(body, delimiter, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                throw new IllegalArgumentException("broken multipart body");
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            Matcher n = name.matcher(head), f = filename.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    c.files.put(n.group(1), new Part(f.group(1), content));
                } else {
                    c.params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String formDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String path) {
        return formDecode(path.replace("+", "%2B"));
    }

    /* ---------------------------------------------------------------- helpers for endpoint groups */

    /** A JSON object from key/value pairs, in order: map("id", "1", "name", "x"). */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** The list wrapper the *Array beans parse: {"array":[...]}. */
    public static Map<String, Object> array(List<?> items) {
        return map("array", items);
    }
}
