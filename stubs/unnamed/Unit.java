// Stand-in for Kotlin's Unit (kotlin.Unit), with the roundToInt and runtime-error helpers compiled beside it.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
