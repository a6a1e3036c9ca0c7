// Stand-in for Kotlin's kotlin.jvm.functions.Function0.
package unnamed;

public interface Callback0 {
    Object invoke();
}
