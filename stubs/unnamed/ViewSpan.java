// Stand-in for Markwon's TextViewSpan (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.widget.TextView;

public final class ViewSpan {
    public final TextView textView;

    public ViewSpan(TextView textView) {
        this.textView = textView;
    }
}
