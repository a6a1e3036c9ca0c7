// Stand-in for androidx.navigation.NavDestination (only its route).
package unnamed;

public final class NavDestination {
    public final String route;

    public NavDestination(String route) {
        this.route = route;
    }
}
