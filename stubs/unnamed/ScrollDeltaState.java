// Stand-in for Compose foundation's ScrollableState (renderer; no members are called).
package unnamed;

public interface ScrollDeltaState {
}
