// Stand-in for Compose animation-core's Animation, the source a frame reads its position and target from (renderer).
package unnamed;

public final class ScrollSource {
    public final ScrollPosition position;
    public final Object value;

    public ScrollSource(ScrollPosition position, Object value) {
        this.position = position;
        this.value = value;
    }

    public ScrollPosition position() {
        return position;
    }

    public Object value() {
        return value;
    }
}
