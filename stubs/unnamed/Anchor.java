// Stand-in for Compose's slot table Anchor: the index of the group it marks.
package unnamed;

public final class Anchor {
    public int location;
}
