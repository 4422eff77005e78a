// Stand-in for the prediction server, which can't be had here: on the JDK's HTTP server it answers
// POST /<league> with {"matches": [...]} read from matches.json beside this file, and 404 for a
// league that the file does not hold.
package predictionserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PredictionServer {

    public static HttpServer start(int port) throws Exception {
        final JSONObject leagues = new JSONObject(new String(
                Files.readAllBytes(Paths.get("stubs/server/predictionserver/matches.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String league = exchange.getRequestURI().getPath().substring(1);
            byte[] body = new byte[0];
            int status = 404;
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else if (leagues.has(league)) {
                body = ("{\"matches\": " + leagues.opt(league) + "}").getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
