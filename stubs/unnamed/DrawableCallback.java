// Stand-in for Markwon's drawable invalidation callback (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.widget.TextView;

public final class DrawableCallback {
    public final int kind;
    public final TextView textView;

    public DrawableCallback(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }
}
