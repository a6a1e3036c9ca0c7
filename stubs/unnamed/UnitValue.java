// Stand-in for Kotlin's Unit value (kotlin.Unit), under a second name.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
