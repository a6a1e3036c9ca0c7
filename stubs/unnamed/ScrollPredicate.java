// Stand-in for a compiled Compose animation lambda kept in the frame request (renderer).
package unnamed;

public final class ScrollPredicate {
    public final AnimationSpec animationSpec;
    public final int kind;

    public ScrollPredicate(AnimationSpec animationSpec, int kind) {
        this.animationSpec = animationSpec;
        this.kind = kind;
    }
}
