// Stand-in for material3's Text and LocalTextStyle (renderer; MainActivity.kt draws the screens for real).
package unnamed;

public final class TextComposable {
    public static final ThemeLocalKey localTextStyle = new ThemeLocalKey(new TextStyle());

    /**
     * Draws nothing, while material3's Text lays out and draws the text.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontFamily fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
    }
}
