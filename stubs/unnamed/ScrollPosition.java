// Stand-in for a Compose float state holding a scroll position (renderer).
package unnamed;

public final class ScrollPosition {
    public float value;

    public float getFloatValue() {
        return value;
    }
}
