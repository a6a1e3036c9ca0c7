// Stand-in for Markwon's drawable scheduler attach listener (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final TextView textView;

    public AttachListener(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        AsyncDrawableScheduler.resetView(textView);
    }
}
