// Stand-in for the Compose animation state that keeps the latest frame request (renderer).
package unnamed;

public final class ScrollStateHolder {
    public ScrollAnimationRequest request;
}
