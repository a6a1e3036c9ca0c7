// Stand-in for navigation-compose's currentBackStackEntryAsState (renderer only; MainActivity.kt tracks the route for real).
package unnamed;

public final class NavHostControllerKt {
    // No back stack here: the entry is null, so no navigation item shows as selected.
    public static StateValue currentBackStackEntryAsState(SettingsManager owner, Object context, Composer composer, int changed) {
        return new StateValue() {
            @Override
            public Object getValue() {
                return null;
            }
        };
    }
}
