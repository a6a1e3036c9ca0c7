// Stand-in for Kotlin's kotlin.ranges.coerceIn on Int.
package unnamed;

public final class RangeUtils {
    public static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }
}
