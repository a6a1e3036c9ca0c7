// Stand-in for Compose's Android bridge lambda that hands a model's OETF (kind 0) or EOTF (kind 1) to android.graphics.ColorSpace.Rgb.
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class ColorSpaceFunction implements DoubleUnaryOperator {
    public final TransferFunctionAdapter function;
    public final int kind;

    public ColorSpaceFunction(TransferFunctionAdapter function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double x) {
        return function.invoke(x);
    }
}
