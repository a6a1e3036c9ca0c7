// Stand-in for Compose foundation's padding helpers (minified PaddingKt; renderer: the modifier comes back unchanged).
package androidx.compose.foundation.layout;

import unnamed.Modifier;

public final class b {
    /** padding(all) with its default mask. */
    public static Modifier g(Modifier modifier, float all, int defaults) {
        return modifier;
    }

    /** padding(start, top, end, bottom) with its default mask; the bottom is defaulted. */
    public static Modifier h(Modifier modifier, float start, float top, float end, int defaults) {
        return modifier;
    }
}
