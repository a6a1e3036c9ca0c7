// Stand-in for the colour-space library's setup call made before a new Rgb space is built (nothing to set up here).
package unnamed;

public final class ColorSpaceSupport {
    public static void init() {
    }
}
