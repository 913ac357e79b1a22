// Stand-in for the app's REST backend (which can't be had here): the HTTP side. Listens on
// 127.0.0.1 only (JDK HttpServer), routes the paths the app calls, checks the
// "Authorization: Bearer <jwt>" header on every non-public path, serialises all work on the state
// under one lock, and turns errors into the error body. Usable in-process from tests (start, port,
// baseUrl, reset, stop) or alone through main().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Port setting: system property, then environment variable, then {@link #DEFAULT_PORT}; 0 = any free port. */
    public static final String PORT_PROPERTY = "smartbutler.port";
    public static final String PORT_ENV = "SMARTBUTLER_PORT";
    public static final int DEFAULT_PORT = 8086;
    /** How long a PMS resync keeps canDataSwap false, in seconds (decimals allowed); read at each resync. */
    public static final String RESYNC_PROPERTY = "smartbutler.resyncSeconds";
    public static final String RESYNC_ENV = "SMARTBUTLER_RESYNC_SECONDS";
    public static final double DEFAULT_RESYNC_SECONDS = 10;

    private static final int MAX_BODY_BYTES = 32 * 1024 * 1024;
    private static final String JSON = "application/json; charset=utf-8";

    /** What a handler sees of a request. session is null on public paths. */
    private record Call(Store store, JsonObject body, Store.Session session, String token, String userAgent,
                        LocalDateTime now) {
        Store.User user() {
            return session.user;
        }
    }

    private interface Handler {
        Object handle(Call c);
    }

    private record Route(boolean isPublic, Handler handler) {}

    /** Raw (non-JSON) response body. */
    private record Raw(String contentType, byte[] bytes) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final boolean accessLog;
    private Store store; // guarded by lock

    private BackendServer(int port, boolean accessLog) throws IOException {
        this.accessLog = accessLog;
        this.store = new Store(Store.readSeed(), Wire.now());
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    // ---------------------------------------------------------------------------------------------
    // Public API

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port) with fresh seed state. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, false);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, ex);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host root with a trailing slash, e.g. "http://127.0.0.1:8086/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Drops all state (rooms, logbook, sessions, logs, PMS) and loads the seed again. */
    public void reset() {
        reset(seed -> {});
    }

    /** As {@link #reset()}, with the seed changed first (e.g. a test's site setting). */
    public void reset(java.util.function.Consumer<JsonObject> seedChange) {
        JsonObject seed = Store.readSeed();
        seedChange.accept(seed);
        Store fresh = new Store(seed, Wire.now());
        synchronized (lock) {
            store = fresh;
        }
    }

    /** The port setting: -Dsmartbutler.port, else SMARTBUTLER_PORT, else 8086. */
    public static int configuredPort() {
        String v = setting(PORT_PROPERTY, PORT_ENV);
        if (v == null) return DEFAULT_PORT;
        try {
            int p = Integer.parseInt(v);
            if (p < 0 || p > 65535) throw new NumberFormatException();
            return p;
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Invalid port setting: " + v);
        }
    }

    /** The resync duration setting: -Dsmartbutler.resyncSeconds, else SMARTBUTLER_RESYNC_SECONDS, else 10 s. */
    public static Duration resyncDuration() {
        String v = setting(RESYNC_PROPERTY, RESYNC_ENV);
        double seconds = DEFAULT_RESYNC_SECONDS;
        if (v != null) {
            try {
                seconds = Math.max(0, Double.parseDouble(v));
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException("Invalid resync setting: " + v);
            }
        }
        return Duration.ofMillis(Math.round(seconds * 1000));
    }

    /** Runs the server alone with the port setting until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(configuredPort(), true);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("SmartButler backend stand-in listening on " + server.baseUrl()
                + " (access code 1234, user jdoe/secret)");
        new CountDownLatch(1).await();
    }

    private static String setting(String property, String env) {
        String v = System.getProperty(property);
        if (v == null || v.isBlank()) v = System.getenv(env);
        return v == null || v.isBlank() ? null : v.trim();
    }

    // ---------------------------------------------------------------------------------------------
    // Routes

    private void publicRoute(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(true, h));
    }

    private void route(String method, String path, Handler h) {
        routes.put(method + " " + path, new Route(false, h));
    }

    private void defineRoutes() {
        Handler ok = c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            return o;
        };
        publicRoute("GET", "/", ok);
        publicRoute("GET", "/smartbutler", ok);
        publicRoute("GET", "/smartbutler/ping", ok);
        publicRoute("GET", "/app/mobileversion", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("min", "0.0.0");
            o.addProperty("recommended", "0.0.0");
            return o;
        });
        publicRoute("POST", "/smartbutler/connection", c -> c.store().connection(c.body(), baseUrl()));
        publicRoute("POST", "/smartbutler/login", c -> c.store().login(c.body(), c.userAgent(), c.now()));
        publicRoute("GET", "/smartbutler/logoff", c -> c.store().logoff(c.token()));

        route("POST", "/smartbutler/users/mobile", c -> c.store().activeUsers(c.body()));
        route("POST", "/smartbutler/settings/update", c -> c.store().changeSettings(c.body(), c.user()));
        route("GET", "/smartbutler/notification/overall", c -> c.store().notifications(c.now()));

        route("GET", "/smartbutler/pms/status", c -> c.store().pmsStatus(c.now()));
        route("GET", "/smartbutler/pms/resync", c -> c.store().pmsResync(c.user(), resyncDuration(), c.now()));
        route("GET", "/smartbutler/pms/data", c -> c.store().pmsData(c.now()));

        route("POST", "/smartbutler/logbook", c -> c.store().logbook.list(c.body(), c.now()));
        route("POST", "/smartbutler/logbook/new", c -> c.store().logbook.create(c.body(), c.user(), c.now()));
        route("POST", "/smartbutler/logbook/update/status", c -> c.store().logbook.updateStatus(c.body(), c.user(), c.now()));
        route("POST", "/smartbutler/logbook/update/remarks", c -> c.store().logbook.updateRemarks(c.body(), c.user(), c.now()));
        route("POST", "/smartbutler/logbook/update/delay", c -> c.store().logbook.updateDueDate(c.body(), c.now()));
        route("POST", "/smartbutler/logbook/picture/update", c -> c.store().logbook.updatePicture(c.body(), c.now()));
        route("POST", "/smartbutler/logbook/detail", c -> c.store().logbook.detail(c.body(), c.now()));
        route("POST", "/smartbutler/logbook/picture", c -> new Raw("image/jpeg", c.store().logbook.picture(c.body())));

        route("GET", "/smartbutler/housekeeping", c -> c.store().housekeepingList(c.now()));
        route("POST", "/smartbutler/housekeeping/update", c -> c.store().updateHousekeeping(c.body(), c.user(), c.now()));
        route("GET", "/smartbutler/housekeeping/update/due-in", c -> c.store().updateDueIn(c.now()));
        route("POST", "/smartbutler/housekeeping/log", c -> c.store().housekeepingLog(c.body()));

        route("GET", "/smartbutler/minibar", c -> c.store().minibarList(c.now()));
        route("POST", "/smartbutler/minibar/update", c -> c.store().updateMinibar(c.body(), c.user(), c.now()));
        route("POST", "/smartbutler/minibar/charge", c -> c.store().chargeMinibar(c.body(), c.user(), c.now()));
        route("POST", "/smartbutler/minibar/detail", c -> c.store().minibarDetail(c.body()));
        route("GET", "/smartbutler/minibar/roomslackitems", c -> c.store().refillReport());
        route("POST", "/smartbutler/minibar/log", c -> c.store().minibarLog(c.body()));
    }

    // ---------------------------------------------------------------------------------------------
    // Request handling

    private void exchange(HttpExchange ex) {
        int status;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Raw reply;
            try {
                reply = dispatch(ex, method, path);
                status = 200;
            } catch (Wire.ApiError e) {
                status = e.status;
                reply = json(Wire.errorBody(e.status, e.id, e.getMessage()));
            } catch (RuntimeException e) {
                status = 500;
                reply = json(Wire.errorBody(500, Wire.ERR_INTERNAL, "Internal error: " + e));
                e.printStackTrace();
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(status, reply.bytes().length == 0 ? -1 : reply.bytes().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes());
            }
            if (accessLog) System.out.println(method + " " + path + " -> " + status);
        } catch (IOException e) {
            // client went away; nothing to answer
        } finally {
            ex.close();
        }
    }

    private Raw dispatch(HttpExchange ex, String method, String path) throws IOException {
        Route route = routes.get(method + " " + path);
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.substring(k.indexOf(' ') + 1).equals(path));
            throw otherMethod ? new Wire.ApiError(405, Wire.ERR_METHOD, "Method not allowed: " + method + " " + path)
                    : new Wire.ApiError(404, Wire.ERR_NOT_FOUND, "Not found: " + path);
        }
        JsonObject body = readBody(ex);
        String token = bearerToken(ex.getRequestHeaders().getFirst("Authorization"));
        String userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        Object result;
        synchronized (lock) {
            LocalDateTime now = Wire.now();
            Store.Session session = null;
            if (!route.isPublic()) {
                if (token == null) throw new Wire.ApiError(401, Wire.ERR_TOKEN, "Missing Authorization: Bearer token");
                session = store.authenticate(token, userAgent, now);
            }
            result = route.handler().handle(new Call(store, body, session, token, userAgent, now));
            if (result instanceof JsonElement e) return json(e);
        }
        return (Raw) result;
    }

    private static String bearerToken(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.length() < 7 || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = h.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String length = ex.getRequestHeaders().getFirst("Content-Length");
        if (length != null) {
            try {
                if (Long.parseLong(length.trim()) > MAX_BODY_BYTES) throw tooLarge();
            } catch (NumberFormatException ignored) {
                // chunked or bogus length: the read below enforces the limit
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[64 * 1024];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
                if (buf.size() > MAX_BODY_BYTES) throw tooLarge();
            }
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(true);
            JsonElement e = JsonParser.parseReader(reader);
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw Wire.badRequest("Body must be a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw Wire.badRequest("Malformed JSON body");
        }
    }

    private static Wire.ApiError tooLarge() {
        return new Wire.ApiError(413, Wire.ERR_TOO_LARGE, "Request body over " + MAX_BODY_BYTES + " bytes");
    }

    private Raw json(JsonElement e) {
        return new Raw(JSON, gson.toJson(e).getBytes(StandardCharsets.UTF_8));
    }
}
