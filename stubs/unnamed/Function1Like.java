// Stand-in for Kotlin's kotlin.jvm.functions.Function1.
package unnamed;

public interface Function1Like {
    Object invoke(Object p1);
}
