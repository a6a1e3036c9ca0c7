/*
 * Converts between IEEE 754 half-precision values held in a short and 32-bit floats by moving the
 * sign, exponent and mantissa fields between the two layouts. half widens a value: it rebiases the
 * exponent, widens the mantissa, and handles zero, subnormal, infinity and NaN separately. toHalf
 * narrows a value: it rounds on the highest dropped bit, saturates large values to infinity and
 * flushes very small ones to signed zero. HALF is set once in the static block and is used by half
 * to build subnormal results; pool is a shared Provider created when the class loads.
 */
package unnamed;

public abstract class HalfFloat implements Comparable {
    public static final Provider pool = new Provider(10);

    public static final float HALF;

    static {
        HALF = Float.intBitsToFloat(1056964608);
    }

    // Expands half-precision bits to a float
    public static final float half(short s) {
        // The sign stays at bit 15 here; the final shift by 16 moves it to bit 31 of the float.
        int sign = s & (char) 32768;
        int exponent = 31 & ((65535 & s) >>> 10);
        int mantissa = s & 1023;
        if (exponent == 0) {
            if (mantissa != 0) {
                // Subnormal input: adding mantissa to HALF's own bit pattern and then subtracting
                // HALF leaves only the mantissa's scaled value, and the sign is applied
                // afterwards.
                float intBitsToFloat = Float.intBitsToFloat(mantissa + 1056964608) - HALF;
                if (sign == 0) {
                    return intBitsToFloat;
                }
                return -intBitsToFloat;
            }
        } else if (exponent == 31) {
            // An all-ones exponent means infinity or NaN, so the float gets exponent 255, and a
            // NaN's mantissa also gets bit 22 set.
            mantissa <<= 13;
            exponent = 255;
            if (mantissa != 0) {
                mantissa |= 4194304;
            }
        } else {
            mantissa <<= 13;
            // Rebiases from 15 to 127; for example 0x3C00 has exponent 15 and mantissa 0, which
            // gives exponent 127, that is 1.0f.
            exponent += 112;
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | mantissa);
    }

    // Packs a float into half-precision bits
    public static short toHalf(float f) {
        int floatToRawIntBits = Float.floatToRawIntBits(f);
        int sign = floatToRawIntBits >>> 31;
        int exponent = floatToRawIntBits >>> 23 & 0xff;
        int mantissa = 0x7fffff & floatToRawIntBits;
        int outExponent = 31;
        int outMantissa = 0;
        int result;
        // Infinity stays infinity, and any NaN becomes one with mantissa 512.
        if (exponent == 255) {
            if (mantissa != 0) {
                outMantissa = 512;
            }
            result = sign << 15 | outExponent << 10 | outMantissa;
        } else {
            exponent -= 112;
            // The value is too large for a half, so the result is infinity carrying the input's
            // sign.
            if (exponent >= 31) {
                outExponent = 31;
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else if (exponent <= 0) {
                if (exponent >= -10) {
                    // Subnormal range: the implicit leading bit is added before shifting, and a
                    // set bit 12 rounds up by one after the shift by 13. Below -10 only a signed
                    // zero remains.
                    int shifted = (0x800000 | mantissa) >> 1 - exponent;
                    outExponent = 0;
                    outMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    outExponent = 0;
                }
                result = sign << 15 | outExponent << 10 | outMantissa;
            } else {
                outMantissa = mantissa >> 13;
                if ((floatToRawIntBits & 0x1000) != 0) {
                    // A set bit 12 rounds up by adding 1 to the exponent and mantissa together, so
                    // a full mantissa carries into the exponent.
                    result = (exponent << 10 | outMantissa) + 1 | sign << 15;
                } else {
                    outExponent = exponent;
                    result = sign << 15 | outExponent << 10 | outMantissa;
                }
            }
        }
        return (short) result;
    }
}
