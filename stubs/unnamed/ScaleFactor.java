// Stand-in for Compose's ScaleFactor constants (x in the high 32 bits, y in the low, as float bits).
package unnamed;

public final class ScaleFactor {
    // NaN in both halves.
    public static final long unspecified = 0x7FC000007FC00000L;
}
