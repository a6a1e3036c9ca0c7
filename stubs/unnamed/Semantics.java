// Stand-in for Compose's Modifier.semantics (renderer: the modifier comes back unchanged).
package unnamed;

public final class Semantics {
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, SemanticsBlock properties) {
        // Returns modifier unchanged, while Compose's Modifier.semantics appends a semantics
        // element.
        return modifier;
    }
}
