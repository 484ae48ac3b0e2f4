// Stand-in for the app's backend server (ApiService's base URL): a small HTTP server on 127.0.0.1
// that answers the ApiService paths from BackendState. Runnable alone (main) and in-process (start).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** One path's handler: returns a JsonElement (sent as JSON), a String or a byte[]. */
    interface Route {
        Object handle(Call c) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final BackendState state = BackendState.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;

    private BackendServer() {
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        VipOrderRoutes.register(this);
        WalletRoutes.register(this);
        MessageRoutes.register(this);
        RewardRoutes.register(this);
        BackgroundRoutes.register(this);
        FileRoutes.register(this);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public BackendState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A path ending in "*" matches every path that starts with the rest. */
    void on(String path, Route r) {
        if (path.endsWith("*")) prefixes.put(path.substring(0, path.length() - 1), r);
        else routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Route r = routes.get(path);
            for (Map.Entry<String, Route> e : prefixes.entrySet())
                if (r == null && path.startsWith(e.getKey())) r = e.getValue();
            if (r == null) {
                send(ex, 404, "text/plain;charset=UTF-8", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call c = new Call(ex, baseUrl(), state);
            Object out;
            synchronized (state) {
                out = r.handle(c);
            }
            if (out instanceof JsonElement)
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            else if (out instanceof byte[]) send(ex, 200, c.type, (byte[]) out);
            else send(ex, 200, c.type, String.valueOf(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Port from args[0] (default 8686); prints the base URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println(b.baseUrl());
    }
}
