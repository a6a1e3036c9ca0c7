// Stand-in for Compose animation-core's AnimationScope, the per-frame request that animate() is given (renderer, no engine).
package unnamed;

public final class ScrollAnimationRequest {
    public final Object key;
    public final ScrollPosition position;
    public final ScrollScope scope;
    public final long startTimeNanos;
    public final Object value;
    public final long lastFrameTimeNanos;
    public final ScrollPredicate predicate;

    public ScrollAnimationRequest(Object key, ScrollPosition position, ScrollScope scope, long startTimeNanos, Object value, long lastFrameTimeNanos, ScrollPredicate predicate) {
        this.key = key;
        this.position = position;
        this.scope = scope;
        this.startTimeNanos = startTimeNanos;
        this.value = value;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.predicate = predicate;
    }
}
