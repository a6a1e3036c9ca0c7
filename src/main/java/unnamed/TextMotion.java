/*
 * Value type pairing an int linearity with a subpixel flag; STATIC is (2, false) and ANIMATED is
 * (1, true). equals and hashCode use both fields, so any instance with the same pair equals a
 * preset; STATIC hashes to 2 * 31 + Boolean.hashCode(false) = 62 + 1237 = 1299. toString names the
 * preset the instance equals or returns "Invalid", so new TextMotion(2, true) prints "Invalid".
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final int linearity;
    public final boolean subpixel;

    public TextMotion(int linearity, boolean subpixel) {
        this.linearity = linearity;
        this.subpixel = subpixel;
    }

    @Override
    public boolean equals(Object other) {
        boolean isTextMotion;
        if (this != other) {
            if (other instanceof TextMotion) {
                isTextMotion = true;
            } else {
                isTextMotion = false;
            }

            if (isTextMotion) {
                TextMotion motion = (TextMotion) other;
                if (this.linearity == motion.linearity && this.subpixel == motion.subpixel) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.linearity) * 31 + Boolean.hashCode(this.subpixel);
    }

    @Override
    public String toString() {
        String name;
        if (this.equals(STATIC)) {
            name = "TextMotion.Static";
        } else if (this.equals(ANIMATED)) {
            name = "TextMotion.Animated";
        } else {
            name = "Invalid";
        }

        return name;
    }
}
