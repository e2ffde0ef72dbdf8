package example.gamecenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (all *.example hosts): an HTTP server on 127.0.0.1 at a free
 * port, one context per path, answering JSON (or a web page, Page) from the in-memory
 * {@link Store}. Calls are handled one at a time, holding the store's lock.
 */
public class ApiServer {

    /** Answers one call; the returned object (Maps, Lists or small classes) is sent as JSON. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A group of handlers, kept in its own file. */
    public interface Routes {
        void register(ApiServer server);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    /** Answers the paths that no handler has (e.g. files named by the state); null from it is a 404. */
    private Handler otherwise;
    private final Store store = Store.seeded();
    private HttpServer server;

    public ApiServer() {
        // Each group of calls registers itself here.
        for (Routes routes : new Routes[] {new AppRoutes(), new MiscRoutes(), new UserRoutes(), new ClassifyRoutes(), new CommentRoutes(), new CommunityRoutes(), new WelfareRoutes(), new DetailRoutes(), new HomeRoutes(), new PayRoutes(), new DownloadRoutes(), new AccountRoutes()}) {
            routes.register(this);
        }
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of an absolute path such as "/index/index/getVersionInfo". */
    public synchronized void on(String path, Handler handler) {
        handlers.put(path, handler);
        if (server != null) {
            bind(path, handler);
        }
    }

    /** Registers the handler of the paths that have none of their own. */
    public synchronized void otherwise(Handler handler) {
        otherwise = handler;
    }

    /**
     * Serves the uploaded files kept in byUrl (by the URL handed out for each) under a path prefix
     * such as "/comment/": a GET of a kept URL's path answers its bytes, any other path 404.
     */
    public void files(String prefix, Map<String, byte[]> byUrl) {
        on(prefix, req -> {
            for (Map.Entry<String, byte[]> e : byUrl.entrySet()) {
                if (new URL(e.getKey()).getPath().equals(req.path)) {
                    return e.getValue();
                }
            }
            return null;
        });
    }

    /** Starts listening and returns the base URL, e.g. "http://127.0.0.1:41234". */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            bind("/", null); // everything else: 404
            for (Map.Entry<String, Handler> e : handlers.entrySet()) {
                bind(e.getKey(), e.getValue());
            }
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A web page, answered as HTML rather than JSON. */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** The usual answer: {"code":..,"msg":..,"data":..}; code 0 is success for the app. */
    public static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        return result;
    }

    private void bind(String path, Handler handler) {
        server.createContext(path, exchange -> serve(exchange, path, handler));
    }

    private void serve(HttpExchange exchange, String path, Handler handler) throws IOException {
        int status = 200;
        Object result;
        try {
            Request req = Request.parse(exchange);
            // Contexts match by prefix; only the exact path is served, or below a files() prefix.
            if (handler == null || !(path.equals(req.path) || path.endsWith("/") && req.path.startsWith(path))) {
                handler = otherwise;
            }
            synchronized (store) {
                result = handler == null ? null : handler.handle(req);
            }
            if (result == null) {
                status = 404;
                result = answer(404, "not found", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = answer(500, String.valueOf(e), null);
        }
        byte[] body;
        String type;
        if (result instanceof byte[]) {
            // a stored file, sent as it was uploaded
            body = (byte[]) result;
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
        } else if (result instanceof Page) {
            body = ((Page) result).html.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        // a resumed download (Range: bytes=N-) gets the bytes from N on, as a file server answers
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && range.matches("bytes=\\d+-")) {
            int from = (int) Math.min(Long.parseLong(range.substring(6, range.length() - 1)), body.length);
            exchange.getResponseHeaders().set("Content-Range", from < body.length
                    ? "bytes " + from + "-" + (body.length - 1) + "/" + body.length : "bytes */" + body.length);
            status = from < body.length ? 206 : 416;
            body = Arrays.copyOfRange(body, from, body.length);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
