// Stand-in for material3's NavigationBarItem (renderer; MainActivity.kt's MainApp draws the bar for real).
package unnamed;

public final class Splitter {
    public static void navigationItem(ColumnScope scope, boolean selected, Callback0 onClick, Function3Like icon, Modifier modifier, boolean enabled, Function3Like label, boolean alwaysShowLabel, Object colors, InteractionSource interactionSource, Composer composer, int changed) {
    }
}
