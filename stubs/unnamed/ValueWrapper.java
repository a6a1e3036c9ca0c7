// Stand-in for a boxed Compose Offset (a packed long).
package unnamed;

public final class ValueWrapper {
    public final long value;

    public ValueWrapper(long value) {
        this.value = value;
    }
}
