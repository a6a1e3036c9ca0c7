// Stand-in for Compose's ProvidableCompositionLocal: a key with its default value (renderer; no provider chain).
package unnamed;

public final class ThemeLocalKey {
    public final Object defaultValue;

    public ThemeLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
