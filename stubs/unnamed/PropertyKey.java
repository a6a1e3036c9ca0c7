// Stand-in for Compose's SemanticsPropertyKey.
package unnamed;

public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
