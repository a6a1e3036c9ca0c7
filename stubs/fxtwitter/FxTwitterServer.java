// Stand-in for the fxtwitter API server (api.fxtwitter.com): answers GET /status/<id> from <id>.json files.
package fxtwitter;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * Serves {@code /status/<id>} with the file {@code <id>.json} of the folder it is given, and 404 for any
 * other id, over HTTPS on 127.0.0.1:443. Its certificate is the JVM's own key store
 * (javax.net.ssl.keyStore); clients reach it as api.fxtwitter.com through the JVM's hosts file
 * (jdk.net.hosts.file) and trust it through javax.net.ssl.trustStore, so the app's URL stays as it is.
 */
public final class FxTwitterServer implements AutoCloseable {
    private final HttpsServer server;

    public FxTwitterServer(File tweets) throws IOException, NoSuchAlgorithmException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/status/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/status/".length());
            File file = new File(tweets, id + ".json");
            byte[] body = id.matches("\\d+") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
