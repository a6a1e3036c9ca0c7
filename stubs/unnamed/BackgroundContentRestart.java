// Stand-in for the compiled restart lambda of PageUtils.setBackgroundContent (keeps the call's arguments).
package unnamed;

public final class BackgroundContentRestart {
    public final long color;
    public final TextStyle textStyle;
    public final Effect effect;
    public final int changed;

    public BackgroundContentRestart(long color, TextStyle textStyle, Effect effect, int changed) {
        this.color = color;
        this.textStyle = textStyle;
        this.effect = effect;
        this.changed = changed;
    }
}
