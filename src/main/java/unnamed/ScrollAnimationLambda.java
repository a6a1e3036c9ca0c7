/*
 * Per-frame callback that runs one scroll animation step. It reads the frame time as a Number and
 * builds a ScrollAnimationRequest from the key, the source's current position and value, and the
 * scope, with the frame time filling both of the request's time slots. It then hands the request
 * to ScrollAnimator.animate with the threshold, spec and completion callback. The request is
 * stored in state.request only after animate returns, so if that call throws, the holder keeps its
 * previous request.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollAnimationLambda extends Lambda implements Function1 {
    public final ScrollStateHolder state;
    public final Object key;
    public final ScrollSource source;
    public final ScrollScope scope;
    public final AnimationSpec animationSpec;
    public final float threshold;
    public final Function1 onComplete;

    public ScrollAnimationLambda(ScrollStateHolder state, Object key, ScrollSource source, ScrollScope scope, AnimationSpec animationSpec, float threshold, Function1 onComplete) {
        super(1);
        this.state = state;
        this.key = key;
        this.source = source;
        this.scope = scope;
        this.animationSpec = animationSpec;
        this.threshold = threshold;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object frameTime) {
        long frameTimeNanos = ((Number) frameTime).longValue();
        ScrollPosition position = this.source.position();
        ScrollAnimationRequest scrollAnimationRequest = new ScrollAnimationRequest(
            this.key,
            position,
            this.scope,
            frameTimeNanos,
            this.source.value(),
            frameTimeNanos,
            new ScrollPredicate(this.animationSpec, 0)
        );
        ScrollAnimator.animate(
            scrollAnimationRequest,
            frameTimeNanos,
            this.threshold,
            this.source,
            this.animationSpec,
            this.onComplete
        );
        this.state.request = scrollAnimationRequest;
        return Unit.INSTANCE;
    }
}
