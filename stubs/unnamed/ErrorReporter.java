// Stand-in for Kotlin's uninitialized-lateinit thrower (Intrinsics.throwUninitializedPropertyAccessException).
package unnamed;

public final class ErrorReporter {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
