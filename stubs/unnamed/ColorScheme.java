// Stand-in for material3's ColorScheme (the colours behind LocalColorScheme.key).
package unnamed;

public final class ColorScheme {
    // Compose colours: ARGB in the high 32 bits.
    public final long accentColor = 0xFF2196F300000000L;
    public final long mutedColor = 0xFF80808000000000L;
    public final long textColor = 0xFF00000000000000L;
}
