/*
 * Holds shared theme constants as static fields: the default font, the light and dark palettes,
 * and the warning and error colors.
 */
package unnamed;

public final class ThemeDefaults {
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();
    public static final FontFamily defaultFont = FontFamily.DEFAULT;
    public static final ColorSpec lightPalette = ColorSpec.LIGHT;
    public static final ColorSpec darkPalette = ColorSpec.DARK;
    public static final ColorSpec warningColor = ColorSpec.WARNING;
    public static final ColorSpec errorColor = ColorSpec.ERROR;
}
