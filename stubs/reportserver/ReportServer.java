// Stand-in for the error report server (no registry serves one): a small HTTP server on this
// machine that takes the form POST at /error.php which app.listeners.ErrorReportSender sends,
// decodes its fields, and keeps and prints each report.
// Start it with: java -cp target/classes reportserver.ReportServer [port]   (port 8080 if none)
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    /** Every report received, each as its fields in the order sent. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on this machine's loopback address; port 0 takes any free port. */
    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/error.php", this::handle);
        server.start();
    }

    /** The address that the report.url setting takes. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/error.php";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> report = new LinkedHashMap<>();
            for (String field : body.split("&")) {
                int split = field.indexOf('=');
                if (split > 0) {
                    report.put(URLDecoder.decode(field.substring(0, split), StandardCharsets.UTF_8),
                            URLDecoder.decode(field.substring(split + 1), StandardCharsets.UTF_8));
                }
            }
            reports.add(report);
            System.out.println("Error report: " + report);
            status = 200;
        }
        byte[] reply = (status == 200 ? "OK" : "POST only").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        ReportServer server = new ReportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Report server at " + server.url());
    }
}
