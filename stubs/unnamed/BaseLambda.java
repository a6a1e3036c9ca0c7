// Stand-in for Kotlin's kotlin.jvm.internal.Lambda (base of compiled lambdas; only the arity).
package unnamed;

public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
