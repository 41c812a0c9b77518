/*
 * Stand-in for the Twitter API, over a folder, on loopback: guest/activate.json issues a new guest
 * token to a request with a Bearer authorization; statuses/show/ID.json answers ID.json from the
 * folder to a request with an issued x-guest-token (403 without one, 404 for an unknown tweet);
 * any other path serves that file of the folder, to GET and HEAD, with its Content-Length.
 */
package twitterapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class TwitterApiStandIn {
    private final Set<String> guestTokens = ConcurrentHashMap.newKeySet();
    private final Path folder;
    private final HttpServer server;

    public TwitterApiStandIn(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The API's base URL, for the twitter.api.url property. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String authorization = exchange.getRequestHeaders().getFirst("authorization");
        if (path.equals("guest/activate.json")) {
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                send(exchange, 403, null);
                return;
            }
            String token = UUID.randomUUID().toString();
            guestTokens.add(token);
            send(exchange, 200, ("{\"guest_token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("statuses/show/")) {
            String token = exchange.getRequestHeaders().getFirst("x-guest-token");
            if (token == null || !guestTokens.contains(token)) {
                send(exchange, 403, null);
                return;
            }
            sendFile(exchange, folder.resolve(path.substring("statuses/show/".length())));
        } else {
            sendFile(exchange, folder.resolve(path));
        }
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        boolean found = Files.isRegularFile(file);
        send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : null);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body == null || exchange.getRequestMethod().equals("HEAD")) {
            if (body != null) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            }
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
