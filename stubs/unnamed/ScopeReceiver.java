// Stand-in for androidx.navigation.NavBackStackEntry (only its destination).
package unnamed;

public final class ScopeReceiver {
    public final NavDestination destination;

    public ScopeReceiver(NavDestination destination) {
        this.destination = destination;
    }
}
