/*
 * Adapts OkHttp's socket-level ALPN handling to Conscrypt. Each socket operation first checks
 * Conscrypt.isConscrypt, so a non-Conscrypt socket gets a null selected protocol and is left
 * unconfigured by setProtocols. isAvailable instead asks ConscryptPlatform whether the platform is
 * supported, without looking at any socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final SocketAdapterFactory DEFAULT_INSTANCE = new SocketAdapterFactory();

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        // Both getSelectedProtocol and setProtocols gate their Conscrypt calls on this check.
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public boolean isAvailable() {
        return ConscryptPlatform.Companion.isSupported();
    }

    @Override
    public void setProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (isSupported(sslSocket)) {
            // Session tickets are switched on before the ALPN list built from
            // alpnProtocolNames(protocols) is applied.
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setApplicationProtocols(
                    sslSocket,
                    (String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0])
            );
        }
    }
}
