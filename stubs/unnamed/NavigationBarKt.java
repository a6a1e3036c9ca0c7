// Stand-in for material3's NavigationBarItem (renderer; MainActivity.kt's MainApp draws the bar for real).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NavigationBarKt {
    public static void NavigationBarItem(RowScope scope, boolean selected, Function0 onClick, Function3 icon, Modifier modifier, boolean enabled, Function3 label, boolean alwaysShowLabel, Object colors, InteractionSource interactionSource, Composer composer, int changed) {
    }
}
