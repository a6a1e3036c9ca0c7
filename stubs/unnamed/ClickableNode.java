// Stand-in for a Compose clickable node's state: its actions and whether it is enabled (renderer).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClickableNode {
    public boolean enabled;
    public Function0 onAction;
    public Function0 onSecondaryAction;
}
