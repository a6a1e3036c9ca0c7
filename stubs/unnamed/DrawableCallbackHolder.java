// Stand-in for Markwon's drawable callback wrapper (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.graphics.Rect;
import android.widget.TextView;

public final class DrawableCallbackHolder {
    public final TextView textView;
    public final DrawableCallback callback;
    public final Rect originalBounds;

    public DrawableCallbackHolder(TextView textView, DrawableCallback callback, Rect originalBounds) {
        this.textView = textView;
        this.callback = callback;
        this.originalBounds = originalBounds;
    }
}
