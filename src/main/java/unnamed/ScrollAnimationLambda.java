package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Invoked with a Number that is read as a long and passed both as two fields of the request and as
 * the animator's start argument. The state's request is replaced only after animate() has been
 * called with it.
 */
public final class ScrollAnimationLambda extends Lambda implements Function1 {
    public final ScrollStateHolder state;
    public final Object key;
    public final ScrollSource source;
    public final ScrollScope scope;
    public final AnimationSpec animationSpec;
    public final float threshold;
    public final Function1 onComplete;

    public ScrollAnimationLambda(ScrollStateHolder scrollStateHolder, Object obj, ScrollSource scrollSource, ScrollScope scrollScope, AnimationSpec animationSpec, float f, Function1 function1Like) {
        super(1);
        this.state = scrollStateHolder;
        this.key = obj;
        this.source = scrollSource;
        this.scope = scrollScope;
        this.animationSpec = animationSpec;
        this.threshold = f;
        this.onComplete = function1Like;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a Number throws ClassCastException here.
        long longValue = ((Number) obj).longValue();
        ScrollPosition position = this.source.position();
        ScrollAnimationRequest scrollAnimationRequest = new ScrollAnimationRequest(
            this.key,
            position,
            this.scope,
            longValue,
            this.source.value(),
            longValue,
            new ScrollPredicate(this.animationSpec, 0)
        );
        ScrollAnimator.animate(
            scrollAnimationRequest,
            longValue,
            this.threshold,
            this.source,
            this.animationSpec,
            this.onComplete
        );
        this.state.request = scrollAnimationRequest;
        return Unit.INSTANCE;
    }
}
