// Stand-in for Kotlin/androidx collection helpers: the empty-iterator failure and the unexpected-result report.
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionUtils {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    // The caller goes on to return false, so this reports nothing and does not throw.
    public static void onUnexpectedState() {
    }
}
