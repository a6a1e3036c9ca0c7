/*
 * Converts colour-space descriptions between the program's ColorModel objects and
 * android.graphics.ColorSpace, in both directions. Sixteen predefined ColorSpaceId constants map
 * to platform named spaces obtained through ColorSpaceTable. Custom RGB models become
 * ColorSpace.Rgb instances built from either parametric transfer values or transfer functions, and
 * anything else falls back to sRGB. Every space returned by toColorSpace passes through
 * ColorSpaceTable.register. fromColorSpace reverses the mapping by id and rebuilds an
 * RgbColorModel from any other Rgb space, while applyOetf and applyEotf run one value through a
 * space's transfer functions.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ColorSpace.Rgb;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorSpaceConverter {

    /**
     * Converts a ColorModel into an Android ColorSpace.
     */
    public static final ColorSpace toColorSpace(ColorModel receiver) {
        // Predefined models are matched with areEqual in a fixed order. The first match is fetched
        // from the platform by its named constant and registered before it is returned.
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SRGB)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.srgb());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE1)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space1());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE2)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space2());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE3)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space3());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE4)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space4());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE5)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space5());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE6)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space6());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE7)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space7());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE8)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space8());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE9)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space9());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE10)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space10());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE11)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space11());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE12)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space12());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE13)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space13());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE14)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space14());
            ColorSpaceTable.register(space);
            return space;
        }
        if (Intrinsics.areEqual(receiver, ColorSpaceId.SPACE15)) {
            ColorSpace space = ColorSpace.get(ColorSpaceTable.space15());
            ColorSpaceTable.register(space);
            return space;
        } else if (receiver instanceof RgbColorModel) {
            RgbColorModel rgbColorModel = (RgbColorModel) receiver;
            float[] whitePoint = rgbColorModel.whitePoint.toArray();
            TransferParameters transferParameters = rgbColorModel.transferParameters;

            Rgb.TransferParameters rgbTransferParameters = null;

            // Copies the seven values into the platform's TransferParameters, passing gamma last
            // as that constructor takes it.
            if (transferParameters != null) {
                double a = transferParameters.a;
                double b = transferParameters.b;
                double c = transferParameters.c;
                double d = transferParameters.d;
                double e = transferParameters.e;
                double f = transferParameters.f;
                double gamma = transferParameters.gamma;

                rgbTransferParameters = new Rgb.TransferParameters(a, b, c, d, e, f, gamma);
            }

            // This test matches the one above: parameters exist exactly when the model has them.
            // The model's minValue and maxValue are not passed to this parametric constructor.
            if (rgbTransferParameters != null) {
                ColorSpaceSupport.init();
                return ColorSpaceTable.register(new Rgb(receiver.name, rgbColorModel.primaries, whitePoint, rgbTransferParameters));
            }

            // Without parametric values, the model's stored oetf and eotf data are wrapped as
            // ColorSpaceFunction objects (kind 0 for oetf, 1 for eotf), and the model's minValue
            // and maxValue give the range.
            ColorSpaceSupport.init();
            return ColorSpaceTable.register(new Rgb(
                    receiver.name,
                    rgbColorModel.primaries,
                    whitePoint,
                    new ColorSpaceFunction(rgbColorModel.oetfData, 0),
                    new ColorSpaceFunction(rgbColorModel.eotfData, 1),
                    rgbColorModel.minValue,
                    rgbColorModel.maxValue
            ));
        }

        // Any model that is neither predefined nor an RgbColorModel, null included, ends up as
        // sRGB.
        ColorSpace space = ColorSpace.get(ColorSpaceTable.srgb());
        ColorSpaceTable.register(space);
        return space;
    }

    /**
     * Converts an Android ColorSpace into a ColorModel.
     */
    public static final ColorModel fromColorSpace(ColorSpace that) {
        // A platform named space's id equals its Named ordinal, so the id is compared against each
        // ordinal in the same order that toColorSpace uses.
        int id = that.getId();

        WhitePoint whitePoint;
        TransferParameters transferParameters;

        if (id == ColorSpaceTable.srgb().ordinal()) {
            return ColorSpaceId.SRGB;
        }
        if (id == ColorSpaceTable.space1().ordinal()) {
            return ColorSpaceId.SPACE1;
        }
        if (id == ColorSpaceTable.space2().ordinal()) {
            return ColorSpaceId.SPACE2;
        }
        if (id == ColorSpaceTable.space3().ordinal()) {
            return ColorSpaceId.SPACE3;
        }
        if (id == ColorSpaceTable.space4().ordinal()) {
            return ColorSpaceId.SPACE4;
        }
        if (id == ColorSpaceTable.space5().ordinal()) {
            return ColorSpaceId.SPACE5;
        }
        if (id == ColorSpaceTable.space6().ordinal()) {
            return ColorSpaceId.SPACE6;
        }
        if (id == ColorSpaceTable.space7().ordinal()) {
            return ColorSpaceId.SPACE7;
        }
        if (id == ColorSpaceTable.space8().ordinal()) {
            return ColorSpaceId.SPACE8;
        }
        if (id == ColorSpaceTable.space9().ordinal()) {
            return ColorSpaceId.SPACE9;
        }
        if (id == ColorSpaceTable.space10().ordinal()) {
            return ColorSpaceId.SPACE10;
        }
        if (id == ColorSpaceTable.space11().ordinal()) {
            return ColorSpaceId.SPACE11;
        }
        if (id == ColorSpaceTable.space12().ordinal()) {
            return ColorSpaceId.SPACE12;
        }
        if (id == ColorSpaceTable.space13().ordinal()) {
            return ColorSpaceId.SPACE13;
        }
        if (id == ColorSpaceTable.space14().ordinal()) {
            return ColorSpaceId.SPACE14;
        }
        if (id == ColorSpaceTable.space15().ordinal()) {
            return ColorSpaceId.SPACE15;
        }
        // Any other Rgb space is rebuilt into an RgbColorModel that keeps the platform id,
        // including one that toColorSpace built from a custom model.
        if (that instanceof Rgb) {
            Rgb rgbColorSpace = (Rgb) that;
            Rgb.TransferParameters rgbTransferParameters = rgbColorSpace.getTransferParameters();
            String name = rgbColorSpace.getName();
            float[] primaries = rgbColorSpace.getPrimaries();
            float[] transform = rgbColorSpace.getTransform();

            // A three-element white point is divided by its sum, as for XYZ to xy. For example,
            // (0.9505, 1.0, 1.089) sums to 3.0395, giving x 0.3127 and y 0.3290. Otherwise the
            // first two values are taken as they are.
            if (rgbColorSpace.getWhitePoint().length == 3) {
                float x = rgbColorSpace.getWhitePoint()[0];
                float y = rgbColorSpace.getWhitePoint()[1];

                float total = x + y + rgbColorSpace.getWhitePoint()[2];

                whitePoint = new WhitePoint(x / total, y / total);
            } else {
                whitePoint = new WhitePoint(rgbColorSpace.getWhitePoint()[0], rgbColorSpace.getWhitePoint()[1]);
            }

            // The adapters keep the source space. Kind 0 serves as the new model's oetf and kind 1
            // as its eotf.
            TransferFunctionAdapter oetf = new TransferFunctionAdapter(that, 0);
            TransferFunctionAdapter eotf = new TransferFunctionAdapter(that, 1);

            // Only component 0's range is read, and it is used as the range of the whole model.
            float minValue = that.getMinValue(0);
            float maxValue = that.getMaxValue(0);

            // Parametric values are copied into this program's TransferParameters with g passed
            // first. A space without them yields null parameters.
            if (rgbTransferParameters != null) {
                transferParameters = new TransferParameters(
                        rgbTransferParameters.g,
                        rgbTransferParameters.a,
                        rgbTransferParameters.b,
                        rgbTransferParameters.c,
                        rgbTransferParameters.d,
                        rgbTransferParameters.e,
                        rgbTransferParameters.f
                );
            } else {
                transferParameters = null;
            }

            return new RgbColorModel(
                    name,
                    primaries,
                    whitePoint,
                    transform,
                    oetf,
                    eotf,
                    minValue,
                    maxValue,
                    transferParameters,
                    id
            );
        }
        // A non-Rgb space that matches no named id maps to sRGB.
        return ColorSpaceId.SRGB;
    }

    /**
     * Casts to ColorSpace.Rgb, so any other space throws ClassCastException. The value goes
     * through the space's opto-electronic transfer function.
     */
    public static final double applyOetf(ColorSpace that, double input) {
        return ((Rgb) that).getOetf().applyAsDouble(input);
    }

    /**
     * Follows the same cast rule as applyOetf, but uses the electro-optical transfer function.
     */
    public static final double applyEotf(ColorSpace that, double input) {
        return ((Rgb) that).getEotf().applyAsDouble(input);
    }
}
