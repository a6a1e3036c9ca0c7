/*
 * Holds the key for the magnifier position in root, and reports support only on Android P (API 28)
 * or later.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierUtils {
    public static final PropertyKey MAGNIFIER_POSITION_IN_ROOT_KEY
            = new PropertyKey("MagnifierPositionInRoot");

    public static boolean isMagnifierSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

}
