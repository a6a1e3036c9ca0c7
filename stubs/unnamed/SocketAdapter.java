// Stand-in for OkHttp's internal platform SocketAdapter.
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket sslSocket);

    boolean isAvailable();

    String getSelectedProtocol(SSLSocket sslSocket);

    void setProtocols(SSLSocket sslSocket, String hostname, List protocols);
}
