package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Acts only on Conscrypt sockets. For any other socket, getSelectedProtocol returns null and
 * setProtocols does nothing.
 */
public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final SocketAdapterFactory DEFAULT_INSTANCE = new SocketAdapterFactory();

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        if (isSupported((SSLSocket) sSLSocket)) {
            return Conscrypt.getApplicationProtocol((SSLSocket) sSLSocket);
        }
        return null;
    }

    @Override
    public boolean isSupported(SSLSocket sSLSocket) {
        boolean isConscrypt = Conscrypt.isConscrypt(sSLSocket);
        return isConscrypt;
    }

    @Override
    public boolean isAvailable() {
        boolean available = ConscryptAvailability.available;
        return ConscryptAvailability.available;
    }

    @Override
    public void setProtocols(SSLSocket sSLSocket, String str, List list) {
        SSLSocket sSLSocket2 = sSLSocket;
        if (isSupported((SSLSocket) sSLSocket2)) {
            // Session tickets are switched on before the ALPN list built from protocolNames(list)
            // is applied.
            Conscrypt.setUseSessionTickets(sSLSocket2, true);
            PlatformDefaults platform = PlatformDefaults.INSTANCE;
            Conscrypt.setApplicationProtocols(
                    sSLSocket2,
                    (String[])Renderer.protocolNames(list).toArray(new String[0])
            );
        }
    }
}
