// Stand-in for Compose's RowScope of the navigation bar content.
package unnamed;

public interface RowScope {
}
