// Stand-in for Compose's Android colour-space bridge table: Android's 16 named spaces, in ColorSpace.Named order.
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceTable {
    public static ColorSpace.Named srgb() { return ColorSpace.Named.SRGB; }
    public static ColorSpace.Named space1() { return ColorSpace.Named.LINEAR_SRGB; }
    public static ColorSpace.Named space2() { return ColorSpace.Named.EXTENDED_SRGB; }
    public static ColorSpace.Named space3() { return ColorSpace.Named.LINEAR_EXTENDED_SRGB; }
    public static ColorSpace.Named space4() { return ColorSpace.Named.BT709; }
    public static ColorSpace.Named space5() { return ColorSpace.Named.BT2020; }
    public static ColorSpace.Named space6() { return ColorSpace.Named.DCI_P3; }
    public static ColorSpace.Named space7() { return ColorSpace.Named.DISPLAY_P3; }
    public static ColorSpace.Named space8() { return ColorSpace.Named.NTSC_1953; }
    public static ColorSpace.Named space9() { return ColorSpace.Named.SMPTE_C; }
    public static ColorSpace.Named space10() { return ColorSpace.Named.ADOBE_RGB; }
    public static ColorSpace.Named space11() { return ColorSpace.Named.PRO_PHOTO_RGB; }
    public static ColorSpace.Named space12() { return ColorSpace.Named.ACES; }
    public static ColorSpace.Named space13() { return ColorSpace.Named.ACESCG; }
    public static ColorSpace.Named space14() { return ColorSpace.Named.CIE_XYZ; }
    public static ColorSpace.Named space15() { return ColorSpace.Named.CIE_LAB; }

    // Nothing to record here: the space is handed back as it is.
    public static ColorSpace register(ColorSpace space) {
        return space;
    }
}
