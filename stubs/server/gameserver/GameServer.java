package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the game server, which is not rebuilt: on a free loopback port it answers
 * GET/POST on any path with "?api=NAME&..." with the file NAME.json of the data folder it is
 * given, and 404 for an api that has no file there.
 */
public final class GameServer {

    private GameServer() {
    }

    public static HttpServer start(Path dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = dataFolder.resolve(api(exchange.getRequestURI().getRawQuery()) + ".json");
            boolean found = Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{\"msg\":\"unknown api\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String api(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("api=")) {
                return URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
