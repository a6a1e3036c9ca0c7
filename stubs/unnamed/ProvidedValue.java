// Stand-in for Compose's ProvidedValue: a composition local paired with the value provided for it.
package unnamed;

public final class ProvidedValue {
    public final ThemeLocalKey local;
    public final Object value;

    public ProvidedValue(ThemeLocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
