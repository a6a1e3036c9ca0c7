// Stand-in for material3's Typography (the text styles behind LocalTypography.key).
package unnamed;

public final class Typography {
    public final TextStyle titleStyle = new TextStyle();
    public final TextStyle captionStyle = new TextStyle();
}
