// Stand-in for a boxed Compose Color (a packed long).
package unnamed;

public final class Color {
    public final long value;

    public Color(long value) {
        this.value = value;
    }
}
