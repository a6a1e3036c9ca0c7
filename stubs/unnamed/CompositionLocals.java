// Stand-in for Compose's LocalLayoutDirection (left to right unless provided otherwise) and CompositionLocalProvider.
package unnamed;

public final class CompositionLocals {
    public static final ThemeLocalKey LocalLayoutDirection = new ThemeLocalKey(LayoutDirection.Ltr);

    // No engine: there are no composition locals to provide, and Effect has nothing to run.
    public static void provideValues(ProvidedValue[] values, Effect content, Composer composer, int changed) {
    }
}
