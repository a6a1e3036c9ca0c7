// Stand-in for the compiled palette and colour constants that ThemeDefaults holds.
package unnamed;

public enum ColorSpec {
    LIGHT,
    DARK,
    WARNING,
    ERROR
}
