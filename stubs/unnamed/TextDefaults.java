// Stand-in for the compiled font constant given to the SHARE label.
package unnamed;

public final class TextDefaults {
    public static final FontFamily shareFont = FontFamily.DEFAULT;
}
