// Stand-in for Kotlin's require/check failures and the iterator's concurrent-change failure.
package unnamed;

import java.util.ConcurrentModificationException;

public final class RequireUtils {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new ConcurrentModificationException();
    }
}
