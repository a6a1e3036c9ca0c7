// Stand-in for Compose's text field scroller position: its orientation and how far it can scroll.
package unnamed;

public final class ScrollState {
    public final StateValue orientation;
    /** The scroll range; 0 means there is nothing to scroll. */
    public final ScrollPosition position = new ScrollPosition();

    public ScrollState(Orientation orientation) {
        this.orientation = () -> orientation;
    }
}
