// Stand-in for Kotlin's kotlin.jvm.functions.Function3.
package unnamed;

public interface Function3Like {
    Object invoke(Object p1, Object p2, Object p3);
}
