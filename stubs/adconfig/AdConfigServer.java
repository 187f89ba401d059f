// Stand-in for the ad-config server the splash screen fetches its configuration from (not
// reachable here): serves the files of a folder on 127.0.0.1, the JSON ones with "{base}" replaced
// by the server's own address, so that their image links point back at it.
// Start it with: java -cp target/classes adconfig.AdConfigServer [port] [folder]
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AdConfigServer {
    private final HttpServer server;
    private final File folder;

    public AdConfigServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The address of a file the server serves, e.g. url("config.json"). */
    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
        byte[] body;
        if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", url("").replaceAll("/$", ""))
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            }
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "stubs/adconfig");
        AdConfigServer server = new AdConfigServer(port, folder);
        System.out.println("ad config at " + server.url("config.json"));
    }
}
