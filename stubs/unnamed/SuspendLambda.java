// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (a compiled suspend lambda is its own continuation).
package unnamed;

public abstract class SuspendLambda implements ContinuationInterface {
    public final int arity;
    public final ContinuationInterface completion;

    public SuspendLambda(int arity, ContinuationInterface completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract ContinuationInterface create(ContinuationInterface completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
