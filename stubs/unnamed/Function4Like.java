// Stand-in for Kotlin's kotlin.jvm.functions.Function4.
package unnamed;

public interface Function4Like {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
