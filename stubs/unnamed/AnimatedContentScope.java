// Stand-in for Compose's AnimatedContentScope, the NavHost composable receiver.
package unnamed;

public interface AnimatedContentScope {
}
