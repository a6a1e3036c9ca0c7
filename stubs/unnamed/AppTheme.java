// Stand-in for Compose's Modifier.then in static form.
package unnamed;

public final class AppTheme {
    // The empty modifier followed by other is other.
    public static Modifier then(EmptyModifier modifier, Modifier other) {
        return other;
    }
}
