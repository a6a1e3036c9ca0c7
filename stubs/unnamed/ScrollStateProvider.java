// Stand-in for the compiled Compose lambda that passes a scroll delta to the latest function in a state.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScrollStateProvider implements Function1 {
    public final MutableState function;
    public final int kind;

    public ScrollStateProvider(MutableState function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object delta) {
        return ((Function1) function.getValue()).invoke(delta);
    }
}
