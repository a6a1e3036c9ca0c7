// Stand-in for Kotlin's kotlin.ResultKt.throwOnFailure.
package unnamed;

public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureResult) {
            ResultUtils.<RuntimeException>rethrow(((FailureResult) result).exception);
        }
    }

    // Rethrows any Throwable unchanged, as Kotlin does, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
