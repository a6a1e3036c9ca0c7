// Stand-in for the ScrollableState a text field scroller wraps around its own state (renderer).
package unnamed;

public final class ScrollCallback implements ScrollDeltaState {
    public final ScrollDeltaState state;
    public final ScrollState scrollState;

    public ScrollCallback(ScrollDeltaState state, ScrollState scrollState) {
        this.state = state;
        this.scrollState = scrollState;
    }
}
