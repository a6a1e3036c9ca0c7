// Stand-in for a material3 colours holder: the colours for the active, inactive and disabled states.
package unnamed;

public final class ColorPalette {
    public final long activeColor;
    public final long inactiveColor;
    public final long disabledColor;

    public ColorPalette(long activeColor, long inactiveColor, long disabledColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.disabledColor = disabledColor;
    }
}
