// Stand-in for Compose animation-core's frame step (doAnimationFrameWithScale); renderer, no engine.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScrollAnimator {
    private ScrollAnimator() {
    }

    /** No animation engine here: the frame is not advanced and onComplete is not called. */
    public static void animate(ScrollAnimationRequest request, long frameTimeNanos, float threshold, ScrollSource source, AnimationSpec animationSpec, Function1 onComplete) {
    }
}
