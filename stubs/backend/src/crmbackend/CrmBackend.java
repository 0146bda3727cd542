/*
 * Backend replacement (stand-in for the company's CRM server, which can't be had): a small working server on loopback
 * that the app reaches through MyHttpUtil. Plain JDK HttpServer + Gson. Its data lives in memory, loaded at start from
 * stubs/backend/data.json; every answer is computed from that data and the request, and signs, declarations,
 * subscriptions and the like change the stored state.
 *
 * Request: PostData's JSON {time, token, form, operateCode, operateName, reqData:{...}, sign}; reply {repCode, repMsg,
 * repData}: "0000" success, "0104" unknown token on a call that needs one, other codes refuse.
 * Paths are answered under /api/ plain and with a module route prefix (/api/<dimCodeRoute>/crm/...); requests in
 * absolute form (sent through a JVM http proxy pointed here) are answered the same way.
 * Run alone: see README ("The backend replacement").
 */
package crmbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class CrmBackend {

    /** One endpoint: computes repData from the request, or throws Refused. */
    public interface Endpoint {
        JsonElement handle(Call call) throws Refused;
    }

    /**
     * A page computed from the data under BASEWEBURL (stand-ins for outside web services, such as the e-sign
     * provider's pages): answers its html, or "redirect:<url>" to send the browser on.
     */
    public interface Page {
        String render(String path) throws Refused;
    }

    /** A refusal: repCode and repMsg sent back instead of "0000". */
    public static class Refused extends Exception {
        final String code;

        public Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as an endpoint sees it. */
    public static class Call {
        public final JsonObject body;
        public final JsonObject req;
        /** the logged-in customer (null on the calls that need no token) */
        public JsonObject customer;
        public final String token;
        public final String baseUrl;
        /** the Accept-Language header the app sends ("zh-cn", "en-us"; the SMIL line follows the app language) */
        public String language;

        Call(JsonObject body, String baseUrl) {
            this.body = body;
            this.req = body.has("reqData") && body.get("reqData").isJsonObject() ? body.getAsJsonObject("reqData") : new JsonObject();
            this.token = str(body, "token");
            this.baseUrl = baseUrl;
        }

        /** a request value: reqData first, then the top level (some callers put keys there) */
        public String get(String key) {
            String v = str(req, key);
            if (v == null) v = str(body, key);
            return v == null || v.equals("null") ? null : v;
        }

        public String get(String key, String dflt) {
            String v = get(key);
            return v == null || v.isEmpty() ? dflt : v;
        }

        public int getInt(String key, int dflt) {
            try {
                return Integer.parseInt(get(key, String.valueOf(dflt)).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** a list value sent with pushArray (a JSON array), or null */
        public JsonArray array(String key) {
            JsonElement e = req.has(key) ? req.get(key) : body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final JsonObject db;
    final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** computed pages by path prefix */
    final Map<String, Page> pages = new ConcurrentHashMap<>();
    /** paths answered without a token */
    final Set<String> open = new HashSet<>();
    /** token -> customer id */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** SMS stand-in: telephone -> the last code "sent" to it, and its codeKey */
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** uploaded files: name -> bytes */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Path webDir;
    final Path dataFile;
    /** how many SMS the stand-in has "sent" */
    final AtomicInteger smsSent = new AtomicInteger();
    final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public CrmBackend(Path dataFile, Path webDir) throws IOException {
        this.dataFile = dataFile;
        this.db = load(dataFile);
        this.webDir = webDir;
        AccountEndpoints.register(this);
        LsgEndpoints.register(this);
        YwEndpoints.register(this);
        SmilEndpoints.register(this);
        StandardEndpoints.register(this);
        MineEndpoints.register(this);
        LsvEndpoints.register(this);
    }

    /** The backend with the data and pages of stubs/backend (paths relative to the project folder). */
    public static CrmBackend fromProject() throws IOException {
        Path base = Paths.get("stubs", "backend");
        return new CrmBackend(base.resolve("data.json"), base.resolve("web"));
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public void registerPage(String prefix, Page page) {
        pages.put(prefix, page);
    }

    public void registerOpen(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        open.add(path);
    }

    /** Starts on 127.0.0.1 (port 0: a free one). */
    public CrmBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** the address to give the app as BASEURL */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    /** the address to give the app as BASEWEBURL */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The SMS stand-in's log: the last code sent to this telephone, or null. */
    public String lastSmsCode(String telephone) {
        String[] c = smsCodes.get(telephone);
        return c == null ? null : c[0];
    }

    /** Back to the data file's state, as after a restart: data reloaded, tokens, codes and uploads forgotten. */
    public void reset() throws IOException {
        JsonObject fresh = load(dataFile);
        synchronized (db) {
            for (String key : new HashSet<>(db.keySet())) db.remove(key);
            for (String key : fresh.keySet()) db.add(key, fresh.get(key));
        }
        tokens.clear();
        smsCodes.clear();
        files.clear();
    }

    /** The SMS stand-in's count of codes sent so far. */
    public int smsSent() {
        return smsSent.get();
    }

    private static JsonObject load(Path dataFile) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Forgets every token issued (as after a server restart). */
    public void forgetTokens() {
        tokens.clear();
    }

    public JsonObject data() {
        return db;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("/files/")) {
                byte[] f = files.get(path.substring("/files/".length()));
                send(ex, f == null ? 404 : 200, "image/jpeg", f == null ? new byte[0] : f);
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()), base);
            } else {
                page(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String base) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(ex.getRequestBody());
        if (ct != null && ct.startsWith("multipart/")) {
            upload(ex, path, ct, raw, base);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        String name = path;
        if (endpoint == null && path.indexOf('/') > 0) {
            // route prefix: <dimCodeRoute>/crm/...
            name = path.substring(path.indexOf('/') + 1);
            endpoint = endpoints.get(name);
        }
        JsonObject reply = new JsonObject();
        if (endpoint == null) {
            reply.addProperty("repCode", "0404");
            reply.addProperty("repMsg", "接口不存在: " + path);
            reply.add("repData", JsonNull.INSTANCE);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Call call = new Call(body, base);
            call.language = ex.getRequestHeaders().getFirst("Accept-Language");
            try {
                String id = call.token == null ? null : tokens.get(call.token);
                if (id != null) call.customer = customer(id);
                if (!open.contains(name) && call.customer == null) throw new Refused("0104", "登录已过期，请重新登录");
                JsonElement data;
                synchronized (db) {
                    data = endpoint.handle(call);
                }
                reply.addProperty("repCode", "0000");
                reply.addProperty("repMsg", "成功");
                reply.add("repData", data == null ? JsonNull.INSTANCE : data);
            } catch (Refused r) {
                reply.addProperty("repCode", r.code);
                reply.addProperty("repMsg", r.getMessage());
                reply.add("repData", JsonNull.INSTANCE);
            }
        }
        log(path + " -> " + reply.get("repCode").getAsString());
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** file/nfsController/nfsUpload, file/ProfilePhotoUploadController/AppUpload: keeps the file, answers ["<url>"] */
    private void upload(HttpExchange ex, String path, String contentType, byte[] raw, String base) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String latin = new String(raw, StandardCharsets.ISO_8859_1);
        StringBuilder urls = new StringBuilder("[");
        int at = latin.indexOf(boundary);
        while (at >= 0) {
            int next = latin.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = latin.substring(at + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = "f" + (files.size() + 1) + "_" + Math.abs(random.nextInt()) + ".jpg";
                files.put(name, content);
                if (urls.length() > 1) urls.append(',');
                urls.append('"').append(base).append("files/").append(name).append('"');
            }
            at = next;
        }
        urls.append(']');
        log(path + " -> " + urls);
        send(ex, 200, "application/json;charset=utf-8", urls.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** plain web pages under BASEWEBURL (stubs/backend/web); a page that is not there gets a plain page naming it */
    private void page(HttpExchange ex, String path) throws IOException {
        for (Map.Entry<String, Page> p : pages.entrySet()) {
            if (!path.startsWith(p.getKey())) continue;
            String html;
            synchronized (db) {
                try {
                    html = p.getValue().render(path);
                } catch (Refused r) {
                    html = "<html><head><meta charset=\"utf-8\"><title>" + r.getMessage() + "</title></head><body><h3>"
                            + r.getMessage() + "</h3></body></html>";
                }
            }
            log(path + (html.startsWith("redirect:") ? " -> " + html : ""));
            if (html.startsWith("redirect:")) {
                ex.getResponseHeaders().set("Location", html.substring("redirect:".length()));
                send(ex, 302, "text/html;charset=utf-8", new byte[0]);
            } else {
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Path file = webDir.resolve(path.replaceFirst("^/+", "")).normalize();
        byte[] body;
        if (file.startsWith(webDir) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            body = ("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>" + path
                    + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, "text/html;charset=utf-8", body);
    }

    // ---- data helpers for the endpoints ----

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject customer(String id) {
        for (JsonElement e : table("customers")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    public String newToken(String customerId) {
        String token = customerId + "_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, customerId);
        return token;
    }

    /** SMS stand-in: "sends" a new 6-digit code to the telephone (written to the log) and returns its codeKey. */
    public String sendSms(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        String codeKey = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        smsCodes.put(telephone, new String[]{code, codeKey});
        smsSent.incrementAndGet();
        log("SMS to " + telephone + ": 验证码 " + code);
        return codeKey;
    }

    /** Checks a code against the last one sent to the telephone; a used code is spent. */
    public void checkSms(String telephone, String code, String codeKey) throws Refused {
        String[] sent = telephone == null ? null : smsCodes.get(telephone);
        if (sent == null || !sent[0].equals(code) || (codeKey != null && !sent[1].equals(codeKey))) {
            throw new Refused("0001", "验证码错误");
        }
        smsCodes.remove(telephone);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        CrmBackend backend = fromProject().start(port);
        System.out.println("BASEURL=" + backend.apiUrl() + "  BASEWEBURL=" + backend.baseUrl() + "  (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    static Set<String> setOf(String... s) {
        return new HashSet<>(Arrays.asList(s));
    }
}
