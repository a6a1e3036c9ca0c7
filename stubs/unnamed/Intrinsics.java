// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (equality and lateinit checks).
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
