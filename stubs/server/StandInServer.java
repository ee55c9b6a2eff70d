// Stand-in for the app's servers (the config API, the ad-key service, the event report and attribution
// endpoints), whose addresses are hidden strings and which can't be had. It listens on a loopback port (0: a free
// one), keeps the config it is given (put(), or an HTTP PUT of the data to its path) and every request the app
// sends (gzip bodies unpacked), and answers in the form the app's ApiResponse reads: a GET with the data kept for
// its path ({"code":200,"msg":"ok","data":…}, or code 204 when it keeps none), a POST with code 200 and the number
// of requests received so far. failNext(n) answers the next n requests with HTTP 500, as a failing server would.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class StandInServer {
    /** A request as received: method, path without the leading '/', query (or null) and body as text. */
    public static final class Received {
        public final String method, path, query, body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final Map<String, String> config = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final AtomicInteger failures = new AtomicInteger();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The base URL the app's setting is pointed at, ending in '/'. */
    public String url() {
        InetSocketAddress at = http.getAddress();
        return "http://" + at.getAddress().getHostAddress() + ":" + at.getPort() + "/";
    }

    /** Keeps {@code dataJson} as the data answered for {@code path}. */
    public void put(String path, String dataJson) {
        config.put(path.startsWith("/") ? path.substring(1) : path, dataJson);
    }

    public List<Received> received() {
        return received;
    }

    public void failNext(int count) {
        failures.set(count);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (raw.length > 1 && raw[0] == (byte) 0x1f && raw[1] == (byte) 0x8b) {
            raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(raw, StandardCharsets.UTF_8);
        received.add(new Received(method, path, exchange.getRequestURI().getRawQuery(), body));

        int status = 200;
        String reply;
        if (failures.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
            status = 500;
            reply = "{\"code\":500,\"msg\":\"failed\"}";
        } else if (method.equals("PUT")) {
            put(path, body);
            reply = "{\"code\":200,\"msg\":\"ok\"}";
        } else if (method.equals("POST")) {
            reply = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"received\":" + received.size() + "}}";
        } else if (config.containsKey(path)) {
            reply = "{\"code\":200,\"msg\":\"ok\",\"data\":" + config.get(path) + "}";
        } else {
            reply = "{\"code\":204,\"msg\":\"no content\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Runs the server alone: {@code java server.StandInServer [port]} (default 0, a free port). */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: " + server.url());
        Thread.currentThread().join();
    }
}
