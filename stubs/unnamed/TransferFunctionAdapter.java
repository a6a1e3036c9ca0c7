// Stand-in for Compose's Android bridge lambda that reads an android.graphics.ColorSpace.Rgb's OETF (kind 0) or EOTF (kind 1).
package unnamed;

import android.graphics.ColorSpace;

public final class TransferFunctionAdapter {
    public final ColorSpace space;
    public final int kind;

    public TransferFunctionAdapter(ColorSpace space, int kind) {
        this.space = space;
        this.kind = kind;
    }

    public double invoke(double x) {
        ColorSpace.Rgb rgb = (ColorSpace.Rgb) space;
        return kind == 0 ? rgb.getOetf().applyAsDouble(x) : rgb.getEotf().applyAsDouble(x);
    }
}
