/*
 * Stand-in for the app's real API server. Serves the WordPress-style JSON API the app calls
 * (/wp-json/v2/androidapp/..., /wp-json/jwt-auth/v1/token), the APK download links and the
 * images, for every host name, over HTTPS and plain HTTP. The catalog comes from the class path
 * resource /stub-catalog.json; accounts and comments live in memory for one run.
 */
package com.garvinix.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final int PAGE = 15;
    private static final String API = "/wp-json/v2/androidapp/";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Map<String, String> TYPES = Map.of("12", "games", "42", "apps");
    private static final String LOST_PASSWORD = "<!DOCTYPE html><html><head><title>Lost your password?</title></head>"
            + "<body><h1>Lost your password?</h1><p>Enter your username or email address. You will receive a link"
            + " to create a new password via email.</p><form method=\"post\"><input type=\"text\" name=\"user_login\">"
            + "<button type=\"submit\">Reset password</button></form></body></html>";

    private final Catalog catalog;
    private final Accounts accounts;
    private final Reviews reviews;
    private final byte[] icon;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private HttpsServer https;
    private HttpServer http;

    private StubServer() throws IOException {
        try (InputStream in = resource("/stub-catalog.json")) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            catalog = new Catalog(root);
        }
        try (InputStream in = resource("/stub-icon.png")) {
            icon = in.readAllBytes();
        }
        accounts = new Accounts(catalog.users);
        reviews = new Reviews(catalog, accounts);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("class path resource " + name + " not found");
        }
        return in;
    }

    public static StubServer start(String tlsDir, int httpsPort, int httpPort) throws Exception {
        StubServer server = new StubServer();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext(tlsDir)));
        server.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        for (HttpServer s : List.of(server.https, server.http)) {
            s.createContext("/", server::handle);
            s.setExecutor(server.pool);
            s.start();
        }
        return server;
    }

    private static SSLContext sslContext(String tlsDir) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(tlsDir, "server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** The path and query of every request received, in order. */
    public List<String> received() {
        return received;
    }

    /** Answers the path (without a trailing slash) with this JSON instead of the catalog's. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public void stop() {
        https.stop(0);
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        String tlsDir = args.length > 0 ? args[0] : "target/tls";
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : 80;
        StubServer server = start(tlsDir, httpsPort, httpPort);
        System.out.println("Stand-in API server on https port " + server.httpsPort() + " and http port " + server.httpPort());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = route(exchange);
            } catch (RuntimeException e) {
                reply = Reply.error(500, "internal_error", String.valueOf(e));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
            exchange.sendResponseHeaders(reply.status(), head ? -1 : reply.body().length);
            if (!head) {
                exchange.getResponseBody().write(reply.body());
            }
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        received.add(exchange.getRequestURI().toString());
        String path = exchange.getRequestURI().getPath();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : null;
        Params p = new Params(exchange.getRequestURI().getRawQuery(), form);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (path.endsWith(".png")) {
            return new Reply(200, "image/png", icon);
        }
        if (path.endsWith(".apk")) {
            byte[] file = catalog.file(path);
            return file == null ? notFound() : new Reply(200, "application/vnd.android.package-archive", file);
        }
        String name = path.replaceAll("/+$", "");
        if (answers.containsKey(name)) {
            return Reply.ok(JsonParser.parseString(answers.get(name)));
        }
        if (name.equals("/my-account/lost-password")) {
            return Reply.html(LOST_PASSWORD);
        }
        if (name.equals("/wp-json/jwt-auth/v1/token")) {
            return accounts.login(p);
        }
        if (!name.startsWith(API)) {
            return notFound();
        }
        return switch (name.substring(API.length())) {
            case "get_developers" -> Reply.ok(catalog.developers());
            case "fetch_app_details" -> Reply.ok(catalog.byDevIds(p.all("dev_id")));
            case "get_apks_with_offset" -> Reply.ok(catalog.page(p.get("app_type"), p.integer("offset", 0)));
            case "sub_categories" -> Reply.ok(catalog.subCategories(TYPES.get(p.text("type"))));
            case "related_apks" -> Reply.ok(catalog.related(p.integer("dev_parent_id", -1),
                    p.integer("post_id", -1), p.integer("app_sub_cat_id", -1), p.integer("offset", 0)));
            case "older_versions" -> Reply.ok(catalog.olderVersions(p.integer("post_id", -1)));
            case "get_ads_status" -> Reply.ok(catalog.ads);
            case "app_top_banner" -> Reply.ok(catalog.banners);
            case "apksignup" -> accounts.signUp(p);
            case "get_apk_comments" -> reviews.ofApp(p);
            case "get_apk_comments_for_user" -> reviews.ofUser(p);
            case "get_child_comments" -> reviews.children(p);
            case "apkcomment" -> reviews.post(p, auth);
            case "edit_comment" -> reviews.edit(p, auth);
            case "commentupdown" -> reviews.vote(p, auth);
            default -> notFound();
        };
    }

    private static Reply notFound() {
        return Reply.error(404, "rest_no_route", "No route was found matching the URL and request method.");
    }
}
