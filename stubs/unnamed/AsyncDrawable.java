// Stand-in for Markwon's AsyncDrawable (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.graphics.Rect;

public final class AsyncDrawable {
    private final Rect bounds = new Rect();
    public DrawableCallbackHolder callbackHolder;

    public Rect getBounds() {
        return bounds;
    }

    public void setCallbackHolder(DrawableCallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
