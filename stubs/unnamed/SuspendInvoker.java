// Stand-in for Kotlin's kotlin.jvm.functions.Function2 as a suspend lambda sees it (scope, continuation).
package unnamed;

public interface SuspendInvoker {
    Object invoke(Object p1, Object p2);
}
