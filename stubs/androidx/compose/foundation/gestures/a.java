// Stand-in for Compose foundation's Modifier.scrollable (minified ScrollableKt; renderer: the modifier comes back unchanged).
package androidx.compose.foundation.gestures;

import unnamed.Modifier;
import unnamed.MutableInteractionSource;
import unnamed.Orientation;
import unnamed.ScrollDeltaState;

public final class a {
    public static Modifier b(Modifier modifier, ScrollDeltaState state, Orientation orientation, Object overscrollEffect, boolean enabled, boolean reverseDirection, Object flingBehavior, MutableInteractionSource interactionSource) {
        // Drags never reach the state here, unlike Compose's scrollable, which passes them on.
        return modifier;
    }
}
