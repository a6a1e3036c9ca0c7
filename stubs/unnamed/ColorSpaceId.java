// Stand-in for Compose's colorspace.ColorSpaces: one constant for each ColorSpaceTable entry, with its Named ordinal as id.
package unnamed;

import android.graphics.ColorSpace;

/**
 * Makes one ColorModel per table entry, named by the Android enum constant and numbered by its
 * ordinal; Compose's spaces have display names instead.
 */
public final class ColorSpaceId {
    public static final ColorModel SRGB = of(ColorSpaceTable.srgb());
    public static final ColorModel SPACE1 = of(ColorSpaceTable.space1());
    public static final ColorModel SPACE2 = of(ColorSpaceTable.space2());
    public static final ColorModel SPACE3 = of(ColorSpaceTable.space3());
    public static final ColorModel SPACE4 = of(ColorSpaceTable.space4());
    public static final ColorModel SPACE5 = of(ColorSpaceTable.space5());
    public static final ColorModel SPACE6 = of(ColorSpaceTable.space6());
    public static final ColorModel SPACE7 = of(ColorSpaceTable.space7());
    public static final ColorModel SPACE8 = of(ColorSpaceTable.space8());
    public static final ColorModel SPACE9 = of(ColorSpaceTable.space9());
    public static final ColorModel SPACE10 = of(ColorSpaceTable.space10());
    public static final ColorModel SPACE11 = of(ColorSpaceTable.space11());
    public static final ColorModel SPACE12 = of(ColorSpaceTable.space12());
    public static final ColorModel SPACE13 = of(ColorSpaceTable.space13());
    public static final ColorModel SPACE14 = of(ColorSpaceTable.space14());
    public static final ColorModel SPACE15 = of(ColorSpaceTable.space15());

    private static ColorModel of(ColorSpace.Named named) {
        return new ColorModel(named.name(), named.ordinal());
    }
}
