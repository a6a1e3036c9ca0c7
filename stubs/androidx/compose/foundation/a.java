// Stand-in for Compose foundation's Modifier.clickable (minified ClickableKt; renderer: the modifier comes back unchanged).
package androidx.compose.foundation;

import unnamed.Action;
import unnamed.Indication;
import unnamed.InteractionSource;
import unnamed.Modifier;
import unnamed.Role;

public final class a {
    public static Modifier b(Modifier modifier, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, Action onClick, int defaults) {
        // Never calls onClick, unlike Compose's clickable, which calls it on each click.
        return modifier;
    }
}
