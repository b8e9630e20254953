// Stand-in for the app's backend (a server that can't be had here): the domains endpoint (config, IPsec
// certificate) and the accounts endpoint (a device's user), reached through http.proxyHost/http.proxyPort.
// Its data lives in the files beside it. Run: java stubs/backend/server/Backend.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    private static final Path DATA = Paths.get("stubs", "backend", "server");

    private final HttpServer server;
    private final Set<String> premiumDevices = ConcurrentHashMap.newKeySet();

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * From now on the accounts endpoint answers PREMIUM for this device.
     */
    public void markPremium(String deviceId) {
        premiumDevices.add(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        switch (exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath()) {
            case "domains.example/config":
                body = Files.readAllBytes(DATA.resolve("config.json"));
                break;
            case "domains.example/ipsec.crt":
                body = Files.readAllBytes(DATA.resolve("ipsec.crt"));
                break;
            case "accounts.example/user":
                final String query = exchange.getRequestURI().getQuery() + "&";
                final boolean premium = premiumDevices.stream().anyMatch(id -> query.contains("&device=" + id + "&"));
                body = ("{\"type\":\"" + (premium ? "PREMIUM" : "FREE") + "\"}").getBytes();
        }
        exchange.sendResponseHeaders(null == body ? 404 : 200, null == body ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(null == body ? new byte[0] : body);
        }
    }

    public static void main(String[] args) throws IOException {
        final Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on 127.0.0.1:" + backend.getPort());
    }
}
