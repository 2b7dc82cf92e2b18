/*
 * Stands in for the app's own school server (the "Interface/..." endpoints of rx/ApiService), which
 * can't be had. A JDK com.sun.net.httpserver server on 127.0.0.1: state lives in memory (Store),
 * seeded from school.json; each endpoint is a Handler in a map keyed by its path
 * ("Interface/login"), answering the envelope {"code": "200", "msg": "...", "data": ...} that
 * RetrofitUtils unwraps. Start: main(port) or, in-process, start(port) / stop().
 */
package com.yl.hsstudy.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** One endpoint: returns the envelope's data (a JsonElement, String or null), or throws ApiError. */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** Thrown by a handler for a form of its endpoint that another part of the app answers. */
    public static class Pass extends ApiError {
        public Pass(Req req) {
            super("404", "未实现的接口: " + req.endpoint);
        }
    }

    /** A failed answer: the envelope's code and msg. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: its form / query / multipart fields, files and cookie session. */
    public class Req {
        public final String endpoint;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** Per-client memory (kept by the app's cookie jar until cookieClear()). */
        public final Map<String, String> session;
        /** Envelope msg of a successful answer; handlers may change it. */
        public String msg = "成功";

        Req(String endpoint, Map<String, String> session) {
            this.endpoint = endpoint;
            this.session = session;
        }

        /** The field's first value, "" when absent. */
        public String param(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        public List<String> params(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        /** The field, or ApiError 10001 naming it when empty. */
        public String need(String name) throws ApiError {
            String v = param(name);
            if (v.trim().isEmpty()) throw new ApiError("10001", "缺少参数: " + name);
            return v;
        }

        /** The signed-in account: by TOKEN, else by the session's login; ApiError 10002 otherwise. */
        public JsonObject user() throws ApiError {
            String uuid = tokens.get(param("TOKEN"));
            if (uuid == null) uuid = session.get("uuid");
            JsonObject u = uuid == null ? null : store.find("users", "uuid", uuid);
            if (u == null) throw new ApiError("10002", "登录已失效，请重新登录");
            return u;
        }
    }

    /** A reply sent as it is, outside the envelope (the IM stand-in's plain JSON). */
    public static class Raw {
        final int status;
        final Object body;

        public Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final String SESSION_COOKIE = "HSSESSION";
    private static BackendServer sRunning;

    public final Store store;
    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Map<String, String>> sessions = new HashMap<>();
    /** Live login tokens -> account uuid. The same token is the account's IM token. */
    final Map<String, String> tokens = new HashMap<>();
    private HttpServer http;

    /** SMS codes last sent, by phone (also printed on stdout). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final AccountApi accounts;
    final ContentApi contents;
    final ClassApi classes;

    public BackendServer(Store store) {
        this.store = store;
        accounts = new AccountApi(this);
        new ImApi(this);
        new FamilyApi(this, new CampusApi(this));
        new SocialApi(this);
        contents = new ContentApi(this);
        new SchoolApi(this);
        classes = new ClassApi(this);
    }

    /**
     * Adds the handler of an endpoint path, e.g. "Interface/login". Where a part of the app
     * already answers the path, the new handler answers first and hands the request on to it by
     * throwing Pass (two parts that send different forms of one endpoint).
     */
    public void on(String endpoint, Handler handler) {
        Handler previous = handlers.get(endpoint);
        handlers.put(endpoint, previous == null ? handler : req -> {
            try {
                return handler.handle(req);
            } catch (Pass pass) {
                return previous.handle(req);
            }
        });
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts a server seeded from the data file on 127.0.0.1:port (0 = any free port). */
    public static synchronized BackendServer start(int port) throws IOException {
        stop();
        BackendServer b = new BackendServer(Store.load());
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.http.createContext("/", b::serve);
        b.http.start();
        sRunning = b;
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port() + "/");
        return b;
    }

    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.http.stop(0);
            sRunning = null;
        }
    }

    /** The running server (null when stopped); tests read state through it. */
    public static BackendServer running() {
        return sRunning;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    /** True when token is a live login token (= IM token) of the account whose uuid is accid. */
    public synchronized boolean isLiveToken(String accid, String token) {
        return accid != null && accid.equals(tokens.get(token));
    }

    /** A fresh random token (hex). */
    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        JsonObject envelope = new JsonObject();
        Map<String, String> session;
        String sid = cookie(ex, SESSION_COOKIE);
        synchronized (this) {
            session = sid == null ? null : sessions.get(sid);
            if (session == null) {
                sid = newToken();
                session = new HashMap<>();
                sessions.put(sid, session);
                ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
            }
        }
        Req req = new Req(path, session);
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), req);
            readBody(ex, req);
            Handler h = handlers.get(path);
            if (h == null) throw new ApiError("404", "未实现的接口: " + path);
            Object data;
            synchronized (this) {
                data = h.handle(req);
            }
            if (data instanceof Raw) {
                send(ex, ((Raw) data).status, gson.toJson(((Raw) data).body));
                return;
            }
            if (data instanceof byte[]) { // an image, sent as it is
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) data);
                }
                return;
            }
            envelope.addProperty("code", "200");
            envelope.addProperty("msg", req.msg);
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            System.out.println("[backend] " + path + " -> " + e.code + " " + e.getMessage());
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", "500");
            envelope.addProperty("msg", "服务器错误: " + e);
            envelope.add("data", null);
        }
        send(ex, 200, gson.toJson(envelope));
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static void add(Req req, String name, String value) {
        req.params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private static void parseQuery(String raw, Req req) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            add(req, URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.ISO_8859_1), req);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(body, boundary, req);
        }
    }

    /** Splits a multipart body; parts with a filename go to files, the others to params (UTF-8). */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                String filename = new String(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                req.files.put(name, new Upload(filename, bytes));
            } else {
                add(req, name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
