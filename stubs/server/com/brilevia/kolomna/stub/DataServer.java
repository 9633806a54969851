package com.brilevia.kolomna.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's data server, which cannot be reached from here. It listens on 127.0.0.1
 * and answers GET /api/api_databases.php with the 22 tables of data/api_databases.json and
 * GET /photos/NAME.png with the placeholder photos of data/photos; anything else gets 404.
 * The data lies in stubs/server/data, found relative to the working directory (the project root).
 * Photo links in the data file start with "/photos/"; each answer puts this server's own
 * http://127.0.0.1:PORT in front of them.
 *
 * Start: DataServer PORT (0 picks a free port). Tests start it with new DataServer(0) and stop it
 * with stop().
 */
public class DataServer {
    private static final Path DATA = Paths.get("stubs", "server", "data");
    private final HttpServer server;

    public DataServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean get = exchange.getRequestMethod().equals("GET");
        byte[] body = null;
        if (get && path.equals("/api/api_databases.php")) {
            String json = new String(Files.readAllBytes(DATA.resolve("api_databases.json")), StandardCharsets.UTF_8);
            body = json.replace("\"/photos/", "\"http://127.0.0.1:" + getPort() + "/photos/").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (get && path.matches("/photos/[a-z]+\\.png") && Files.exists(DATA.resolve(path.substring(1)))) {
            body = Files.readAllBytes(DATA.resolve(path.substring(1)));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        DataServer server = new DataServer(Integer.parseInt(args[0]));
        System.out.println("Stub data server: http://127.0.0.1:" + server.getPort() + "/api/");
    }
}
