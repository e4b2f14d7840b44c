// Stand-in for the app's server, which can't be had: HTTP side (JDK HttpServer + Gson).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST web_services/ and WebServices/index (JSON body, dispatched on "method", always 200 + JSON);
 * GET /files/name serves stubs/backend/files. Data dir: system property backend.dir (default
 * stubs/backend, relative to the working dir).
 */
public class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Path files;

    private BackendServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("backend.dir", "stubs/backend"));
        files = dir.resolve("files");
        api = new Api(dir.resolve("data.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("backend listening on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String verb = ex.getRequestMethod();
            if (verb.equals("GET") && path.startsWith("/files/")) {
                String name = path.substring(7);
                Path f = files.resolve(name);
                if (name.contains("/") || name.contains("..") || !Files.isRegularFile(f)) {
                    send(ex, 404, "text/plain", "not found".getBytes());
                } else {
                    String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".mp4") ? "video/mp4"
                            : name.endsWith(".png") ? "image/png" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(f));
                }
                return;
            }
            if (!verb.equals("POST") || !(path.equals("/web_services") || path.equals("/WebServices/index"))) {
                send(ex, 404, "application/json", "{\"success\":false,\"status\":\"No such path\"}".getBytes());
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + http.getAddress().getPort();
            String out;
            try {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                out = api.call(req);
            } catch (RuntimeException e) {
                out = "{\"success\":false,\"Success\":false,\"status\":\"Bad request body\"}";
            }
            send(ex, 200, "application/json; charset=utf-8",
                    out.replace("{files}", "http://" + host + "/files").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
