// Stand-in for material3's LocalContentColor.
package unnamed;

public final class ContentColor {
    public static final ThemeLocalKey local = new ThemeLocalKey(new ColorValue(0xFF00000000000000L));
}
