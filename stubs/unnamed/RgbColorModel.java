// Stand-in for Compose's colorspace.Rgb (primaries, white point, transfer functions or parameters, range).
package unnamed;

public final class RgbColorModel extends ColorModel {
    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final TransferFunctionAdapter oetfData;
    public final TransferFunctionAdapter eotfData;
    public final float minValue;
    public final float maxValue;
    public final TransferParameters transferParameters;

    /**
     * Stores each argument as given, without checks; Compose's Rgb rejects a minValue that is not
     * below maxValue.
     */
    public RgbColorModel(String name, float[] primaries, WhitePoint whitePoint, float[] transform, TransferFunctionAdapter oetf, TransferFunctionAdapter eotf, float minValue, float maxValue, TransferParameters transferParameters, int id) {
        super(name, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.oetfData = oetf;
        this.eotfData = eotf;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.transferParameters = transferParameters;
    }
}
