// Stand-in for a Compose animation scope type that is only passed along (renderer).
package unnamed;

public final class ScrollScope {
}
