// Stand-in for material3's HorizontalDivider (renderer; no engine).
package unnamed;

public final class Dividers {
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    }
}
