// Stand-in for the app's remote config server (https://config.example/reapp.json): serves a reapp.json file on this machine.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ReappServer {

    /** Serves the file at /reapp.json on 127.0.0.1:port, read afresh for every request. */
    public static HttpServer start(int port, Path json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/reapp.json", exchange -> {
            byte[] body = Files.readAllBytes(json);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: [port, default 38517] [file, default stubs/configserver/reapp.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 38517;
        Path json = Paths.get(args.length > 1 ? args[1] : "stubs/configserver/reapp.json");
        start(port, json);
        System.out.println("Serving " + json + " at http://127.0.0.1:" + port + "/reapp.json");
    }
}
