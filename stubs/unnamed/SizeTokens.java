// Stand-in for material3's LocalColorScheme.
package unnamed;

public final class SizeTokens {
    public static final ThemeLocalKey key = new ThemeLocalKey(new TypographyTokens());
}
