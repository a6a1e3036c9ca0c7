// Stand-in for Compose UI's LocalLayoutDirection (left to right unless provided otherwise).
package unnamed;

public final class CompositionLocals {
    public static final ThemeLocalKey LocalLayoutDirection = new ThemeLocalKey(LayoutDirection.Ltr);
}
