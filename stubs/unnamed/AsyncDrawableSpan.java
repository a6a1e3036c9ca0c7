// Stand-in for Markwon's AsyncDrawableSpan (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

public final class AsyncDrawableSpan {
    public final AsyncDrawable drawable;

    public AsyncDrawableSpan(AsyncDrawable drawable) {
        this.drawable = drawable;
    }
}
