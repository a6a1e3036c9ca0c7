// Stand-in for OkHttp's ConscryptPlatform.isSupported.
package unnamed;

import org.conscrypt.Conscrypt;

public final class ConscryptAvailability {
    public static final boolean available = Conscrypt.isAvailable();
}
