/*
 * Bundles the inputs for laying out one paragraph: intrinsics, style, density and font resolver. A
 * paragraph style is derived once, at construction, from the style and the intrinsics. lastWidth
 * and lastHeight start as NaN, which compares unequal to every number, so an equality test against
 * a real size fails until they are assigned.
 */
package unnamed;

public final class ParagraphCache {
    public static ParagraphCache cachedInstance;
    public final ParagraphIntrinsics intrinsics;
    public final TextStyle style;
    public final Density density;
    public final FontFamilyResolver resolver;
    public final TextStyle paragraph;
    public float lastWidth;
    public float lastHeight;

    public ParagraphCache(ParagraphIntrinsics intrinsics, TextStyle style, Density density, FontFamilyResolver resolver) {
        this.intrinsics = intrinsics;
        this.style = style;
        this.density = density;
        this.resolver = resolver;
        this.paragraph = StateFactory.createParagraphStyle(style, intrinsics);
        this.lastWidth = Float.NaN;
        this.lastHeight = Float.NaN;
    }
}
