// Stand-in for the app's REST backend: an HTTP server on a free loopback port answering the app's Config.api_* calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests are routed by their path under /api/ ("Controller/Action", as in Config; the app's
 * doubled slashes are folded). A route answers with a Reply or with an object sent as JSON. A
 * route added with on() needs the session cookie BaseApiService sends and answers 401 without a
 * live one; routes added with open() don't. Routes run one at a time, so the Store needs no
 * locking.
 * <p>
 * Usage: {@code Backend b = Backend.start(); System.setProperty("ixravo.api.url", b.baseUrl());}
 * before Config is first loaded; {@code b.stop()} at the end.
 */
public final class Backend {
    /** One endpoint. */
    public interface Route {
        Object answer(Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer server;
    private int port;

    private Backend(Path data) throws IOException {
        store = new Store(data);
        StartRoutes.add(this);
        MediaRoutes.add(this);
        SignInRoutes.add(this);
        HomeRoutes.add(this);
        ShopRoutes.add(this);
        CartRoutes.add(this);
        ChatRoutes.add(this);
        ReminderRoutes.add(this);
        PersonalRoutes.add(this);
        listen(0);
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** The server goes down: connections are refused until it is back up. */
    public void down() {
        server.stop(0);
    }

    /** Back up on the same port, with what it stored. */
    public void up() throws IOException {
        listen(port);
    }

    /** Serves the data file named by the system property ixravo.backend.data, else stubs/backend/data.json. */
    public static Backend start() {
        return start(Path.of(System.getProperty("ixravo.backend.data", "stubs/backend/data.json")));
    }

    public static Backend start(Path data) {
        try {
            return new Backend(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The value for Config's base URL, e.g. http://127.0.0.1:40123/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/api/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Adds an endpoint that needs a signed-in session, e.g. on("AppDefaultOnEntry/AppGetCashing", r -> ...). */
    public Backend on(String action, Route route) {
        routes.put(action, route);
        return this;
    }

    /** Adds an endpoint that answers without a session. */
    public Backend open(String action, Route route) {
        open.add(action);
        return on(action, route);
    }

    /** Issues a session for a stored user, e.g. for a test that starts signed in. */
    public synchronized String openSession(String userUUID) {
        return store.openSession(userUUID);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String action = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> cookies = new HashMap<>();
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2) cookies.put(kv[0], kv[1]);
                }
            }
            synchronized (this) {
                Req r = new Req(store, action, ex.getRequestURI().getRawQuery(), cookies,
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
                Route route = routes.get(action);
                reply = route == null ? Reply.text(404, "No such endpoint: " + action)
                        : r.user == null && !open.contains(action) ? Reply.text(401, "Session expired, please sign in again")
                        : toReply(route.answer(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static Reply toReply(Object o) {
        return o instanceof Reply r ? r
                : Reply.bytes("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
