// Stand-in for Markwon's AsyncDrawableSpan (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class DrawableHolder {
    public final DrawableWrapper drawable;

    public DrawableHolder(DrawableWrapper drawable) {
        this.drawable = drawable;
    }
}
