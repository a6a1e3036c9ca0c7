/*
 * Builds a table sized to ActionType.values() that maps slots 0, 1 and 2 to switch labels 1, 2 and
 * 3. Any further slot stays 0, and a NoSuchFieldError while filling a slot leaves that slot at 0.
 */
package unnamed;

public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ActionType;

    static {
        int[] ordinals = new int[ActionType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ActionType = ordinals;
    }
}
