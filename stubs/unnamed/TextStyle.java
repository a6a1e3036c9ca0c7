// Stand-in for Compose's TextStyle (renderer: a style without attributes of its own).
package unnamed;

public final class TextStyle {
    // The other style's values win over this one's.
    public TextStyle merge(TextStyle other) {
        return other == null ? this : other;
    }
}
