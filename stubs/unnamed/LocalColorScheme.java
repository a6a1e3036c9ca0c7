// Stand-in for material3's LocalColorScheme.
package unnamed;

public final class LocalColorScheme {
    public static final ThemeLocalKey key = new ThemeLocalKey(new ColorScheme());
}
