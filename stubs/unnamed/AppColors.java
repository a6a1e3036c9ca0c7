// Stand-in for material3's Typography (the text styles behind ThemeLocal.key).
package unnamed;

public final class AppColors {
    public final TextStyle titleStyle = new TextStyle();
    public final TextStyle captionStyle = new TextStyle();
}
