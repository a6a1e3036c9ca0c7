// Stand-in for a boxed Compose Color (a packed long); equal when the values are.
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
