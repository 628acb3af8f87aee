/*
 * Stands in for the app's HTTP server (config/UrlConfig's paths under /index.php): a loopback server whose data live in memory,
 * seeded from seed.json beside it; each reply is computed from the request and those data, in the envelope net.BaseResponse reads.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class LocalServer {

    public final Db db;
    private final HttpServer http;
    private final Map<String, Api> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private static String base = "";

    private LocalServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = Db.load(LocalServer.class.getResourceAsStream("/seed.json"));
        LoginApi.register(this);
        HomeApi.register(this);
        NearbyApi.register(this);
        CircleApi.register(this);
        ImApi.register(this);
        MyApi.register(this);
        ImRelay.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static LocalServer start() throws IOException {
        LocalServer server = new LocalServer();
        server.http.start();
        return server;
    }

    /** Drops every change: the data are the seed's again. */
    public void reset() {
        db.reset(LocalServer.class.getResourceAsStream("/seed.json"));
    }

    public String baseUrl() {
        return base + "/index.php";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** Full URL of an image: a seed file under data/images, or one the app uploaded. */
    public static String imageUrl(String name) {
        return base + "/images/" + name;
    }

    /** Keeps an uploaded Base64 image and gives its URL. */
    public String saveImage(String base64) {
        String name = "up" + images.size() + "_" + System.nanoTime() + ".jpg";
        images.put(name, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        return imageUrl(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.startsWith("/images/")) {
            String name = path.substring("/images/".length());
            body = images.get(name);
            if (body == null) {
                InputStream in = LocalServer.class.getResourceAsStream("/images/" + name);
                body = in == null ? null : in.readAllBytes();
            }
            type = "image/" + (name.endsWith(".png") ? "png" : "jpeg");
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        } else {
            Req req = new Req(path.replaceFirst("^/index\\.php", ""), form(exchange), exchange.getRequestHeaders().getFirst("token"), db);
            Api api = routes.get(req.path);
            Reply reply;
            try {
                // A signed-in path with a token that no user holds any more: the account has signed in on another device since.
                reply = api == null ? Reply.fail(404, "no such path " + req.path)
                        : !req.path.startsWith("/api/login/") && req.hasToken() && req.uid() == null
                        ? Reply.fail(1, "账号已在其他设备登录") : api.handle(req);
            } catch (Exception e) {
                reply = Reply.fail(500, String.valueOf(e));
            }
            body = reply.toJson().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(bytes);
        for (String text : new String[]{exchange.getRequestURI().getRawQuery(), bytes.toString(StandardCharsets.UTF_8)}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }
}
