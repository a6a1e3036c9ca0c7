// Stand-in for the compiled Compose lambda that passes a scroll delta to the latest function in a state.
package unnamed;

public final class ScrollStateProvider implements Function1Like {
    public final MutableState function;
    public final int kind;

    public ScrollStateProvider(MutableState function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object delta) {
        return ((Function1Like) function.getValue()).invoke(delta);
    }
}
