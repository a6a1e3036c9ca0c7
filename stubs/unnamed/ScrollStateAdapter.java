// Stand-in for Compose foundation's default ScrollableState, built around its delta function (renderer).
package unnamed;

public final class ScrollStateAdapter implements ScrollDeltaState {
    public final ScrollStateProvider onDelta;

    public ScrollStateAdapter(ScrollStateProvider onDelta) {
        this.onDelta = onDelta;
    }
}
