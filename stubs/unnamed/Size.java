// Stand-in for Compose's Size on its packed long (width in the high 32 bits, height in the low, as float bits).
package unnamed;

public final class Size {
    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) (size & 4294967295L));
    }
}
