// Stand-in for Compose's Modifier and its Companion, the empty modifier.
package unnamed;

public interface Modifier {
    Companion Companion = new Companion();

    final class Companion implements Modifier {
        // The empty modifier followed by other is other.
        public Modifier then(Modifier other) {
            return other;
        }
    }
}
