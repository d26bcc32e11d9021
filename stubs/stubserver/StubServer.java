// Stand-in for the app's backend server and the outside web services it calls (none of them is
// available here): one in-memory server for {domain}router, {domain}statics, ai/upload,
// router/fileToImage, teaching.html, WeChat OAuth, the textin handwriting erase and the alicloud
// barcode lookup. start(port) serves HTTP on port, HTTPS on port+1 and a forward proxy on port+2
// (all ephemeral for port 0); route() points this JVM's HTTP clients at it by the app's host names.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static HttpServer http;
    private static HttpsServer https;
    private static StubNet.Proxy proxy;
    private static ExecutorService pool;
    private static Router router;

    private StubServer() {
    }

    public static synchronized void start(int port) throws Exception {
        if (http != null) return;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        reset();
        InetAddress lo = InetAddress.getLoopbackAddress();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        https = HttpsServer.create(new InetSocketAddress(lo, port == 0 ? 0 : port + 1), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(StubNet.serverContext(StubNet.keyStore())));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", StubServer::serve);
            s.setExecutor(pool);
            s.start();
        }
        proxy = new StubNet.Proxy(port == 0 ? 0 : port + 2, http.getAddress().getPort(), https.getAddress().getPort());
        proxy.start();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        try {
            proxy.socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        http = null;
    }

    /** Drops all state and starts again from the seed data. */
    public static synchronized void reset() throws IOException {
        router = new Router(loadSeed());
    }

    /** The seed: -Dstubserver.seed=<file>, else stubserver/seed.json on the class path, else stubs/stubserver/seed.json. */
    private static JSONObject loadSeed() throws IOException {
        String path = System.getProperty("stubserver.seed");
        if (path == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
                if (in != null) return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            path = "stubs/stubserver/seed.json";
        }
        return JSON.parseObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    public static int port() {
        return http.getAddress().getPort();
    }

    public static int proxyPort() {
        return proxy.socket.getLocalPort();
    }

    /** Routes this JVM's HTTP(S) traffic to the server started here (see StubNet.route). */
    public static void route() throws Exception {
        StubNet.route(proxyPort());
    }

    /** Routes this JVM to a server that main() started in another JVM on port (its proxy is port+2). */
    public static void route(int port) throws Exception {
        StubNet.route(port + 2);
    }

    /** The last SMS code "sent" to the phone number, or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (router) {
            return router.smsCodes.get(mobile);
        }
    }

    /** The print statistics received through useraction.upload. */
    public static List<Map<String, Object>> userActions() {
        synchronized (router) {
            return new ArrayList<>(router.userActions);
        }
    }

    /** The operator answers the open feedback of a user (seen by feedback.answer.get). */
    public static void answerFeedback(String mobile, String answer) {
        synchronized (router) {
            router.answerFeedback(mobile, answer);
        }
    }

    /** Serves a release other than the seed's through app.v, its package under statics. */
    public static void setAppVersion(int versionNo, String versionName, int isDisable) {
        synchronized (router) {
            router.setAppVersion(versionNo, versionName, isDisable);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("stubserver: http://localhost:" + port() + "/ https port " + (port + 1) + ", proxy port " + proxyPort()
                + "; in the app's JVM call StubServer.route(" + port + ") or set -Dhttps.proxyHost=localhost -Dhttps.proxyPort=" + proxyPort()
                + " -Dhttp.proxyHost=localhost -Dhttp.proxyPort=" + proxyPort() + " -Djavax.net.ssl.trustStore="
                + new File(StubNet.dir(), "trust.p12").getAbsolutePath() + " -Djavax.net.ssl.trustStorePassword=" + StubNet.PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
    }

    // ---------------------------------------------------------------- transport
    private static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static void serve(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/statics/")) {
                statics(ex, path.substring("/statics".length()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Part> parts = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type, params, parts);
            } else if (!type.startsWith("application/octet-stream") && !type.startsWith("image/")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                        Object v = e.getValue();
                        if (v != null) params.put(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
                    }
                } else {
                    form(text, params);
                }
            }
            switch (path) {
                case "/router":
                case "/router/":
                    json(ex, call(params));
                    break;
                case "/router/fileupload":
                case "/router/fileuploadnochange":
                    json(ex, upload(parts.get("file"), path.endsWith("nochange")));
                    break;
                case "/router/excel":
                    json(ex, excel(params.get("userId"), parts.get("file")));
                    break;
                case "/router/fileToImage":
                    Part doc = parts.get("file");
                    if (doc == null) send(ex, 400, "text/plain", "file is required".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "application/zip", Images.documentPages(doc.filename, doc.data));
                    break;
                case "/ai/upload":
                    json(ex, grade(params.get("session"), parts.get("file")));
                    break;
                case "/teaching.html":
                    send(ex, 200, "text/html; charset=utf-8", teaching(params.get("machine_id")).getBytes(StandardCharsets.UTF_8));
                    break;
                case "/sns/oauth2/access_token":
                case "/sns/userinfo":
                    json(ex, weChat(path, params));
                    break;
                case "/ai/service/v1/handwritten_erase":
                    json(ex, erase(body));
                    break;
                case "/barcode2/query":
                    json(ex, barcode(params.get("barcode")));
                    break;
                default:
                    send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    private static JSONObject call(Map<String, String> params) {
        synchronized (router) {
            return router.handle(params);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void multipart(byte[] body, String type, Map<String, String> params, Map<String, Part> parts) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null && filename != null) parts.put(name, new Part(filename, content));
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static void statics(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (router) {
            data = router.files.get(URLDecoder.decode(path, StandardCharsets.UTF_8));
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("ttf") ? "font/ttf"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) {
            send(ex, 200, type, data);
            return;
        }
        int from = Integer.parseInt(range.group(1));
        int to = range.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(range.group(2)));
        if (from >= data.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
    }

    // ---------------------------------------------------------------- non-router endpoints
    private static JSONObject upload(Part file, boolean keepName) {
        if (file == null || file.data.length == 0) return Router.reply("-1", "file is required", null);
        String name = URLDecoder.decode(file.filename, StandardCharsets.UTF_8);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        String rel;
        synchronized (router) {
            // nochange keeps the file name, under a folder of its own per upload (/upload/<n>/<name>)
            rel = keepName && !name.isEmpty() ? "/upload/" + ++router.uploads + "/" + name
                    : "/upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
            router.files.put(rel, file.data);
        }
        return Router.reply("0", "ok", Router.obj("file_url", rel));
    }

    private static JSONObject excel(String userId, Part file) {
        if (file == null) return Router.reply("-1", "file is required", null);
        synchronized (router) {
            try {
                return Router.reply("0", "ok", router.excelUpload(userId == null ? "" : userId,
                        URLDecoder.decode(file.filename, StandardCharsets.UTF_8), file.data));
            } catch (Router.ApiError e) {
                return Router.reply(e.code, e.getMessage(), null);
            }
        }
    }

    /** ai/upload stand-in: no grading; the whole page comes back as one ungraded question. */
    private static JSONObject grade(String session, Part file) {
        synchronized (router) {
            if (session == null || !router.sessions.containsKey(session)) return Router.reply("-6", "not logged in", null);
        }
        List<JSONObject> results = new ArrayList<>();
        java.awt.image.BufferedImage img = Images.read(file == null ? null : file.data);
        if (img != null) {
            int w = img.getWidth(), h = img.getHeight();
            JSONObject page = box(0, 0, w, h);
            results.add(Router.obj("isCorrect", false, "questionText", "", "analysis", "not graded (stand-in)",
                    "userAnswer", Router.obj("text", "", "coord", box(w / 10, h * 6 / 10, w * 9 / 10, h * 9 / 10)), "questionCoord", page));
        }
        return Router.reply("0", "ok", Router.obj("evaluationResults", results));
    }

    private static JSONObject box(int x1, int y1, int x2, int y2) {
        return Router.obj("leftTop", Router.obj("x", x1, "y", y1), "rightBottom", Router.obj("x", x2, "y", y2));
    }

    private static String teaching(String machineId) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>FAQ</title></head><body><h1>FAQ</h1><ul>");
        synchronized (router) {
            for (JSONObject v : Router.list(router.seed.getJSONArray("videos"))) {
                if (v.getJSONArray("machines").isEmpty() || v.getJSONArray("machines").contains(machineId)) {
                    html.append("<li>").append(v.getString("video_title").replace("<", "&lt;")).append("</li>");
                }
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    /** WeChat OAuth stand-in: the openid follows from the authorisation code. */
    private static JSONObject weChat(String path, Map<String, String> params) {
        synchronized (router) {
            if (path.endsWith("access_token")) {
                String code = params.getOrDefault("code", "");
                if (code.isEmpty()) return Router.obj("errcode", 40029, "errmsg", "invalid code");
                String token = UUID.randomUUID().toString().replace("-", "");
                // The openid is built from the authorisation code itself, so the same code always
                // gives the same user and can be exchanged any number of times, each time for a
                // fresh token; on WeChat a code can be exchanged only once, and the openid does
                // not come from it.
                router.wxTokens.put(token, "openid-" + code);
                // The reply claims a lifetime of 7200 seconds, but this stub never expires a
                // token: it stays in wxTokens until reset() builds a new router. The refresh_token
                // is only the token plus "r", and no path here accepts it, whereas WeChat has its
                // own refresh endpoint.
                return Router.obj("access_token", token, "expires_in", 7200, "refresh_token", token + "r", "openid", "openid-" + code,
                        "scope", "snsapi_userinfo", "unionid", "unionid-" + code);
            }
            String openid = router.wxTokens.get(params.getOrDefault("access_token", ""));
            if (openid == null || !openid.equals(params.get("openid"))) return Router.obj("errcode", 40001, "errmsg", "invalid credential");
            // The profile is fixed whatever the user: nickname and unionid come from the code
            // (substring(7) strips the "openid-" prefix), and sex, city, country, avatar and
            // privileges are always empty or zero. WeChat returns the user's real profile instead.
            return Router.obj("openid", openid, "nickname", "WeChat " + openid.substring(7), "sex", 0, "language", "en", "city", "",
                    "province", "", "country", "", "headimgurl", "", "privilege", new ArrayList<>(), "unionid", "unionid-" + openid.substring(7));
        }
    }

    private static JSONObject erase(byte[] image) {
        byte[] out = Images.erasePen(image);
        if (out == null) return Router.obj("code", 40003, "message", "the image cannot be read");
        return Router.obj("code", 200, "message", "success", "result", Router.obj("image", Base64.getEncoder().encodeToString(out)));
    }

    private static JSONObject barcode(String code) {
        synchronized (router) {
            for (JSONObject p : Router.list(router.seed.getJSONArray("barcodes"))) {
                if (p.getString("barcode").equals(code)) return Router.obj("status", 0, "msg", "ok", "result", p);
            }
        }
        return Router.obj("status", 205, "msg", "no product with this barcode", "result", null);
    }
}
